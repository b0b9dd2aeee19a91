/*
 * On a click, builds an intent for CustomizeProductDetailActivity carrying the product id and,
 * when a variant is selected, that variant's id, then starts the screen from the detail activity.
 */
package callback;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.theme1.activity.Theme1ProductDetailActivity;

import app.analytics.AppUtils;
import app.graphql.EntityId;

/**
 * The product detail's "customize" button (Zakeke): opens the customisation screen for the
 * product, with the chosen variant when there is one.
 */
public final class CustomizeClickListener implements View.OnClickListener {
    public final Theme1ProductDetailActivity activity;
    public final String productId;

    public CustomizeClickListener(Theme1ProductDetailActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CustomizeProductDetailActivity.class);
        intent.putExtra("productId", productId);
        if (activity.getSelectedVariant() != null) {
            // The selected variant's productId field is wrapped in an EntityId and reduced by
            // AppUtils.getVariantId. The result is sent as a String under "chooseVariant".
            intent.putExtra("chooseVariant", String.valueOf(AppUtils.getVariantId(new EntityId(activity.getSelectedVariant().productId))));
        }
        activity.startActivity(intent);
    }
}
