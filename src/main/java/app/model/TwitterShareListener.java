/*
 * Click handler that records the quick action and opens the link held in x() with a view intent,
 * then runs onComplete. An empty x() skips everything. A non-empty one is always tracked, and
 * onComplete still runs when isValidUrl rejects the link and nothing opens.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.analytics.AppUtils;
import app.analytics.EventTracker;

public final class TwitterShareListener implements View.OnClickListener {
    public final Setting2 product;
    public final Context context;
    public final Runnable onComplete;

    public TwitterShareListener(Setting2 product, Context context, Runnable onComplete) {
        this.product = product;
        this.context = context;
        this.onComplete = onComplete;
    }

    @Override
    public final void onClick(View v) {
        if (!TextUtils.isEmpty(this.product.x())) {
            // Tracking comes before the validity check, so rejected links are still recorded.
            EventTracker.getInstance().trackQuickActionClicked(this.product.a(), this.product.h(), this.product.x());
            Uri uri = Uri.parse(this.product.x());
            try {
                if (this.context.getPackageManager().getApplicationInfo("com.twitter.android", 0).enabled
                        && !TextUtils.isEmpty(uri.toString()) && new Intent("android.intent.action.VIEW",
                        Uri.parse(this.product.x())).resolveActivity(this.context.getPackageManager()) != null) {
                    uri = Uri.parse(this.product.x());
                }
            } catch (Exception e) {
                // the Twitter app is not available
            }
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // The start happens only when isValidUrl accepts x().
            if (!TextUtils.isEmpty(this.product.x()) && AppUtils.isValidUrl(this.product.x())) {
                this.context.startActivity(intent);
            }
            // Unlike the email and Facebook handlers, this one runs onComplete after the start
            // attempt, so it is skipped if startActivity throws.
            if (this.onComplete != null) {
                this.onComplete.run();
            }
        }
    }
}
