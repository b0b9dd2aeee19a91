/*
 * Dispatches a dialog button click by kind, with fields fixed at construction; only kind 0 has
 * behaviour, so a click with any other kind does nothing.
 */
package app.analytics;

import android.view.View;

import com.belrito.base.activity.BelritoBaseActivity;

/**
 * R8 merged click listener of the app's dialogs; kind selects the body.
 * Kind 0: the dialog of dialogs closes, then action runs on the UI thread a moment later.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final AppDialogs dialogs;
    public final Runnable action;
    public final int kind;

    public DialogButtonClickListener(AppDialogs dialogs, Runnable action, int kind) {
        this.dialogs = dialogs;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            dialogs.dialogBuilder.dialog.dismiss();
            // The action runs 500 ms after the dismiss call, not inside it, and a null action only
            // closes the dialog; the cast throws ClassCastException if the dialogs' context is not
            // the app's base activity.
            if (action != null) {
                ((BelritoBaseActivity) dialogs.context).getUiHandler().postDelayed(action, 500);
            }
        }
    }
}
