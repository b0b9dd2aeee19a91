/*
 * A runnable whose kind chooses the action; only kind 3 acts. For kind 3, target is treated as the
 * live config screen.
 */
package app.clicks;

import com.belrito.base.activity.LiveConfigActivity;

import app.analytics.AppUtils;
import app.analytics.UserSession;
import io.realm.Realm;

/**
 * R8 merged lambda of the app (it only calls app code); kind selects the body and target must
 * match its cast.
 * Kind 3: the "shop web" button of the live config's connection error: the shop's web site opens
 * and the screen closes.
 */
public final class ActivityClickListener implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            LiveConfigActivity activity = (LiveConfigActivity) target;
            // The store URL is read from the configuration that UserSession finds in the default
            // Realm.
            AppUtils.openUrl(activity, UserSession.findConfig(Realm.getDefaultInstance()).getStoreUrl());
            // The screen finishes after the URL is handed off, so going back does not return to
            // the error.
            activity.finish();
        }
    }
}
