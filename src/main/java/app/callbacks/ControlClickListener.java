/*
 * Dispatches a click to one of six actions chosen by the type given at construction, casting the
 * shared target to match. The actions raise the variant quantity, forward a language click, close
 * the order note screen, simulate a tap on a list's first row, clear rating filter picks, or seek
 * a player forward.
 */
package app.callbacks;

import android.view.View;
import android.widget.ListView;

import com.belrito.base.activity.ChooseVariantActivity;
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.activity.CommonOrderNoteActivity;
import com.belrito.base.fragment.filters.FilterRatingTypeFragment;

public final class ControlClickListener implements View.OnClickListener {

    public final Object target;

    public final int type;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ChooseVariantActivity variantActivity = (ChooseVariantActivity) target;
                // The quantity field is parsed as a plain integer, so "3" becomes "4". Text that
                // isn't a number makes parseInt throw NumberFormatException, and no upper limit is
                // applied.
                int quantity = Integer.parseInt(variantActivity.quantityText.getText().toString());
                variantActivity.quantityText.setText(String.valueOf(quantity + 1));
                break;
            case 1:
                CommonChooseLanguageAndCurrencyActivity languageActivity = (CommonChooseLanguageAndCurrencyActivity) target;
                languageActivity.handleLanguageClick();
                break;
            case 2:
                CommonOrderNoteActivity orderNoteActivity = (CommonOrderNoteActivity) target;
                orderNoteActivity.onBackPressed();
                break;
            case 3:
                ListView lv = (ListView) target;
                // A fresh row view is built for position 0 and passed to performItemClick with
                // that row's id. The list's item click listener then runs as if the first row had
                // been tapped.
                lv.performItemClick(lv.getAdapter().getView(0, null, null), 0, lv.getAdapter().getItemId(0));
                break;
            case 4:
                FilterRatingTypeFragment ratingFragment = (FilterRatingTypeFragment) target;
                // Clearing the list alone would leave rows drawn with their old selection state;
                // notifyDataSetChanged redraws them.
                ratingFragment.selectedFilters.clear();
                ratingFragment.recyclerView.getAdapter().notifyDataSetChanged();
                break;
            default:
                com.google.android.exoplayer2.ExoPlayer player = (com.google.android.exoplayer2.ExoPlayer) target;
                // Seeks 10000 ms past the current position.
                player.seekTo(player.getCurrentPosition() + 10000);
                break;
        }
    }

    public ControlClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
