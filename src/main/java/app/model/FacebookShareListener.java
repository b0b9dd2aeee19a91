package app.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import app.analytics.AppUtils;
import app.analytics.EventTracker;

public final class FacebookShareListener implements View.OnClickListener {
    public final Setting2 product;
    public final Runnable onComplete;
    public final Context context;

    public FacebookShareListener(Setting2 product, Runnable onComplete, Context context) {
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
            String link;
            // Anything that is not a web URL becomes an empty link, e.g. "hello" yields "", which
            // later blocks the start and is what gets tracked.
            if (Patterns.WEB_URL.matcher(this.product.x()).matches()) {
                link = this.product.x();
            } else {
                link = "";
            }
            Uri uri = Uri.parse(link);
            try {
                // Open the page in the Facebook app when it can handle it
                if (this.context.getPackageManager().getApplicationInfo("com.facebook.katana", 0).enabled && !TextUtils.isEmpty(link)
                        && new Intent("android.intent.action.VIEW", Uri.parse("fb://facewebmodal/f?href=" + link))
                        .resolveActivity(this.context.getPackageManager()) != null) {
                    // Swaps the plain link for the app's own scheme, with the link as href; if the
                    // app is missing, getApplicationInfo throws and the catch keeps the web Uri.
                    uri = Uri.parse("fb://facewebmodal/f?href=" + link);
                }
            } catch (Exception e) {
                // the Facebook app is not available
            }
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            EventTracker.getInstance().trackQuickActionClicked(this.product.a(), this.product.h(), link);
            // The start needs both a non-empty link and isValidUrl accepting the original x().
            if (!TextUtils.isEmpty(link) && AppUtils.isValidUrl(this.product.x())) {
                this.context.startActivity(intent);
            }
        }
    }
}
