/*
 * On every source refresh, calls e(22) on the n member of the player's d, cast to k_2. The
 * refreshed source and the new timeline are not read.
 */
package app.callback3;

import app.media.MediaProvider;

public final class PlayerEventListener implements MediaProvider.SourceCaller {
    public final com.google.android.exoplayer2.r_2 player;

    public PlayerEventListener(com.google.android.exoplayer2.r_2 player) {
        this.player = player;
    }

    @Override
    public final void onSourceRefreshed(MediaProvider source, com.google.android.exoplayer2.a0_2 timeline) {
        ((com.google.android.exoplayer2.k_2) player.d).n.e(22);
    }
}
