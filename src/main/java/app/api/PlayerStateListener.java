/*
 * Keeps a product video's overlay views in step with an ExoPlayer instance by reacting to two
 * player callbacks and ignoring the rest. When playing starts, it hides the thumbnail and
 * placeholder. On every playing-state change, it turns on hide-on-touch for the controller and
 * shows the progress layout. When the two-argument state callback reports state 4, it shows the
 * placeholder again and hides the progress layout.
 */
package app.api;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.belrito.base.adapter.ProductDetailImagePagerAdapter;

/**
 * Every other listener callback has an empty body, so those events change no views.
 */
public class PlayerStateListener implements Player.Listener {
    /**
     * Shown again on state 4 and hidden once playing starts.
     */
    public final ImageView placeholderView;
    /**
     * Made visible on every playing-state change; only the state-4 path hides it.
     */
    public final RelativeLayout progressLayout;
    public final ImageView thumbView;
    public final PlayerView playerView;

    public PlayerStateListener(ProductDetailImagePagerAdapter adapter, ImageView placeholderView, RelativeLayout progressLayout, ImageView thumbView, PlayerView playerView) {
        this.placeholderView = placeholderView;
        this.progressLayout = progressLayout;
        this.thumbView = thumbView;
        this.playerView = playerView;
    }

    @Override
    public void onPlayerStateChanged(boolean z, int i) {
        // The boolean argument is ignored; only state 4 changes the views.
        if (i == 4) {
            placeholderView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean z) {
        // Thumbnail and placeholder are hidden only when playing begins. Stopping does not bring
        // them back; state 4 restores only the placeholder.
        if (z) {
            thumbView.setVisibility(View.GONE);
            placeholderView.setVisibility(View.GONE);
        }
        // Set on every change, whether playing started or stopped.
        playerView.setControllerHideOnTouch(true);
        // Shown on both start and stop of playing, so the progress layout stays up until state 4
        // arrives.
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTrackSelectionParametersChanged(com.google.android.exoplayer2.trackselection.TrackSelectionParameters l_2) {

    }

    @Override
    public void onIsLoadingChanged(boolean z) {

    }

    @Override
    public void onPlayWhenReadyChanged(boolean z, int i) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean z) {

    }

    @Override
    public void onRenderedFirstFrame() {

    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands b_2) {

    }

    @Override
    public void onEvents(Player player, Player.Events d_2) {

    }

    @Override
    public void onTimelineChanged(com.google.android.exoplayer2.Timeline a0_2, int i) {

    }

    @Override
    public void onMediaItemTransition(com.google.android.exoplayer2.MediaItem p_2, int i) {

    }

    // onTracksChanged(TrackGroupArray, TrackSelectionArray) is gone from ExoPlayer 2.19; kept unused.
    public void k(com.google.android.exoplayer2.source.TrackGroupArray j0_2, com.google.android.exoplayer2.trackselection.TrackSelectionArray j_2) {

    }

    @Override
    public void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters t_2) {

    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public void onPlayerError(PlaybackException playbackException) {

    }

    @Override
    public void onPlayerErrorChanged(PlaybackException playbackException) {

    }

    /**
     * Left empty, so the single-argument state callback has no effect; end handling sits in
     * onPlayerStateChanged.
     */
    @Override
    public void onPlaybackStateChanged(int i) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean z) {

    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {

    }

    @Override
    public void onPositionDiscontinuity(int i) {

    }

    @Override
    public void onRepeatModeChanged(int i) {

    }

    @Override
    public void onTracksChanged(com.google.android.exoplayer2.Tracks b0_2) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo f_2, Player.PositionInfo f_22, int i) {

    }
}
