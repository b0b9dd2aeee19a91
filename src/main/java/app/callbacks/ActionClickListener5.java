/*
 * Routes a view click to one of eight actions. The action is chosen by the integer type given at
 * construction, and each action treats the stored target as a different screen, fragment or
 * player. Whoever builds the listener fixes the pairing of type and target. The target is cast on
 * each click, so a mismatched pair throws ClassCastException when the view is tapped, not when the
 * listener is built. Types 0 to 6 each have their own branch, and every other value, negatives
 * included, falls to the player branch.
 */
package app.callbacks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.ChooseVariantActivity;
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.activity.CommonSignUpActivity;
import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.belrito.base.fragment.AllCollectionType2Fragment;
import com.belrito.base.fragment.CommonProfileFragment;
import com.belrito.base.fragment.filters.FilterVendorTypeFragment;

import app.tasks.DelayedRunnable;
import app.analytics.AppDialogs;
import app.analytics.AppUtils;
import app.analytics.ContentTypeHolder;
import app.model.AppSetting;
import com.belrito.R;

import java.io.Serializable;
import java.util.Objects;

public final class ActionClickListener5 implements View.OnClickListener {
    /**
     * Cast to a different class in each branch of onClick; the listener holds this reference for
     * as long as the view holds the listener.
     */
    public final Object target;

    public final int type;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ChooseVariantActivity variantActivity = (ChooseVariantActivity) target;
                Objects.requireNonNull(variantActivity);
                // The basket screen class is looked up at run time through AppUtils and launched
                // from the variant screen as the context.
                Class<?> basketClass = AppUtils.getActivityClass("basket", false);
                Intent intent = new Intent(variantActivity, basketClass);
                variantActivity.startActivity(intent);
                break;
            case 1:
                CommonChooseLanguageAndCurrencyActivity languageActivity = (CommonChooseLanguageAndCurrencyActivity) target;
                languageActivity.handleCurrencyClick();
                break;
            case 2:
                CommonSignUpActivity signUpActivity = (CommonSignUpActivity) target;
                // The progress bar is shown and the button disabled before signUp() is called, so
                // further taps on the disabled button do nothing.
                signUpActivity.progressBar.setVisibility(View.VISIBLE);
                signUpActivity.signUpButton.setEnabled(false);
                signUpActivity.signUp();
                break;
            case 3:
                IntegrationSearchFilterActivity searchActivity = (IntegrationSearchFilterActivity) target;
                Objects.requireNonNull(searchActivity);
                Intent mainFilterIntent = new Intent(searchActivity, CommonFiltersActivity.class);
                // categoryId is first copied as it is. When the search integration setting is off,
                // the later put under the same key replaces it with the collection id, because an
                // Intent keeps only the last value per key.
                if (!TextUtils.isEmpty(searchActivity.categoryId))
                    mainFilterIntent.putExtra("categoryId", searchActivity.categoryId);
                if (searchActivity.selectedFilterList != null)
                    mainFilterIntent.putExtra("selectedFilterList", searchActivity.selectedFilterList);
                // The response object reaches the filters screen as a string in application
                // preferences, not as an extra. Removing the key when it is null stops a value
                // left by an earlier search from being read.
                if (searchActivity.responseObject != null) {
                    BelritoApplication.instance.preferences.edit().putString("responseObject", searchActivity.responseObject.toString()).apply();
                } else {
                    BelritoApplication.instance.preferences.edit().remove("responseObject").apply();
                }
                if (searchActivity.allShopifyFilterList != null) {
                    mainFilterIntent.putExtra("allShopifyFilterList", (Serializable) searchActivity.allShopifyFilterList);
                    if (AppSetting.isShopifyFilterEnabled()) {
                        // The range value is computed only once per activity. The flag is cleared
                        // right after, so later clicks reuse the stored maxValue even if the
                        // filter list has changed.
                        if (searchActivity.shouldCalculateMaxValue.booleanValue())
                            searchActivity.maxValue = AppUtils.getRangeMinValue(searchActivity.allShopifyFilterList);
                        searchActivity.shouldCalculateMaxValue = Boolean.valueOf(false);
                        // Only a positive value is sent: 249.9 is put as maxValue, while null or
                        // 0.0 leaves the extra out.
                        if (searchActivity.maxValue != null && searchActivity.maxValue > 0.0F)
                            mainFilterIntent.putExtra("maxValue", searchActivity.maxValue);
                    }
                }
                // A zero count is not passed, so the receiver finds the extra missing rather than
                // set to 0.
                if (searchActivity.totalSearchCount > 0)
                    mainFilterIntent.putExtra("totalSearchCount", searchActivity.totalSearchCount);
                if (!TextUtils.isEmpty(searchActivity.searchView.getQuery()))
                    mainFilterIntent.putExtra("query", searchActivity.searchView.getQuery().toString());
                if (searchActivity.selectedSortKey != null)
                    mainFilterIntent.putExtra("selectedSortKey", searchActivity.selectedSortKey);
                if (!TextUtils.isEmpty(searchActivity.categoryId) && !AppSetting.isSearchaniseEnabled())
                    mainFilterIntent.putExtra("categoryId", AppUtils.getCollectionId(searchActivity.categoryId));
                // Request code 100 identifies this launch when the filters screen returns its
                // result to the activity's onActivityResult.
                searchActivity.startActivityForResult(mainFilterIntent, 100);
                break;
            case 4:
                AllCollectionType2Fragment collectionFragment = (AllCollectionType2Fragment) target;
                AppUtils.openSearchFilter(collectionFragment.getHostActivity(), "TYPE1", null, null, null, null, ContentTypeHolder.ItemType.PRODUCT.toString());
                break;
            case 5:
                CommonProfileFragment profileFragment = (CommonProfileFragment) target;
                AppDialogs dialogs = new AppDialogs(profileFragment.getHostActivity());
                // Title and message come from string resources. The DelayedRunnable built from the
                // fragment and code 1 is handed to the dialog together with the upper-cased logout
                // and cancel labels.
                dialogs.showQuestionDialog(BelritoApplication.instance.getResources().getString(R.string.alert_title_logout), BelritoApplication.instance.getResources().getString(R.string.logout_alert_message), new DelayedRunnable(profileFragment, 1), BelritoApplication.instance.getResources().getString(R.string.alert_title_logout).toUpperCase(), BelritoApplication.instance.getResources().getString(R.string.button_title_cancel).toUpperCase());
                break;
            case 6:
                // The fragment's host must be a CommonFiltersActivity; only filters under this
                // fragment's filterKey are cleared.
                FilterVendorTypeFragment vendorFragment = (FilterVendorTypeFragment) target;
                ((CommonFiltersActivity) vendorFragment.getActivity()).clearFilters(vendorFragment.filterKey);
                break;
            default:
                // Any type other than 0 to 6 lands here and rewinds the player to position 0 ms.
                com.google.android.exoplayer2.ExoPlayer player = (com.google.android.exoplayer2.ExoPlayer) target;
                player.seekTo(0L);
                break;
        }
    }

    public ActionClickListener5(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
