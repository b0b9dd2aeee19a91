// Stand-in for an internal of the UXCam SDK (not served by Maven Central): takes a captured frame,
// keeps it as the latest, and then runs the callback given with it.
package com.uxcam.internals;

import android.graphics.Bitmap;

public class fn {
    private Bitmap lastFrame;

    public static void b(fn recorder, Bitmap bitmap, cj callback) {
        recorder.lastFrame = bitmap;
        if (callback != null) {
            callback.a();
        }
    }

    public Bitmap getLastFrame() {
        return lastFrame;
    }
}
