/*
 * A runnable whose kind chooses the action; only kind 3 acts. source is treated as a
 * DialogResultCallback, whose fragment owns the state field.
 */
package app.dialogs;

import androidx.appcompat.app.AlertDialog;

import app.callback.DialogResultCallback;

/**
 * Merged UI task of the app; kind selects the body and the fields must match its casts.
 * Kind 3: a province was chosen in the shipping address's list: it goes into the state field and
 * the list's dialog closes.
 */
public final class DialogResultTask implements Runnable {
    public final Object source;
    public final Object[] results;
    public final AlertDialog dialog;
    public final int kind;

    public DialogResultTask(Object source, Object[] results, AlertDialog dialog, int kind) {
        this.source = source;
        this.results = results;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 3) return;
        DialogResultCallback callback = (DialogResultCallback) source;
        // The state field is set only when there is a non-null first result, and its toString()
        // becomes the text.
        if (results != null && results.length > 0 && results[0] != null) {
            callback.fragment.stateEditText.setText(results[0].toString());
        }
        // The dialog closes even when no province came back, and a null dialog is skipped.
        if (dialog != null) dialog.dismiss();
    }
}
