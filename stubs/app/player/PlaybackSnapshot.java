// Stand-in for ExoPlayer's PlaybackInfo (package-private in the library): the playback state that a
// player listener is told about (Player.STATE_IDLE, STATE_BUFFERING, STATE_READY or STATE_ENDED).
package app.player;

public final class PlaybackSnapshot {
    /**
     * ExoPlayer's PlaybackInfo names this playbackState and carries much more, such as the
     * timeline and playback positions.
     */
    public final int state;

    public PlaybackSnapshot(int state) {
        this.state = state;
    }
}
