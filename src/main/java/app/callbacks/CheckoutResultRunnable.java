/*
 * Reports the outcome of a checkout recreation on the basket screen. Success shows the
 * order-success dialog built from the activity's order info. Failure resets the checkout and may
 * show a warning.
 */
package app.callbacks;

import com.belrito.base.activity.CommonBasketActivity;

import java.util.HashMap;

import app.analytics.AppDialogs;
import app.analytics.AppUtils;
import com.belrito.R;
import com.belrito.R;

public final class CheckoutResultRunnable implements Runnable {
    public final CommonBasketActivity activity;
    public final boolean success;
    public final Object[] params;

    public CheckoutResultRunnable(CommonBasketActivity activity, boolean success, Object[] params) {
        this.activity = activity;
        this.success = success;
        this.params = params;
    }

    @Override
    public void run() {
        CommonBasketActivity commonBasketActivity = this.activity;
        boolean z = this.success;
        Object[] objArr = this.params;

        if (!z) {
            AppUtils.resetCheckout("reCreateCheckout");
            // A dialog appears only when params is non-empty and its first element is a HashMap
            // whose "error" entry is false. A true error, a null array or an empty one ends
            // silently.
            if (objArr != null) {
                if (objArr.length > 0) {
                    if (!(Boolean) ((HashMap) objArr[0]).get("error")
                    ) {
                        // The map's "message" entry is used when present, otherwise the generic
                        // error string; the title and button label are upper-cased.
                        new AppDialogs(commonBasketActivity).showAlertDialog(R.drawable.warning_icon, commonBasketActivity.getString(R.string.alert_title_warning)
                                .toUpperCase(), ((HashMap) objArr[0]).get("message") != null ?
                                (String) ((HashMap) objArr[0]).get("message") :
                                commonBasketActivity.getString(R.string.ann_error_has_occured), commonBasketActivity.getString(R.string.button_title_ok)
                                .toUpperCase(), null, false);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // The success dialog is built on getActivityContext rather than on the activity object
        // itself.
        new AppDialogs(commonBasketActivity.getActivityContext()).showOrderSuccessDialog(commonBasketActivity.getOrderInfo());
    }
}
