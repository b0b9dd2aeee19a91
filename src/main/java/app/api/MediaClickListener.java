/*
 * Handles a tap on one product media item in the pager. External videos open in a dedicated
 * activity, which receives their URL. Any other media is announced on the default EventBus as a
 * fullscreen request at position 0.
 */
package app.api;

import android.content.Intent;
import android.view.View;

import events.VideoFullscreenEvent;

import com.belrito.base.activity.ExternalVideoActivity;
import com.belrito.base.adapter.ProductDetailImagePagerAdapter;
import com.belrito.base.model.Media;

import org.greenrobot.eventbus.EventBus;

public final class MediaClickListener implements View.OnClickListener {
    public final ProductDetailImagePagerAdapter adapter;
    public final int position;

    public MediaClickListener(ProductDetailImagePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The null check comes first, so media without a content type falls to the event branch
        // instead of throwing.
        if (((Media) adapter.product.getMedia().get(position)).getMediaContentType() != null
                && ((Media) adapter.product.getMedia().get(position)).getMediaContentType().equals("EXTERNAL_VIDEO")) {
            Intent intent = new Intent(adapter.activity, ExternalVideoActivity.class);
            intent.putExtra("url", ((Media) adapter.product.getMedia().get(position)).getUrl());
            adapter.activity.startActivity(intent);
        } else {
            VideoFullscreenEvent mediaPlayEvent = new VideoFullscreenEvent();
            mediaPlayEvent.media = (Media) adapter.product.getMedia().get(position);
            // The event carries position 0, whereas VideoPlayClickListener sends the player's
            // current position.
            mediaPlayEvent.position = 0L;
            EventBus.getDefault().post(mediaPlayEvent);
        }
    }
}
