/*
 * Opens the product customization screen for the given product and the variant chosen in the
 * quick-add sheet. Without a product id or a selected variant, it posts a deferred action instead.
 */
package app.callback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.fragment.QuickAddToCartBottomSheetFragment;

import app.analytics.AppUtils;
import app.callbacks.DeferredActionRunner;
import app.graphql.EntityId;

public class QuickAddToCartClickListener implements View.OnClickListener {
    public final QuickAddToCartBottomSheetFragment fragment;
    public final String productId;

    public QuickAddToCartClickListener(QuickAddToCartBottomSheetFragment fragment, String productId) {
        this.fragment = fragment;
        this.productId = productId;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(productId) && fragment.variantSelection.selectedVariant != null) {
            Intent intent = new Intent(fragment.getContext(), CustomizeProductDetailActivity.class);
            intent.putExtra("productId", productId);
            // The chosen variant is sent as the string form of AppUtils.getVariantId, applied to
            // an EntityId built from the selected variant's productId field.
            intent.putExtra("chooseVariant", String.valueOf(
                    AppUtils.getVariantId(new EntityId(fragment.variantSelection.selectedVariant.productId))
            ));
            fragment.startActivity(intent);
        } else {
            // A DeferredActionRunner with this listener and code 4 is posted on the sheet's
            // container view and runs on the main thread 200 ms later.
            fragment.containerView.postDelayed(new DeferredActionRunner(this, 4), 200);
        }
    }
}
