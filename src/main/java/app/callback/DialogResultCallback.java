/*
 * ResultCallback that hands the result arguments, itself and the dialog to a DialogResultTask with
 * kind 3, run on the fragment's UI thread.
 */
package app.callback;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.belrito.base.fragment.CommonShippingFragment;

import app.dialogs.DialogResultTask;
import app.shopify.ResultCallback;

public class DialogResultCallback implements ResultCallback {
    public final CommonShippingFragment fragment;
    public final AlertDialog dialog;

    public DialogResultCallback(CommonShippingFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... o) {
        // The success flag is not passed on, and the result is dropped when the fragment has no
        // activity.
        if (fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(new DialogResultTask(this, o, dialog, 3));
    }
}
