package app.model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.belrito.BelritoApplication;

import app.analytics.AppUtils;
import app.analytics.EventTracker;

/**
 * Opens the contact link x() with a VIEW intent, aimed at the Messenger package when it is
 * installed and left to any handler otherwise.
 */
public final class MessengerShareListener implements View.OnClickListener {

    public final ContactLink presenter;
    public final Setting2 product;
    public final Context context;

    public MessengerShareListener(ContactLink presenter, Setting2 product, Context context) {
        this.presenter = presenter;
        this.product = product;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // A null or empty link does nothing, not even the analytics event.
        if (!TextUtils.isEmpty(this.product.x())) {
            EventTracker.getInstance().trackQuickActionClicked(this.product.a(), this.product.h(), this.product.x());
            Uri uri = Uri.parse(this.product.x());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            PackageManager packageManager = BelritoApplication.instance.getPackageManager();
            boolean messengerInstalled = true;
            try {
                // Only the exception matters here: NameNotFoundException means the package is
                // absent. The returned info is unused.
                packageManager.getPackageInfo("com.facebook.orca", 1);
            } catch (PackageManager.NameNotFoundException e) {
                messengerInstalled = false;
            }
            // Open the link in the Messenger app when it is installed
            if (messengerInstalled) {
                intent.setPackage("com.facebook.orca");
            }
            try {
                // The intent starts only when isValidUrl accepts the link. If no activity takes
                // it, the exception is swallowed and the click does nothing.
                if (AppUtils.isValidUrl(this.product.x())) {
                    this.context.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                // no app can handle the link
            }
        }
    }
}
