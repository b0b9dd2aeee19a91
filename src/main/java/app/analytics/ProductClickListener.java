/*
 * Click handler for a horizontal showcase item that asks the adapter's owning ShowcaseBuilder to
 * open the target, using the adapter's context.
 */
package app.analytics;

import android.view.View;

import app.model.ShowcaseTarget;

public final class ProductClickListener implements View.OnClickListener {
	public final ShowcaseBuilder.HorizontalAdapter owner;
	public final ShowcaseTarget item;

	public ProductClickListener(ShowcaseBuilder.HorizontalAdapter owner, ShowcaseTarget item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ShowcaseBuilder.HorizontalAdapter owner = this.owner;
		ShowcaseTarget item = this.item;
		owner.this$0.openTarget(item, owner.context);
	}
}
