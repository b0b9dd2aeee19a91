package events;

import com.belrito.base.model.Media;

/** Posted to play a product video on the whole screen from the given position (ms). */
public class VideoFullscreenEvent {
    public final Media media;
    public final long position;

    public VideoFullscreenEvent(Media media, long position) {
        this.media = media;
        this.position = position;
    }
}
