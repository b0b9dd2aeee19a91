package app.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.a0_2
import com.google.android.exoplayer2.b0_2
import com.google.android.exoplayer2.p_2
import com.google.android.exoplayer2.t_2
import com.google.android.exoplayer2.ui.PlayerView
import j4.j0_2
import w4.j_2
import w4.l_2

/**
 * Listener that swaps the poster, placeholder and overlay views as playback starts and ends; every
 * other player event is ignored.
 */
class PlaybackViewListener(
    val overlayLayout: RelativeLayout,
    val posterImage: ImageView,
    val placeholderImage: ImageView,
    val playerView: PlayerView,
    val controlsImage: ImageView
) : Player.c_2 {
    override fun A(metadata: MediaMetadata) {
    }

    override fun D(flag: Boolean) {
    }

    override fun E(player: Player, events: Player.d_2) {
    }

    /**
     * Player state 4 is the ended state, so the overlay is hidden once playback finishes; the
     * play-when-ready flag is not consulted.
     */
    override fun J(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == 4) {
            overlayLayout.visibility = View.GONE
        }
    }

    override fun R(item: p_2, reason: Int) {
    }

    override fun W(parameters: l_2) {
    }

    override fun b0(flag: Boolean, reason: Int) {
    }

    override fun d0(info: t_2) {
    }

    override fun f(oldPosition: Player.f_2, newPosition: Player.f_2, reason: Int) {
    }

    override fun g(state: Int) {
    }

    override fun g0(error: PlaybackException) {
    }

    override fun h(flag: Boolean) {
    }

    override fun i(reason: Int) {
    }

    override fun k(trackGroups: j0_2, selections: j_2) {
    }

    /**
     * Posters are hidden only once playback really starts, but the overlay, controls and
     * tap-to-hide behaviour are switched on for every change, including pauses.
     */
    override fun k0(isPlaying: Boolean) {
        if (isPlaying) {
            posterImage.visibility = View.GONE
            placeholderImage.visibility = View.GONE
        }
        playerView.controllerHideOnTouch = true
        overlayLayout.visibility = View.VISIBLE
        controlsImage.visibility = View.VISIBLE
    }

    override fun n(parameters: b0_2) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun p(flag: Boolean) {
    }

    override fun q() {
    }

    override fun r(error: PlaybackException) {
    }

    override fun s(commands: Player.b_2) {
    }

    override fun u(timeline: a0_2, reason: Int) {
    }

    override fun w(state: Int) {
    }
}
