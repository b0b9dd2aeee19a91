/*
 * Dispatches a click by the construction-time type to one of four targets. It switches the address
 * screen to the shipping section, starts a scan, skips a player forward, or hides a category
 * fragment's sort panel. Any type above 2, or below 0, takes the sort-panel branch, and a target
 * of the wrong class throws ClassCastException on the tap.
 */
package app.callbacks;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.ScanActivity;
import com.belrito.theme1.fragment.Theme1CategoryFragment;

import java.util.Objects;

public final class NavClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                CommonChooseAdressActivity addressActivity = (CommonChooseAdressActivity) target;
                Objects.requireNonNull(addressActivity);
                // The shipping choice is stored application-wide as 0. The address form is then
                // shown, the pickup list hidden, and the shipping tab drawn as selected while the
                // pickup tab is drawn as deselected.
                BelritoApplication.instance.selectedShippingOption = 0;
                addressActivity.scrollView.setVisibility(View.VISIBLE);
                addressActivity.pickUpListRootLy.setVisibility(View.GONE);
                addressActivity.selectSection(addressActivity.sectionShippingIv, addressActivity.sectionShippingTv);
                addressActivity.deselectSection(addressActivity.sectionPickupIv, addressActivity.sectionPickupTv);
                break;
            case 1:
                ScanActivity scanActivity = (ScanActivity) target;
                scanActivity.startScanning();
                break;
            case 2:
                com.google.android.exoplayer2.ExoPlayer player = (com.google.android.exoplayer2.ExoPlayer) target;
                // Skips 10000 ms past the current position.
                player.seekTo(player.getCurrentPosition() + 10000);
                break;
            default:
                Theme1CategoryFragment categoryFragment = (Theme1CategoryFragment) target;
                categoryFragment.hideSortPanel();
                break;
        }
    }

    public NavClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
