/*
 * Mutable event: media and position are public fields set after construction, and playerView is
 * either passed in or left null by the no-argument constructor.
 */
package events;

import android.view.View;

import com.belrito.base.model.Media;

/**
 * Posted to play a product video on the whole screen from the given position (ms); playerView is the
 * inline player it was playing in, when there is one.
 */
public class VideoFullscreenEvent {
    public Media media;
    public long position;
    public View playerView;

    public VideoFullscreenEvent() {
    }

    public VideoFullscreenEvent(View playerView) {
        this.playerView = playerView;
    }
}
