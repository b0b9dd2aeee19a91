/*
 * Click handler whose two Object fields are read according to which. Case 0 expects an AppDialogs
 * and a Runnable; any other value expects a ShowcaseBuilder and a GridProduct.
 */
package app.analytics;

import android.os.Handler;
import android.view.View;

import common.DeferredRunnable;
import model.GridProduct;

public final class SwitchClickListener implements View.OnClickListener {
	public final int which;
	public final Object first;
	public final Object second;

	public SwitchClickListener(Object first, Object second, int which) {
		this.which = which;
		this.first = first;
		this.second = second;
	}

	// 0 dismisses the dialog and runs the action later, anything else opens a grid product
	@Override
	public final void onClick(View v) {
		switch (this.which) {
			default: {
				// A pairing that does not match which throws ClassCastException here.
				ShowcaseBuilder builder = (ShowcaseBuilder) this.first;
				GridProduct product = (GridProduct) this.second;
				builder.openItem(product.getId(), product.getTitle(), product.getType(), product);
				return;
			}
			case 0: {
				AppDialogs dialogs = (AppDialogs) this.first;
				Runnable action = (Runnable) this.second;
				// The popup closes first, and the action, wrapped in DeferredRunnable with 3, runs
				// 500 ms later on the looper of the clicking thread.
				dialogs.currentPopup.alertDialog.dismiss();
				new Handler().postDelayed(new DeferredRunnable(action, 3), 500L);
				return;
			}
		}
	}
}
