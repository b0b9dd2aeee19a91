/*
 * Hands an inline video over to fullscreen. On tap it pauses the player, then posts a
 * VideoFullscreenEvent on the default EventBus carrying the player view, the media and the paused
 * position.
 */
package app.api;

import android.view.View;

import events.VideoFullscreenEvent;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belrito.base.model.Media;

import org.greenrobot.eventbus.EventBus;

public final class VideoPlayClickListener implements View.OnClickListener {
    public final PlayerView playerView;
    public final Media media;
    public final com.google.android.exoplayer2.ExoPlayer player;

    public VideoPlayClickListener(PlayerView playerView, Media media,
                                  com.google.android.exoplayer2.ExoPlayer simpleExoPlayerAlt) {
        this.playerView = playerView;
        this.media = media;
        this.player = simpleExoPlayerAlt;
    }

    @Override
    public final void onClick(View view) {
        VideoFullscreenEvent mediaPlayEvent = new VideoFullscreenEvent(playerView);
        mediaPlayEvent.media = media;
        // Pausing first fixes the position read on the next line, so the event holds the point
        // where inline playback stopped.
        player.pause();
        mediaPlayEvent.position = player.getCurrentPosition();
        EventBus.getDefault().post(mediaPlayEvent);
    }
}
