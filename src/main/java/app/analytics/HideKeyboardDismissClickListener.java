/*
 * Click handler that hides the soft keyboard for the given edit text and then dismisses the
 * dialog.
 */
package app.analytics;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.belrito.base.view.BelritoEditText;

public final class HideKeyboardDismissClickListener implements View.OnClickListener {
	public final AppDialogs owner;
	public final BelritoEditText editText;
	public final AlertDialog dialog;

	public HideKeyboardDismissClickListener(AppDialogs owner, BelritoEditText editText, AlertDialog dialog) {
		this.owner = owner;
		this.editText = editText;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// owner.context must be an Activity or this cast throws; "input_method" is the system
		// input-method service.
		InputMethodManager systemService = (InputMethodManager) ((Activity) owner.context).getSystemService("input_method");
		// A null edit text skips hiding the keyboard, but the dialog is still dismissed.
		if (editText != null) {
			systemService.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
		dialog.dismiss();
	}
}
