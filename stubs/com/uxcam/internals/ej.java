// Stand-in for an internal of the UXCam SDK (not served by Maven Central), which the app's merged
// DialogCallback implements: a callback that receives a captured screen frame.
package com.uxcam.internals;

import android.graphics.Bitmap;

public interface ej {
    void a(Bitmap bitmap);
}
