/*
 * Starts the enable request for one product. It shows the activity's progress dialog, then calls
 * AppSession.enableZakekeById with the product id as text and a ZakekeEnableCallback carrying the
 * handler and both ids, so the reply can act on the same product and variant.
 */
package app.callbacks;

import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.ZakekeEnableCallback;

import app.shopify.AppSession;

public final class ProductLoadRunnable implements Runnable {
	public final CustomizeProductDetailActivity.CustomizeHandler listener;
	public final long productId;
	public final long variantId;

	public ProductLoadRunnable(CustomizeProductDetailActivity.CustomizeHandler listener, long productId, long variantId) {
		this.listener = listener;
		this.productId = productId;
		this.variantId = variantId;
	}

	@Override
	public void run() {
		CustomizeProductDetailActivity.CustomizeHandler activity = listener;
		long productId = this.productId;
		long variantId = this.variantId;

		// Shown before the request, so it is already visible when the reply arrives.
		activity.activity.progressDialog.show();

		AppSession.enableZakekeById(
				String.valueOf(productId),
				new ZakekeEnableCallback(activity, productId, variantId));
	}
}
