/*
 * Click handler that dismisses the holder's dialog at once, then runs a DialogActionRunnable
 * wrapping the holder and the action on the main looper 500 ms later, so the action never runs
 * during the click.
 */
package app.analytics;

import app.callbacks.DialogActionRunnable;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class DismissDelayClickListener implements View.OnClickListener {
	public final AppDialogs dialogHolder;
	public final Runnable action;

	public DismissDelayClickListener(AppDialogs dialogHolder, Runnable action) {
		this.dialogHolder = dialogHolder;
		this.action = action;
	}

	@Override
	public final void onClick(View v) {
		AppDialogs dialogHolder = this.dialogHolder;
		Runnable action = this.action;
		dialogHolder.dialogBuilder.dialog.dismiss();
		new Handler(Looper.getMainLooper()).postDelayed(new DialogActionRunnable(dialogHolder, action), 500L);
	}
}
