/*
 * Click handler that opens a WhatsApp chat for the number held in x(), or warns that the app is
 * not installed. onComplete runs first whenever x() is non-empty. The installed-package check then
 * picks the dialog or the chat link, and any exception on that path is swallowed.
 */
package app.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.belrito.BelritoApplication;

import app.analytics.AppDialogs;
import com.belrito.R;

public final class WhatsAppShareListener implements View.OnClickListener {

    public final ContactLink presenter;
    public final Setting2 product;
    public final Runnable onComplete;
    public final Context context;

    public WhatsAppShareListener(ContactLink presenter, Setting2 product, Runnable onComplete, Context context) {
        this.presenter = presenter;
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
            try {
                PackageManager packageManager = BelritoApplication.instance.getPackageManager();
                boolean whatsAppInstalled = true;
                try {
                    // Throws NameNotFoundException when the package is absent, which clears the
                    // flag.
                    packageManager.getPackageInfo("com.whatsapp", 1);
                } catch (PackageManager.NameNotFoundException e) {
                    whatsAppInstalled = false;
                }
                if (!whatsAppInstalled) {
                    // The warning uses the not-installed message and an upper-cased OK label, and
                    // passes null and false on to showWarningDialog.
                    new AppDialogs(this.context)
                            .showWarningDialog(this.context.getString(R.string.quick_action_alert_message_whatsapp_not_installed_message),
                            this.context.getString(R.string.button_title_ok).toUpperCase(), null, false);
                } else {
                    String phone = this.product.x();
                    // Every plus sign is removed, then every space, e.g. "+12 345" becomes "12345"
                    // in the phone query.
                    if (!TextUtils.isEmpty(phone) && phone.contains("+")) {
                        phone = phone.replace("+", "");
                    }
                    Uri uri = Uri.parse("https://api.whatsapp.com/send?phone="
                            + (!TextUtils.isEmpty(phone) ? phone.replace(" ", "") : phone));
                    // If no app handles the link, the exception lands in the outer catch and the
                    // click does nothing visible.
                    this.context.startActivity(new Intent("android.intent.action.VIEW", uri));
                }
            } catch (Exception e) {
                // the chat could not be opened
            }
        }
    }
}
