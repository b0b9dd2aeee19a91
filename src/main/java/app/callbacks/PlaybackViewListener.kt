/*
 * Reacts to ExoPlayer events by swapping a video's static images for the live player. When
 * playback starts, the poster and placeholder images are hidden. On every playing-state change,
 * the overlay and the controls image are shown. When the player reports state 4, the overlay is
 * hidden again. Only onIsPlayingChanged and onPlayerStateChanged act; every other listener method
 * has an empty body, so those events are ignored. The five views come in at construction, and the
 * listener changes only their visibility and the player view's hide-on-touch setting.
 */
package app.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline as a0_2
import com.google.android.exoplayer2.Tracks as b0_2
import com.google.android.exoplayer2.MediaItem as p_2
import com.google.android.exoplayer2.PlaybackParameters as t_2
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.source.TrackGroupArray as j0_2
import com.google.android.exoplayer2.trackselection.TrackSelectionArray as j_2
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters as l_2

class PlaybackViewListener(
    val overlayLayout: RelativeLayout,
    val posterImage: ImageView,
    val placeholderImage: ImageView,
    val playerView: PlayerView,
    val controlsImage: ImageView
) : Player.Listener {
    override fun onMediaMetadataChanged(metadata: MediaMetadata) {
    }

    override fun onIsLoadingChanged(flag: Boolean) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Any other state leaves the overlay as it is.
        if (playbackState == 4) {
            overlayLayout.visibility = View.GONE
        }
    }

    override fun onMediaItemTransition(item: p_2?, reason: Int) {
    }

    override fun onTrackSelectionParametersChanged(parameters: l_2) {
    }

    override fun onPlayWhenReadyChanged(flag: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(info: t_2) {
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    }

    override fun onPositionDiscontinuity(state: Int) {
    }

    /**
     * An empty body: the views keep their current state after a playback error.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onSkipSilenceEnabledChanged(flag: Boolean) {
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {
    }

    fun k(trackGroups: j0_2, selections: j_2) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // When isPlaying is false the images keep their visibility, but the lines below still run,
        // so the overlay and controls become visible on both start and stop.
        if (isPlaying) {
            posterImage.visibility = View.GONE
            placeholderImage.visibility = View.GONE
        }
        // Set again on every call, so the controller hides when the player view is tapped.
        playerView.controllerHideOnTouch = true
        overlayLayout.visibility = View.VISIBLE
        controlsImage.visibility = View.VISIBLE
    }

    override fun onTracksChanged(parameters: b0_2) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(flag: Boolean) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onAvailableCommandsChanged(commands: Player.Commands) {
    }

    override fun onTimelineChanged(timeline: a0_2, reason: Int) {
    }

    /**
     * An empty body, so state changes reach this class only through onPlayerStateChanged.
     */
    override fun onPlaybackStateChanged(state: Int) {
    }
}
