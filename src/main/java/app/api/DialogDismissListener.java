/*
 * Closes the dialog held by the given alert builder when its view is tapped, and does nothing
 * else.
 */
package app.api;

import android.view.View;

import com.belrito.base.adapter.ChatListAdapter;
import com.belrito.base.util.BelritoAlertDialogBuilder;

public class DialogDismissListener implements View.OnClickListener {
    public final BelritoAlertDialogBuilder dialogBuilder;

    public DialogDismissListener(ChatListAdapter adapter, BelritoAlertDialogBuilder dialogBuilder) {
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void onClick(View v) {
        // The builder's dialog must already exist when the click arrives.
        dialogBuilder.dialog.dismiss();
    }
}
