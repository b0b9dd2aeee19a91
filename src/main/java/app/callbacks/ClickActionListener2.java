package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrito.base.activity.BlogArticleDetailActivity;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.activity.CommonLoyaltyActivity;
import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.activity.Theme2ShowPhotoActivity;
import com.belrito.base.fragment.CommonPageFragment;
import com.belrito.base.fragment.filters.FilterListTypeFragment;

import app.analytics.AppUtils;

/**
 * One click handler shared by six targets, chosen by kind and cast when clicked. Kind 0 opens the
 * basket from a blog article, kinds 1 and 3 send back presses, kinds 2 and 4 open a web view's
 * current URL in an external viewer, and any other kind copies a filter fragment's selections into
 * its filters activity and closes it.
 */
public final class ClickActionListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickActionListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View view) {
        Class activityClass;
        switch (this.kind) {
            case 0:
                BlogArticleDetailActivity articleActivity = (BlogArticleDetailActivity) this.target;
                // getActivityClass resolves the basket screen class from its key, and the intent
                // starts it with no extras.
                activityClass = AppUtils.getActivityClass("basket", false);
                articleActivity.startActivity((new Intent(articleActivity, activityClass)));
                return;
            case 1:
                ((CommonLoyaltyActivity) this.target).onBackPressed();
                return;
            case 2:
                CommonShowcaseUrlActivity showcaseActivity = (CommonShowcaseUrlActivity) this.target;

                // Any exception is swallowed, such as no app handling the VIEW intent or a null
                // URL making Uri.parse throw, so the click then does nothing.
                try {
                    showcaseActivity.startActivity((new Intent("android.intent.action.VIEW", Uri.parse(showcaseActivity.webView.getUrl()))));
                } catch (Exception e) {
                }

                return;
            case 3:
                ((Theme2ShowPhotoActivity) this.target).onBackPressed();
                return;
            case 4:
                CommonPageFragment pageFragment = (CommonPageFragment) this.target;

                // Same as kind 2, but the URL comes from the page fragment's web view and the
                // fragment starts the intent; failures are ignored the same way.
                try {
                    pageFragment.startActivity((new Intent("android.intent.action.VIEW", Uri.parse(pageFragment.webView.getUrl()))));
                } catch (Exception e) {
                }

                return;
            default:
                // The order matters: entries of this filter type are cleared before the fragment's
                // selections are added, so older picks of that type do not survive, then
                // filtersChanged is set before the back press closes the screen.
                FilterListTypeFragment filterFragment = (FilterListTypeFragment) this.target;
                ((CommonFiltersActivity) filterFragment.getActivity()).clearFilters(filterFragment.filterType);
                ((CommonFiltersActivity) filterFragment.getActivity()).selectedFilters.addAll(filterFragment.selectedFilters);
                ((CommonFiltersActivity) filterFragment.getActivity()).filtersChanged = true;
                filterFragment.getActivity().onBackPressed();
        }
    }
}
