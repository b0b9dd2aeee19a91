/*
 * Acts both as a player listener event and as a boolean completion listener, and its two Object
 * fields mean different things in each role. On a true completion it looks up the activity's
 * selected category in the default Realm. If an item is found, its id goes into a shared
 * AtomicReference. The fragment then loads search results for the referenced id, using the
 * activity's sort type, page 0 and filters.
 */
package app.callback2;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.fragment.filters.FilterCategoriesFragment;

import java.util.concurrent.atomic.AtomicReference;

import analytics.AppUtils;
import app.analytics.BooleanListener;
import app.analytics.UserSession;
import com.google.android.exoplayer2.util.ListenerSet;
import app.model.CatalogItem;
import app.shopify.SearchApi;

public final class FilterCategoryCallback implements ListenerSet.Event, BooleanListener {
    public final Object fragment, result;

    public FilterCategoryCallback(Object fragment, Object result) {
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final void invoke(Object receiver) {
        AnalyticsListener.a_2 eventTime = (AnalyticsListener.a_2) fragment;
        com.google.android.exoplayer2.t_2 size = (com.google.android.exoplayer2.t_2) result;
        ((AnalyticsListener) receiver).r(eventTime, size);
    }

    @Override
    public void onComplete(boolean value) {
        FilterCategoriesFragment f = (FilterCategoriesFragment) this.fragment;
        AtomicReference<String> c = (AtomicReference<String>) this.result;

        // A false completion does nothing: no lookup and no reload.
        if (value) {
            CatalogItem item = UserSession.findCatalogItem(io.realm.Realm.getDefaultInstance(),
                    AppUtils.getIdString(((CommonFiltersActivity) f.getActivity()).selectedCategory));
            // When no catalog item matches, the reference keeps the value it already held, and the
            // search below still runs with that value.
            if (item != null) {
                c.set(item.getId());
            }
            f.loadResults(SearchApi.searchUrl(c.get(), ((CommonFiltersActivity) f.getActivity()).sortType, 0,
                    ((CommonFiltersActivity) f.getActivity()).filters));
        }
    }
}
