/*
 * The address list's fade-in listener. It acts when the fade starts, so the views are visible
 * while they fade in rather than only after the animation ends.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.belrito.base.activity.CommonChooseAdressActivity;

/** The fade-in of the address list: the list (and in the address book the add entry) is made visible as the fade starts. */
public final class AddressListShownListener extends AnimatorListenerAdapter {
    public final CommonChooseAdressActivity activity;

    public AddressListShownListener(CommonChooseAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // From any other entry point only the list is shown, and the add entry keeps its current
        // visibility.
        activity.addressLayout.setVisibility(View.VISIBLE);
        // the address book offers a new address below its list
        if ("MY_ACCOUNT".equals(activity.from)) {
            activity.addNewLayout.setVisibility(View.VISIBLE);
        }
    }
}
