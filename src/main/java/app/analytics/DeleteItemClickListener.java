/*
 * Click handler for a recently viewed product. It first removes the product id from ItemManager,
 * then removes the same id from the ShowcaseBuilder that owns the adapter.
 */
package app.analytics;

import android.view.View;

import app.model.ProductItem;

public final class DeleteItemClickListener implements View.OnClickListener {
	public final ShowcaseBuilder.RecentlyViewedAdapter owner;
	public final ProductItem item;

	public DeleteItemClickListener(ShowcaseBuilder.RecentlyViewedAdapter owner, ProductItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ShowcaseBuilder.RecentlyViewedAdapter owner = this.owner;
		ProductItem item = this.item;
		ShowcaseBuilder builder = owner.this$0;
		// Passing null means no completion callback is given for the removal.
		ItemManager.getInstance().removeItem(item.getProductId(), null);
		builder.removeProducts(new String[]{item.getProductId()});
	}
}
