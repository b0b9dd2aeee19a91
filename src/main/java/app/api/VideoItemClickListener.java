/*
 * Starts playback of one product media item when tapped. External videos open in a dedicated
 * activity, which receives their URL. Anything else prepares the given player and posts a
 * HidePagerIndicatorEvent on the EventBus. It then rewinds to 0 if the position has reached the
 * duration, and sets play-when-ready.
 */
package app.api;

import android.content.Intent;
import android.view.View;

import events.HidePagerIndicatorEvent;

import com.belrito.base.activity.ExternalVideoActivity;
import com.belrito.base.adapter.ProductDetailImagePagerAdapter;
import com.belrito.base.model.Media;

import org.greenrobot.eventbus.EventBus;

public class VideoItemClickListener implements View.OnClickListener {
    public final ProductDetailImagePagerAdapter adapter;
    public final Media media;
    public final com.google.android.exoplayer2.ExoPlayer player;

    public VideoItemClickListener(ProductDetailImagePagerAdapter adapter, Media media, com.google.android.exoplayer2.ExoPlayer simpleExoPlayerAlt) {
        this.adapter = adapter;
        this.media = media;
        this.player = simpleExoPlayerAlt;
    }

    @Override
    public void onClick(View view) {
        if (media.getMediaContentType() != null && media.getMediaContentType().equals("EXTERNAL_VIDEO")){
            Intent intent = new Intent(adapter.activity, ExternalVideoActivity.class);
            intent.putExtra("url", media.getUrl());
            adapter.activity.startActivity(intent);
        } else {
            player.prepare();
            EventBus.getDefault().post(new HidePagerIndicatorEvent());
            // restart from the beginning once playback has reached the end
            if (player.getDuration() <= player.getCurrentPosition()){
                player.seekTo(0L);
            }
            player.setPlayWhenReady(true);
        }
    }
}
