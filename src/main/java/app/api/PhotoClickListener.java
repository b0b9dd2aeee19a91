/*
 * Opens the photo viewer for the adapter's product at this listener's page position when tapped,
 * provided the viewer activity class can be resolved.
 */
package app.api;

import android.content.Intent;
import android.view.View;

import app.analytics.AppUtils;

import com.belrito.base.adapter.ProductDetailImagePagerAdapter;

public final class PhotoClickListener implements View.OnClickListener {
    public final ProductDetailImagePagerAdapter adapter;
    public final int position;

    public PhotoClickListener(ProductDetailImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Class activityClass = AppUtils.getActivityClass("showPhoto", false);
        // A null class from getActivityClass makes the tap do nothing.
        if (activityClass != null) {
            Intent intent = new Intent(adapter.activity, activityClass);
            intent.putExtra("productId", adapter.product.getId());
            intent.putExtra("position", position);
            intent.putExtra("price", "");
            intent.putExtra("salePrice", (String) null);
            // Started for a result with request code 1, so the hosting activity's onActivityResult
            // receives the viewer's reply under that code.
            adapter.activity.startActivityForResult(intent, 1);
        }
    }
}
