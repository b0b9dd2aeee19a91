package app.callbacks;

import android.view.View;

import com.belrito.base.activity.ChooseVariantActivity;
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.activity.CommonOrderNoteActivity;
import com.belrito.base.activity.CommonSignUpActivity;
import com.belrito.base.fragment.filters.FilterVendorTypeFragment;
import com.belrito.base.util.BelritoAlertDialogBuilder;

/**
 * Click handler for seven unrelated actions chosen by kind, with the target cast to the class that
 * kind expects. Kind 0 lowers a variant quantity, 1 applies the language and currency selection, 2
 * and 3 go back, 4 saves vendor filters and closes the fragment's activity, 5 dismisses an alert
 * dialog, and any other kind rewinds an ExoPlayer.
 */
public final class MultiActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiActionClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChooseVariantActivity variantActivity = (ChooseVariantActivity) this.target;
                // The quantity field must hold an integer, or parseInt throws
                // NumberFormatException.
                int quantity = Integer.parseInt(variantActivity.quantityText.getText().toString());
                // Stops at 1: text 3 becomes 2 and text 1 stays 1, while a value already at 0 or
                // below is written back unchanged.
                if (quantity > 1) {
                    --quantity;
                }

                variantActivity.quantityText.setText(String.valueOf(quantity));
                return;
            case 1:
                CommonChooseLanguageAndCurrencyActivity languageActivity = (CommonChooseLanguageAndCurrencyActivity) this.target;
                languageActivity.applySelection();
                return;
            case 2:
                ((CommonOrderNoteActivity) this.target).onBackPressed();
                return;
            case 3:
                ((CommonSignUpActivity) this.target).onBackPressed();
                return;
            case 4:
                // Same steps as the category filter case: clear the entries under filterKey, add
                // the chosen vendors, set filtersChanged, then go back.
                FilterVendorTypeFragment vendorFragment = (FilterVendorTypeFragment) this.target;
                ((CommonFiltersActivity) vendorFragment.getActivity()).clearFilters(vendorFragment.filterKey);
                ((CommonFiltersActivity) vendorFragment.getActivity()).selectedFilters.addAll(vendorFragment.selectedVendors);
                ((CommonFiltersActivity) vendorFragment.getActivity()).filtersChanged = true;
                vendorFragment.getActivity().onBackPressed();
                return;
            case 5:
                ((BelritoAlertDialogBuilder) this.target).dialog.dismiss();
                return;
            default:
                com.google.android.exoplayer2.ExoPlayer player = (com.google.android.exoplayer2.ExoPlayer) this.target;
                // Rewinds 10000 ms, that is ten seconds; at 4000 ms the requested position is
                // -6000, which is passed as is.
                player.seekTo(player.getCurrentPosition() - 10000L);
        }

    }
}
