/*
 * One click-listener type serves three actions, chosen by kind, and owner and data are cast to
 * whatever that action needs. Kind 0 opens a quick-action link, kind 1 closes a dialog and runs a
 * task after it, and any other kind opens the size guide for a product. Callers must pair kind
 * with matching owner and data types, since a mismatch throws ClassCastException when the view is
 * clicked.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.analytics.AppDialogs;
import app.analytics.AppUtils;
import app.analytics.EventTracker;
import app.product.SizeChart;
import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.activity.SizeGuideActivity;
import com.belrito.theme1.activity.Theme1ProductDetailActivity;

import java.util.Objects;

public final class ClickHandler implements View.OnClickListener {
    public final Object data;
    public final Object owner;
    public final int kind;

    public ClickHandler(Object owner, Object data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override public final void onClick(View v){
        switch(kind) {
            case 0: {
                Setting2 item = (Setting2)owner;
                Context context = (Context)data;

                // A null or empty link does nothing. A non-empty link is always tracked, but the
                // activity opens only when AppUtils.isValidUrl accepts it.
                if (!TextUtils.isEmpty(item.x())){
                    EventTracker.getInstance().trackQuickActionClicked(item.a(), item.f(), item.x());

                    Uri param = Uri.parse(item.x());

                    Intent intent = new Intent(context, CommonShowcaseUrlActivity.class);

                    intent.putExtra("url", item.x());
                    if (AppUtils.isValidUrl(item.x())) {
                        context.startActivity(intent);
                    }

                }
                break;
            }
            case 1: {
                final AppDialogs message = (AppDialogs)owner;
                final Runnable action = (Runnable)data;
                // The dialog is dismissed first and the action is posted 500 ms later on the
                // activity's UI handler, so it runs after the dismissal; message.context must be a
                // BelritoBaseActivity.
                message.dialogBuilder.dialog.dismiss();
                ((BelritoBaseActivity) message.context).getUiHandler().postDelayed(action, 500);
                break;
            }
            default: {
                Theme1ProductDetailActivity message = (Theme1ProductDetailActivity)owner;
                final SizeChart sizeChart = (SizeChart)data;
                int redirect = Theme1ProductDetailActivity.defaultValue;
                // A null owner throws NullPointerException here, before any intent is built.
                Objects.requireNonNull(message);
                Intent intent = new Intent(message, SizeGuideActivity.class);
                // The size guide receives both the chart and the product detail activity's
                // productId as extras.
                intent.putExtra("sizeChart", sizeChart);
                intent.putExtra("productId", message.productId);
                message.startActivity(intent);
                break;
            }
        }
    }
}
