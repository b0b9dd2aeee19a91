/*
 * Dispatches a click to one of five actions picked by the construction-time type, casting the
 * shared target to the class that branch expects. Types 0 and 2 simply go back from their screens,
 * type 1 finishes currency selection, and type 3 applies rating filters to the hosting filters
 * activity. Any other type dismisses the dialog held by an AppDialogs target. A type and target
 * that don't match throw ClassCastException on the tap.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.ChooseVariantActivity;
import com.belrito.base.activity.CommonChooseCurrencyActivity;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.activity.CommonOrderDetailActivity;
import com.belrito.base.adapter.ShopifyCurrencyAdapter;
import com.belrito.base.fragment.filters.FilterRatingTypeFragment;

import app.analytics.AppDialogs;
import app.model.AppSetting;
import app.model.Translation;

public final class ChoiceClickListener implements View.OnClickListener {

    public final Object target;

    public final int type;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ChooseVariantActivity variantActivity = (ChooseVariantActivity) target;
                variantActivity.onBackPressed();
                break;
            case 1:
                CommonChooseCurrencyActivity currencyActivity = (CommonChooseCurrencyActivity) target;
                // When the adapter's selected currency code equals the application's current one,
                // the screen closes without setting any result.
                if (currencyActivity.recyclerView != null && currencyActivity.recyclerView.getAdapter() != null && ((ShopifyCurrencyAdapter) currencyActivity.recyclerView.getAdapter()).selectedCurrency.code.equals(BelritoApplication.instance.getSelectedCurrency().code)) {
                    currencyActivity.onBackPressed();
                } else {
                    // Switches the stored language between English and the third enabled language
                    String lang = ((Translation) AppSetting.getEnabledLanguages().get(2)).getLangCode();
                    // With no stored code, the current language counts as "en", so the first
                    // toggle switches to the third enabled language.
                    String currentLang = BelritoApplication.instance.preferences.getString("languageCode", "en");
                    if (currentLang.equals("en")) {
                        // commit() writes synchronously, so the new code is already in preferences
                        // before the screen is closed below.
                        BelritoApplication.instance.preferences.edit().putString("languageCode", lang).commit();
                    } else {
                        BelritoApplication.instance.preferences.edit().putString("languageCode", "en").commit();
                    }
                    Intent returnIntent = new Intent();
                    // The whole selected currency object is returned under the key currencyCode,
                    // with RESULT_OK, to the caller's onActivityResult.
                    returnIntent.putExtra("currencyCode", ((ShopifyCurrencyAdapter) currencyActivity.recyclerView.getAdapter()).selectedCurrency);
                    currencyActivity.setResult(Activity.RESULT_OK, returnIntent);
                    currencyActivity.onBackPressed();
                }
                break;
            case 2:
                CommonOrderDetailActivity orderDetailActivity = (CommonOrderDetailActivity) target;
                orderDetailActivity.onBackPressed();
                break;
            case 3:
                // The host activity must be a CommonFiltersActivity. Order matters here: every
                // filter under this fragment's key is dropped first, then the fragment's current
                // picks are added. An empty selection therefore leaves nothing under that key, and
                // filtersChanged is set before the screen goes back.
                FilterRatingTypeFragment ratingFragment = (FilterRatingTypeFragment) target;
                ((CommonFiltersActivity) ratingFragment.getActivity()).clearFilters(ratingFragment.filterKey);
                ((CommonFiltersActivity) ratingFragment.getActivity()).selectedFilters.addAll(ratingFragment.selectedFilters);
                ((CommonFiltersActivity) ratingFragment.getActivity()).filtersChanged = true;
                ratingFragment.getActivity().onBackPressed();
                break;
            default:
                AppDialogs dialogs = (AppDialogs) target;
                // Any type other than 0 to 3 lands here; the dialog inside the target's builder
                // must already exist, or dismiss() throws NullPointerException.
                dialogs.dialogBuilder.dialog.dismiss();
                break;
        }
    }

    public ChoiceClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
