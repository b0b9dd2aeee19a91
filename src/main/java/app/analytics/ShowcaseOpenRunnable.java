/*
 * Opens the product list for a showcase category when shouldShow is true, and does nothing
 * otherwise. It builds a SortOption from the sort key and direction and posts a ProductEvent for
 * the category to the EventBus. It then packs the sort option, showcase id, source and category id
 * into a Bundle with ArgsBuilder and swaps a product fragment into the presenter's activity
 * container.
 */
package app.analytics;

import android.os.Bundle;

import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.fragment.BaseFragment;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import events.ProductEvent;
import app.model.SortOption;
import com.belrito.R;
import app.view.ApiModels;

public final class ShowcaseOpenRunnable implements Runnable {
    public final ShowcaseBuilder presenter;
    public final boolean shouldShow;
    public final boolean ascending;
    public final String sortKeyJson;
    public final String categoryId;

    @Override public final void run() {
        ShowcaseBuilder presenter = this.presenter;
        boolean shouldShow = this.shouldShow;
        boolean ascending = this.ascending;
        String sortKeyJson = this.sortKeyJson;
        String categoryId = this.categoryId;
        Objects.requireNonNull(presenter);
        if (shouldShow) {
            SortOption sortKey = new SortOption();
            // An ascending order is the one that is not descending.
            sortKey.descending = !ascending;
            // sortKeyJson is converted by OrderSortKey.fromGraphQl into the option's sort value
            // before the label is updated.
            sortKey.sortValue = ApiModels.OrderSortKey.fromGraphQl(sortKeyJson);
            sortKey.updateLabel(false);
            // The category for categoryId must exist in the default Realm, because the lookup
            // result is used without a null check.
            ProductEvent event = new ProductEvent(UserSession.findCategoryByCategoryId(io.realm.Realm.getDefaultInstance(), categoryId).h());
            EventBus.getDefault().post(event);
            ArgsBuilder builder = new ArgsBuilder();
            builder.params.put("sortKey", sortKey);
            builder.params.put("showcaseId", presenter.showcaseId);
            builder.params.put("from", "SHOWCASE");
            builder.params.put("categoryId", categoryId);
            // All four parameters end up in one Bundle, which becomes the new fragment's
            // arguments.
            Bundle args = builder.build();
            // presenter.activity must be a BelritoBaseActivity or the cast fails.
            BelritoBaseActivity activity = (BelritoBaseActivity) presenter.activity;
            String type = ContentTypeHolder.ItemType.PRODUCT.toString();
            Objects.requireNonNull(activity);
            // The fragment is created for the PRODUCT item type and then replaces the container
            // content under the tag showcase.
            BaseFragment fragment = AppUtils.createFragment(type, true, activity, args);
            BelritoBaseActivity host = (BelritoBaseActivity) presenter.activity;
            host.replaceFragment(R.id.container, host, fragment, "showcase",
                    (short) 0);
        }
    }

    public ShowcaseOpenRunnable(ShowcaseBuilder presenter, boolean shouldShow, boolean ascending, String sortKeyJson, String categoryId) {
        this.presenter = presenter;
        this.shouldShow = shouldShow;
        this.ascending = ascending;
        this.sortKeyJson = sortKeyJson;
        this.categoryId = categoryId;
    }
}
