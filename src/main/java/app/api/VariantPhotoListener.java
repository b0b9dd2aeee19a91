/*
 * Opens the photo viewer for a product from the variant picker, starting at the selected media
 * item. It finds the index of the media whose URL equals the selected media's URL and keeps it in
 * the shared one-element array. That index becomes the start position unless no variant is
 * selected.
 */
package app.api;

import android.content.Intent;
import android.view.View;

import com.belrito.base.adapter.VariantAdapter;
import com.belrito.base.model.Media;

import app.analytics.AppUtils;

import io.realm.RealmList;

public final class VariantPhotoListener implements View.OnClickListener {
    public final VariantAdapter.VariantItemAdapter adapter;
    public final RealmList mediaList;
    public final int[] intArray;

    public VariantPhotoListener(VariantAdapter.VariantItemAdapter variantItemAdapter, RealmList mediaList,
                         int[] intArray) {
        this.adapter = variantItemAdapter;
        this.mediaList = mediaList;
        this.intArray = intArray;
    }

    @Override
    public final void onClick(View view) {
        // The loop does not stop at a match, so with duplicate URLs the last match wins. With no
        // match, the array keeps whatever value it held before.
        for (Media media : (RealmList<Media>) mediaList) {
            if (media.getUrl().equals(adapter.this$0.selectedMedia.getUrl())) {
                intArray[0] = mediaList.indexOf(media);
            }
        }
        Class activityClass = AppUtils.getActivityClass("showPhoto", false);
        Intent intent = new Intent(adapter.context, activityClass);
        intent.putExtra("productId", adapter.this$0.product.getId());
        intent.putExtra("from", "chooseVariant");
        // With no variant selected, the viewer starts at 0 whatever the loop found.
        if (adapter.this$0.selectedVariants.size() == 0) {
            intent.putExtra("position", 0);
        } else {
            intent.putExtra("position", intArray[0]);
        }
        adapter.context.startActivity(intent);
    }
}
