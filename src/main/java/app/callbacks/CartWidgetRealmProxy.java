package app.callbacks;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.activity.CommonChooseAdressActivity;

import app.analytics.AppDialogs;
import app.shopify.ShopifyRequests;

/**
 * R8 merged click listener of the app; kind selects the body and target must match its cast.
 * Kind 0: the next button of the address screen: the chosen address becomes the checkout's
 * shipping address (AddressSaveListener hears it) and the checkout goes on to its shipping step;
 * without a chosen address a warning asks for one.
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
            if (activity.selectedAddress == null) {
                new AppDialogs(activity).showWarningDialog(activity.getString(R.string.checkout_alert_choose_address),
                        activity.getString(R.string.button_title_ok).toUpperCase(), null, false);
                return;
            }
            BelritoApplication.instance.requestConfig = activity.selectedAddress;
            activity.selectButton.setEnabled(false);
            activity.progressLayout.setVisibility(View.VISIBLE);
            ShopifyRequests.updateConfig(activity.selectedAddress, new AddressSaveListener(activity, "shipping"));
        }
    }
}
