/*
 * On click, dismisses the dialog held in dialogHelper.dialogBuilder and then runs onConfirm, which
 * must not be null.
 */
package app.analytics;

import android.view.View;

public class DismissRunnableClickListener implements View.OnClickListener {

    public final AppDialogs dialogHelper;
    public final Runnable onConfirm;

    public DismissRunnableClickListener(AppDialogs dialogHelper, Runnable onConfirm) {
        this.dialogHelper = dialogHelper;
        this.onConfirm = onConfirm;
    }

    @Override
    public void onClick(View view) {
        // dialogBuilder is read at click time, so a later show call on the same AppDialogs changes
        // which dialog this closes.
        dialogHelper.dialogBuilder.dialog.dismiss();
        onConfirm.run();
    }
}
