/*
 * One click listener shared by several screens, where action decides what target is and what the
 * click does. Action 0 backs out of the currency screen, 1 and 2 move a web view forward in an
 * activity or a page fragment, 3 resets or applies a price range filter, and any other value backs
 * out of the main theme activity. target must have the type its action expects, or the cast
 * throws.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonChooseCurrencyActivity;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.fragment.CommonPageFragment;
import com.belrito.base.fragment.filters.FilterRangeTypeFragment;
import com.belrito.theme1.activity.Theme1MainActivity;

import app.model.AppSetting;

import java.util.Locale;

public final class NavigationClickListener2 implements View.OnClickListener {
    /**
     * Values outside 0 to 3 fall to the default branch.
     */
    public final int action;
    public final Object target;

    public NavigationClickListener2(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                CommonChooseCurrencyActivity activity = (CommonChooseCurrencyActivity) target;

                activity.onBackPressed();
                break;
            }
            case 1:
                CommonShowcaseUrlActivity activity = (CommonShowcaseUrlActivity) target;

                // Moves forward only when the web view has a forward history entry; otherwise the
                // click does nothing.
                if (activity.webView.canGoForward()) {
                    activity.webView.goForward();
                }
                break;
            case 2:
                CommonPageFragment fragment = (CommonPageFragment) target;

                if (fragment.webView.canGoForward()) {
                    fragment.webView.goForward();
                }
                break;
            case 3:
                FilterRangeTypeFragment filterFragment = (FilterRangeTypeFragment) target;

                // With neither auto-apply setting on, the typed range is cleared and the current
                // bounds become hints, so a minPrice of 5 shows as "5.00". Otherwise, the filter
                // is applied, marked as changed and the screen closes.
                if (!AppSetting.isPriceFilterAutoApply() && !AppSetting.isFilterAutoApply()) {
                    // The en-US locale keeps a dot as the decimal separator, whatever the device
                    // locale is.
                    filterFragment.minPriceInput.setHint(""
                            + String.format(new Locale("en", "US"), "%.2f", filterFragment.minPrice));
                    filterFragment.maxPriceInput.setHint(""
                            + String.format(new Locale("en", "US"), "%.2f", filterFragment.maxPrice));
                    filterFragment.minPriceInput.setText("");
                    filterFragment.maxPriceInput.setText("");
                } else {
                    ((CommonFiltersActivity) filterFragment.getActivity()).updateFilter(filterFragment.filter);
                    ((CommonFiltersActivity) filterFragment.getActivity()).filtersChanged = true;
                    filterFragment.getActivity().onBackPressed();
                }
                break;
            default:
                Theme1MainActivity theme1Activity = (Theme1MainActivity) target;

                theme1Activity.onBackPressed();
                break;
        }
    }
}
