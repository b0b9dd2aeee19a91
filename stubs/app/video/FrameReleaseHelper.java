// Stand-in for the private parts of ExoPlayer's VideoFrameReleaseHelper that the app's merged
// app.adapter.ResultHandler (its display-listener branch, a copy of the library's lambda) touches:
// the display's refresh period and vsync offset, and the listener told when the display changes.
package app.video;

import android.view.Display;

public final class FrameReleaseHelper {
    /** Nanoseconds between two vsyncs of the display; C.TIME_UNSET while unknown. */
    public long refreshPeriodNs = -9223372036854775807L;
    /** How long before a vsync a frame is released, in nanoseconds; C.TIME_UNSET while unknown. */
    public long vsyncOffsetNs = -9223372036854775807L;

    /** Watches the default display. */
    public static final class DisplayHelper {
        private DisplayHelper() {
        }

        /** Told the display (or null when it cannot be had) when it is first known and when it changes. */
        public interface Listener {
            void updateRefreshRate(Display display);
        }
    }
}
