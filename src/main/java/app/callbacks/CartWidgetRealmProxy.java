/*
 * For kind 0, the address screen's confirm tap is checked in order. The pick-up path opens a web
 * page and stops, a missing address raises a warning and stops, and otherwise the chosen address
 * is sent as the checkout's update. Other kinds ignore the click.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CommonPickUpActivity;

import app.analytics.AppDialogs;
import app.shopify.ShopifyRequests;

/**
 * R8 merged click listener of the app; kind selects the body and target must match its cast.
 * Kind 0: the next button of the address screen: the chosen address becomes the checkout's
 * shipping address (AddressSaveListener hears it) and the checkout goes on to its shipping step;
 * without a chosen address a warning asks for one. With the pick-up tab chosen, the checkout's page
 * opens at its delivery step for the pick-up (CommonPickUpActivity).
 */
public final class CartWidgetRealmProxy implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CartWidgetRealmProxy(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            CommonChooseAdressActivity activity = (CommonChooseAdressActivity) target;
            // Pick-up takes over only when three things hold: the pick-up and shipping section is
            // on screen, option 1 is selected and a checkout exists. The step parameter is then
            // appended to the checkout's web URL with an ampersand.
            if (activity.pickupAndShippingSectionRootLy.getVisibility() == View.VISIBLE
                    && BelritoApplication.instance.selectedShippingOption == 1 && BelritoApplication.instance.checkout != null) {
                activity.startActivity(new Intent(activity, CommonPickUpActivity.class)
                        .putExtra("url", BelritoApplication.instance.checkout.getWebUrl() + "&step=shipping_method"));
                return;
            }
            if (activity.selectedAddress == null) {
                new AppDialogs(activity).showWarningDialog(activity.getString(R.string.checkout_alert_choose_address),
                        activity.getString(R.string.button_title_ok).toUpperCase(), null, false);
                return;
            }
            // The chosen address is stored on the application object as requestConfig before the
            // request is sent.
            BelritoApplication.instance.requestConfig = activity.selectedAddress;
            // Disabling the button and showing progress stops a second tap from sending another
            // update while the first is pending.
            activity.selectButton.setEnabled(false);
            activity.progressLayout.setVisibility(View.VISIBLE);
            // The listener is given the step "shipping" to move to when the update answers.
            ShopifyRequests.updateConfig(activity.selectedAddress, new AddressSaveListener(activity, "shipping"));
        }
    }
}
