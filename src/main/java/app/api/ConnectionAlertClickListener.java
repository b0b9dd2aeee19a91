package app.api;

import android.view.View;

import app.analytics.AppDialogs;

/**
 * Merged click listener of the app; kind selects the body and target must match its cast.
 * Kind 1: a button of the no-connection alert ("try again" or cancel) closes the alert and runs
 * its action, when there is one.
 */
public final class ConnectionAlertClickListener implements View.OnClickListener {
    public final Object target;
    public final Runnable action;
    public final int kind;

    public ConnectionAlertClickListener(Object target, Runnable action, int kind) {
        this.target = target;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((AppDialogs) target).dialogBuilder.dialog.dismiss();
            if (action != null) action.run();
        }
    }
}
