// Stand-in for an internal of the UXCam SDK (not served by Maven Central): the screen recorder that
// receives the frames its capture callbacks deliver; it keeps the latest one.
package com.uxcam.internals;

import android.graphics.Bitmap;

public class ga_2 {
    private Bitmap lastFrame;

    public static void b(ga_2 recorder, ej callback, Bitmap bitmap) {
        recorder.lastFrame = bitmap;
    }

    public Bitmap getLastFrame() {
        return lastFrame;
    }
}
