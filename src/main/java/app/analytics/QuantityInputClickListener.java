/*
 * Click handler for a quantity dialog. It parses the edit text as an integer, and a value of at
 * least one hides the keyboard, dismisses the dialog and passes the value to the ProgressListener.
 */
package app.analytics;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.belrito.base.view.BelritoEditText;

public final class QuantityInputClickListener implements View.OnClickListener {
	public final AppDialogs owner;
	public final BelritoEditText editText;
	public final AlertDialog dialog;
	public final ProgressListener callback;

	public QuantityInputClickListener(AppDialogs owner, BelritoEditText editText, AlertDialog dialog, ProgressListener callback) {
		this.owner = owner;
		this.editText = editText;
		this.dialog = dialog;
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		// Empty text does nothing and leaves the dialog open.
		if (!TextUtils.isEmpty(editText.getText().toString())) {
			try {
				// Text that is not an integer, such as "abc" or "99999999999", throws and is
				// silently caught, so the dialog stays open.
				int parseInt = Integer.parseInt(editText.getText().toString());
				// only positive numbers close the dialog
				if (parseInt >= 1) {
					((InputMethodManager) ((Activity) owner.context).getSystemService("input_method"))
							.hideSoftInputFromWindow(editText.getWindowToken(), 0);
					// The dialog is dismissed before the listener runs; for example, "3" reaches
					// onProgress as 3.
					dialog.dismiss();
					callback.onProgress(parseInt);
				}
			} catch (Exception e) {
			}
		}
	}
}
