/*
 * For kind 1, run opens the URL held in target from the app's stored context and then closes that
 * context when it is an activity. Other kinds do nothing; a target that is not a String throws
 * ClassCastException.
 */
package app.actions;

import android.app.Activity;

import app.analytics.AppUtils;
import app.shopify.AppSession;

/**
 * Merged runnable of the app; kind selects the body. Kind 1: the disabled app's alert offers the
 * shop's website: it opens in the browser and the app's screen closes.
 */
public final class OpenUrlAction implements Runnable {
    public final Object target;
    public final int kind;

    public OpenUrlAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // openUrl swallows a missing browser, so the screen still closes even when nothing
            // opened.
            AppUtils.openUrl(AppSession.appContext, (String) target);
            // A context that is not an activity is left as it is; openUrl already added NEW_TASK
            // for it.
            if (AppSession.appContext instanceof Activity) ((Activity) AppSession.appContext).finish();
        }
    }
}
