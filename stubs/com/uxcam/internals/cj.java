// Stand-in for an internal of the UXCam SDK (not served by Maven Central), which the app's merged
// ReviewSubmitCallback implements: a callback run once a captured frame has been handled.
package com.uxcam.internals;

public interface cj {
    void a();
}
