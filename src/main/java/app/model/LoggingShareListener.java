/*
 * Click handler for a quick action that records it, runs onComplete if one is given, then opens
 * chat or login.
 */
package app.model;

import android.content.Context;
import android.view.View;

import app.analytics.AppUtils;
import app.analytics.EventTracker;

/**
 * Logs the contact event, runs onComplete, then hands off to AppUtils.openChatOrLogin.
 */
public final class LoggingShareListener implements View.OnClickListener {

    public final Setting2 product;
    public final Runnable onComplete;
    public final Context context;

    public LoggingShareListener(Setting2 product, Runnable onComplete, Context context) {
        this.product = product;
        this.onComplete = onComplete;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // Nothing checks x() here, so the click is tracked even when that value is empty.
        EventTracker.getInstance().trackQuickActionClicked(this.product.a(), this.product.h(), this.product.x());
        if (this.onComplete != null) {
            this.onComplete.run();
        }
        AppUtils.openChatOrLogin(this.context);
    }
}
