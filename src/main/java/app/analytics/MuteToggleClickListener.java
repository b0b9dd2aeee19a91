package app.analytics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableRes;

/**
 * Toggles the player between muted (0) and full volume (1) and swaps the icon to match.
 */
public final class MuteToggleClickListener implements View.OnClickListener {
    public final ViewGroup container;
    public final com.google.android.exoplayer2.w_2 player;
    public final ImageView muteIcon;

    @Override
    public final void onClick(View view) {
        com.google.android.exoplayer2.w_2 player = this.player;
        ViewGroup container = this.container;
        ImageView muteIcon = this.muteIcon;
        // Toggle between muted and full volume
        player.l0(player.A > 0.0f ? 0.0f : 1.0f);
        RequestManager imgLdr = Glide.with(container.getContext());
        // Volume is read again after the change, so the icon shows the new state: volume above 0
        // shows the unmute drawable, 0 shows the mute drawable.
        RequestBuilder ldrReq = imgLdr.load(player.A > 0.0f ? DrawableRes.video_unmute_btn : DrawableRes.video_mute_btn);
        ldrReq.apply(new RequestOptions());
        // Caches every form of the icon so repeated toggles reload from cache.
        ldrReq.diskCacheStrategy(DiskCacheStrategy.ALL);
        ldrReq.into(muteIcon);
    }

    public MuteToggleClickListener(com.google.android.exoplayer2.w_2 w2Var, ViewGroup viewGroup, ImageView imageView) {
        player = w2Var;
        container = viewGroup;
        muteIcon = imageView;
    }
}
