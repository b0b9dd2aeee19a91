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
 * Shows and hides the placeholder, thumbnail and progress views as playback changes. Every other
 * callback is left empty on purpose.
 */
public class PlayerStateListener implements Player.c_2 {
    public final ImageView placeholderView;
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
    public void J(boolean z, int i) {
        // State 4 is the player's ended state. On ending, the placeholder comes back and the
        // progress layout is hidden.
        if (i == 4) {
            placeholderView.setVisibility(View.VISIBLE);
            progressLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void k0(boolean z) {
        // The thumbnail and placeholder are hidden only when the flag is true. The progress layout
        // and controller setting are applied either way.
        if (z) {
            thumbView.setVisibility(View.GONE);
            placeholderView.setVisibility(View.GONE);
        }
        playerView.setControllerHideOnTouch(true);
        progressLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void W(w4.l_2 l_2) {

    }

    @Override
    public void D(boolean z) {

    }

    @Override
    public void b0(boolean z, int i) {

    }

    @Override
    public void p(boolean z) {

    }

    @Override
    public void q() {

    }

    @Override
    public void s(Player.b_2 b_2) {

    }

    @Override
    public void E(Player player, Player.d_2 d_2) {

    }

    @Override
    public void u(com.google.android.exoplayer2.a0_2 a0_2, int i) {

    }

    @Override
    public void R(com.google.android.exoplayer2.p_2 p_2, int i) {

    }

    @Override
    public void k(j4.j0_2 j0_2, w4.j_2 j_2) {

    }

    @Override
    public void d0(com.google.android.exoplayer2.t_2 t_2) {

    }

    @Override
    public void A(MediaMetadata mediaMetadata) {

    }

    @Override
    public void r(PlaybackException playbackException) {

    }

    @Override
    public void g0(PlaybackException playbackException) {

    }

    @Override
    public void w(int i) {

    }

    @Override
    public void h(boolean z) {

    }

    @Override
    public void i(int i) {

    }

    @Override
    public void g(int i) {

    }

    @Override
    public void onRepeatModeChanged(int i) {

    }

    @Override
    public void n(com.google.android.exoplayer2.b0_2 b0_2) {

    }

    @Override
    public void f(Player.f_2 f_2, Player.f_2 f_22, int i) {

    }
}
