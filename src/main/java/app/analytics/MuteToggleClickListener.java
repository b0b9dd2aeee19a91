/*
 * Click handler that switches an ExoPlayer's volume and then loads the matching mute or unmute
 * icon into muteIcon with Glide, using the container's context. Any volume above zero counts as
 * unmuted.
 */
package app.analytics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belrito.R;

public final class MuteToggleClickListener implements View.OnClickListener {
    public final ViewGroup container;
    public final com.google.android.exoplayer2.ExoPlayer player;
    public final ImageView muteIcon;

    @Override
    public final void onClick(View view) {
        com.google.android.exoplayer2.ExoPlayer player = this.player;
        ViewGroup container = this.container;
        ImageView muteIcon = this.muteIcon;
        // Toggle between muted and full volume
        player.setVolume(player.getVolume() > 0.0f ? 0.0f : 1.0f);
        RequestManager imgLdr = Glide.with(container.getContext());
        // The icon follows the volume after the change. Volume 0.4 becomes 0, so video_mute_btn
        // shows; volume 0 becomes 1, so video_unmute_btn shows.
        RequestBuilder ldrReq = imgLdr.load(player.getVolume() > 0.0f ? R.drawable.video_unmute_btn : R.drawable.video_mute_btn);
        ldrReq.apply(new RequestOptions());
        // DiskCacheStrategy.ALL keeps both the source data and the decoded resource in Glide's
        // disk cache.
        ldrReq.diskCacheStrategy(DiskCacheStrategy.ALL);
        ldrReq.into(muteIcon);
    }

    public MuteToggleClickListener(com.google.android.exoplayer2.ExoPlayer w2Var, ViewGroup viewGroup, ImageView imageView) {
        player = w2Var;
        container = viewGroup;
        muteIcon = imageView;
    }
}
