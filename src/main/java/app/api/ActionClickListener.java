/*
 * Handles clicks for two kinds of views, picked by the kind value given to the constructor. Kind 0
 * reads the three Object fields as an order adapter, a fulfillment list and an order, then opens
 * the tracking screen for the first tracking entry. Any other kind reads them as a Setting2, an
 * optional Runnable and a Context, and builds a call confirmation dialog. onClick casts each field
 * to the type its branch needs, so the caller must pass objects that match the kind or a
 * ClassCastException follows.
 */
package app.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonOrderTrackInfoActivity;
import com.belrito.base.adapter.OrderShopifyAdapter;
import com.belrito.base.util.BelritoAlertDialogBuilder;

import app.analytics.AppDialogs;
import app.analytics.EventTracker;
import app.analytics.PhoneLoginClickListener;
import app.callbacks.ActivityClickListener2;
import app.model.Setting2;
import com.belrito.R;
import app.view.ApiModels;

import java.util.List;
import java.util.Objects;

// kind 0 opens order tracking; any other kind shows the call dialog.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0 selects the order-tracking path and every other value selects
     * the call dialog.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object context;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                OrderShopifyAdapter adapter = (OrderShopifyAdapter) owner;
                List fulfillments = (List) payload;
                ApiModels.OrderItem order = (ApiModels.OrderItem) context;
                // Throws a NullPointerException when no adapter was passed, before adapter.context
                // is used below.
                Objects.requireNonNull(adapter);
                // Opens tracking only when there is at least one fulfillment and the first
                // fulfillment has at least one tracking entry.
                if (fulfillments != null && fulfillments.size() > 0 && !((ApiModels.Fulfillment) fulfillments.get(0)).getTrackingInfo().isEmpty()) {
                    // The tracking event is logged with the same URL that is passed to the
                    // activity, taken from the first tracking entry of the first fulfillment.
                    EventTracker.getInstance().trackOrderTrackingOpened(order, ((ApiModels.FulfillmentLine) ((ApiModels.Fulfillment) fulfillments.get(0)).getTrackingInfo().get(0)).getUrl());
                    Intent intent = new Intent(adapter.context, CommonOrderTrackInfoActivity.class);
                    intent.putExtra("trackingUrl", ((ApiModels.FulfillmentLine) ((ApiModels.Fulfillment) fulfillments.get(0)).getTrackingInfo().get(0)).getUrl());
                    adapter.context.startActivity(intent);
                }
                break;
            }
            default: {
                Setting2 setting = (Setting2) owner;
                Runnable runnable = (Runnable) payload;
                Context context1 = (Context) context;
                // TextUtils.isEmpty is true for both null and "", so in either case setting.x()
                // produces no dialog and the runnable does not run.
                if (!TextUtils.isEmpty(setting.x())) {
                    if (runnable != null) {
                        // The optional runnable runs before the dialog is built; a null runnable
                        // is skipped.
                        runnable.run();
                    }
                    String string = context1.getString(R.string.quick_action_button_title_call);
                    string.toUpperCase();
                    String message = context1.getString(R.string.application_alert_message_no_internet_content).replace("£#$", setting.x());
                    context1.getResources().getColor(R.color.alert_question);
                    AppDialogs dialogBuilder = new AppDialogs(context1);
                    Integer settingId = setting.a();
                    String phone = setting.x();
                    // The title is the upper-cased call label, and the message has its "£#$"
                    // placeholder replaced by the phone value read above.
                    dialogBuilder.dialogBuilder = new BelritoAlertDialogBuilder(dialogBuilder.context, BelritoApplication.instance.getResources().getString(R.string.quick_action_button_title_call).toUpperCase(), BelritoApplication.instance.getResources().getString(R.string.quick_action_alert_message_call).replace("£#$", phone), null, null, R.drawable.call_icon, -1);
                    // The dialog is shown first, and the fonts and button set-up that follow act
                    // on the dialog that is already showing.
                    dialogBuilder.dialogBuilder.show();
                    AppDialogs.applyDialogFonts(dialogBuilder.dialogBuilder, dialogBuilder.context);
                    dialogBuilder.dialogBuilder.getPrimaryButton().setText(BelritoApplication.instance.getResources().getString(R.string.quick_action_button_title_call).toUpperCase());
                    AppDialogs.styleGreenButton(dialogBuilder.context, dialogBuilder.dialogBuilder.getPrimaryButton());
                    dialogBuilder.dialogBuilder.getPrimaryButton().setVisibility(View.VISIBLE);
                    // The call button receives the settingId and phone captured before the dialog
                    // was built, not a fresh read of the setting.
                    dialogBuilder.dialogBuilder.getPrimaryButton().setOnClickListener(new PhoneLoginClickListener(dialogBuilder, settingId, phone));
                    dialogBuilder.dialogBuilder.getSecondaryButton().setVisibility(View.VISIBLE);
                    dialogBuilder.dialogBuilder.getSecondaryButton().setText(BelritoApplication.instance.getResources().getString(R.string.button_title_cancel).toUpperCase());
                    AppDialogs.styleRedButton(dialogBuilder.context, dialogBuilder.dialogBuilder.getSecondaryButton());
                    // The cancel button is red and handled by ActivityClickListener2 with code 4.
                    dialogBuilder.dialogBuilder.getSecondaryButton().setOnClickListener(new ActivityClickListener2(dialogBuilder, 4));
                }
                break;
            }
        }
    }

    /**
     * The kind comes last in the argument order, after the three objects it describes.
     */
    public ActionClickListener(Object owner, Object payload, Object context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.context = context;
    }
}
