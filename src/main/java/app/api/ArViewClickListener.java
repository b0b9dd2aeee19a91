/*
 * Opens the product's media item at this listener's position in Google's Scene Viewer in AR-only
 * mode. It does this by firing a VIEW intent whose data URI carries that media's URL as the file
 * parameter.
 */
package app.api;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrito.base.adapter.ProductDetailImagePagerAdapter;
import com.belrito.base.model.Media;

public final class ArViewClickListener implements View.OnClickListener {
    public final ProductDetailImagePagerAdapter adapter;
    public final int position;

    public ArViewClickListener(ProductDetailImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // The URL is read when the tap happens, so the adapter's product must still hold at least
        // position + 1 media entries at that moment.
        intent.setData(Uri.parse("https://arvr.google.com/scene-viewer/1.0").buildUpon()
                .appendQueryParameter("file", ((Media) adapter.product.getMedia().get(position)).getUrl())
                .appendQueryParameter("mode", "ar_only")
                .build());
        adapter.activity.startActivity(intent);
    }
}
