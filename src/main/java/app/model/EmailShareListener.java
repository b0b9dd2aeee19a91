/*
 * Click handler that, when x() of the given Setting2 is non-empty, runs onComplete, records the
 * quick action and opens a chooser for an email intent addressed to that value. Nothing happens,
 * not even onComplete, when x() is null or empty.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.analytics.EventTracker;

public final class EmailShareListener implements View.OnClickListener {
    public final Setting2 product;
    public final Runnable onComplete;
    public final Context context;

    public EmailShareListener(Setting2 product, Runnable onComplete, Context context) {
        this.product = product;
        this.onComplete = onComplete;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        if (!TextUtils.isEmpty(this.product.x())) {
            if (this.onComplete != null) {
                this.onComplete.run();
            }
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/html");
            // x() becomes the only recipient, and text/html is the type the chooser matches apps
            // against.
            intent.putExtra("android.intent.extra.EMAIL", new String[]{this.product.x()});
            EventTracker.getInstance().trackQuickActionClicked(this.product.a(), this.product.h(), this.product.x());
            this.context.startActivity(Intent.createChooser(intent, "Email"));
        }
    }
}
