/*
 * Click listener whose slot picks the action. Slots 0 and 1 call onBackPressed on the photo viewer
 * or the size-guide activity. Any other slot clears a color filter fragment's selected colors and
 * tells its list adapter to redraw.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.Theme2ShowPhotoActivity;
import com.belrito.base.activity.SizeGuideActivity;
import com.belrito.base.fragment.filters.FilterColorTypeFragment;

public final class NavigationClickListener implements View.OnClickListener {
    // Selects which of the bundled actions onClick() performs.
    public final int slot;
    public final Object delegate;

    public NavigationClickListener(Object delegate, int slot) {
        this.slot = slot;
        this.delegate = delegate;
    }

    @Override
    public final void onClick(View view) {
        switch (slot) {
            case 0:
                Theme2ShowPhotoActivity photoActivity = (Theme2ShowPhotoActivity) delegate;
                int slotIndex = Theme2ShowPhotoActivity.r;
                photoActivity.onBackPressed();
                break;
            case 1:
                SizeGuideActivity sizeGuide = (SizeGuideActivity) delegate;
                int id = SizeGuideActivity.n;
                sizeGuide.onBackPressed();
                break;
            default:
                FilterColorTypeFragment colorFragment = (FilterColorTypeFragment) delegate;
                // The adapter is notified after the clear so that the visible rows are rebound
                // against the now-empty selection.
                colorFragment.selectedColors.clear();
                colorFragment.colorList.getAdapter().notifyDataSetChanged();
                break;
        }
    }
}
