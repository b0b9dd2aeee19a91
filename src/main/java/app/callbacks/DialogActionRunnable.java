/*
 * Runnable that bundles three UI follow-ups, and the constructor used to build it decides which
 * one runs. The forgot-password constructor (mode 0) shows either a success dialog with an OK
 * button or a warning with a returned or fallback message. The line-item constructor (mode 1)
 * dismisses an alert and may open product detail for that item. The AppDialogs constructor (mode
 * 2) runs the given Runnable. Each constructor fixes the mode, so target and extra always hold the
 * types run() casts them to.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonForgotPasswordActivity;
import com.belrito.base.adapter.OrderDetailShopifyAdapter;
import com.belrito.base.util.BelritoAlertDialogBuilder;

import app.analytics.AppDialogs;
import app.analytics.AppUtils;
import app.analytics.DialogButtonClickListener;
import com.belrito.R;
import com.belrito.R;

import java.util.Objects;

public final class DialogActionRunnable implements Runnable {
    // Selects which of the two bundled actions run() performs.
    public final int mode;
    public final Object target;
    public final boolean arg;
    public final Object extra;

    /**
     * Mode 0: arg is the reset outcome, and extra is the result array whose first element, when
     * present, is the message shown on failure.
     */
    public DialogActionRunnable(CommonForgotPasswordActivity target, boolean arg, Object[] extra) {
        this.mode = 0;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    /**
     * Mode 1: arg decides whether the product detail screen opens for the holder's product after
     * extra is dismissed.
     */
    public DialogActionRunnable(OrderDetailShopifyAdapter.LineItemHolder target, AlertDialog extra, boolean arg) {
        this.mode = 1;
        this.target = target;
        this.arg = arg;
        this.extra = extra;
    }

    public DialogActionRunnable(AppDialogs dialogs, Runnable action) {
        this.mode = 2;
        this.target = dialogs;
        this.arg = false;
        this.extra = action;
    }


    @Override
    public final void run() {
        switch (mode) {
            case 0:
                CommonForgotPasswordActivity activity = (CommonForgotPasswordActivity) target;
                boolean isSuccess = arg;
                Object[] args = (Object[]) extra;
                int i = CommonForgotPasswordActivity.o;
                Objects.requireNonNull(activity);
                String message;
                // Success path: builds a dialog with the uppercased thank-you title, the success
                // message and icon, then restyles its action button as a green OK button.
                if (isSuccess) {
                    AppDialogs dialogs = new AppDialogs(activity);
                    com.google.android.exoplayer2.ui.n0_2 okListener = new com.google.android.exoplayer2.ui.n0_2(activity, 2);
                    String title = BelritoApplication.instance.getResources().getString(R.string.application_alert_message_thank_you);
                    String message2 = BelritoApplication.instance.getResources().getString(R.string.reset_password_alert_message_success);
                    dialogs.dialogBuilder = new BelritoAlertDialogBuilder(activity, title.toUpperCase(), message2, null, null, R.drawable.order_success_icon, -1);
                    dialogs.dialogBuilder.show();
                    AppDialogs.applyDialogFonts(dialogs.dialogBuilder, dialogs.context);
                    AppDialogs.styleGreenButton(dialogs.context, dialogs.dialogBuilder.getActionButton());
                    dialogs.dialogBuilder.getActionButton().setText(BelritoApplication.instance.getResources().getString(R.string.button_title_ok).toUpperCase());
                    // Clicking OK goes through DialogButtonClickListener in its mode 0, with the
                    // listener built at the top of this branch.
                    dialogs.dialogBuilder.getActionButton().setOnClickListener(new DialogButtonClickListener(dialogs, okListener, 0));
                    dialogs.dialogBuilder.getActionButton().setVisibility(View.VISIBLE);
                } else {
                    AppDialogs dialogs = new AppDialogs(activity);
                    // The first result element becomes the message, e.g. {"Invalid email"} shows
                    // that text. A null or empty array falls back to the generic error string,
                    // while a null first element is passed on as null.
                    message = args != null && args.length > 0
                            ? (String) args[0]
                            : activity.getString(R.string.ann_error_has_occured);
                    String buttonTitle = activity.getString(R.string.button_title_ok).toUpperCase();
                    dialogs.showWarningDialog(message, buttonTitle, null, false);
                }
                break;
            case 2:
                // Mode 2: the dialog has been dismissed; its action runs now.
                ((Runnable) extra).run();
                break;
            // Constructor mode 1 lands here because there is no case 1.
            default:
                OrderDetailShopifyAdapter.LineItemHolder adapter = (OrderDetailShopifyAdapter.LineItemHolder) target;
                AlertDialog dialog = (AlertDialog) extra;
                boolean navigate = arg;
                int code = OrderDetailShopifyAdapter.LineItemHolder.p;
                Objects.requireNonNull(adapter);
                // The dialog is dismissed in both outcomes, and only navigate true goes on to
                // product detail.
                dialog.dismiss();
                if (navigate) {
                    // Product detail is opened as a one-item list: productIdList holds only this
                    // product, and position 0 selects it.
                    Intent intent = new Intent(adapter.context, AppUtils.getActivityClass("productDetail", true));
                    intent.putExtra("productId", adapter.productId);
                    intent.putExtra("productIdList", new String[]{adapter.productId});
                    intent.putExtra("position", 0);
                    adapter.context.startActivity(intent);
                }
                break;
        }
    }
}
