package app.drm;

import android.util.Log;

import app.analytics.AppDialogs;
import app.camera.CameraInstance;
import app.camera.PreviewCallback;
import app.concurrent.QueuedTask;
import app.view.ApiModels;

import com.facebook.login.s_2;
import com.google.android.exoplayer2.drm.b_2;
import com.belrito.base.fragment.CommonShippingFragment;

/**
 * The types of first and second depend on kind. A mismatch throws ClassCastException in run.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                b_2.a_2 dispatcher = (b_2.a_2) first;
                ((b_2) second).L(dispatcher.a, dispatcher.b);
                return;
            case 1:
                CameraInstance camera = (CameraInstance) first;
                PreviewCallback callback = (PreviewCallback) second;
                // When the camera is closed the request is logged and skipped, and the callback is
                // never queued.
                if (!camera.open) {
                    Log.d("d", "Camera is closed, not requesting preview");
                    return;
                } else {
                    // The request is queued on the camera's own thread instead of running here.
                    camera.cameraThread.enqueue(new QueuedTask(camera, callback, 2));
                    return;
                }
            // Any kind other than 0 or 1 takes this path. It opens a dialog built from the
            // fragment and the chosen rate.
            default:
                CommonShippingFragment commonShippingFragment = (CommonShippingFragment) first;
                ApiModels.ShippingOption rate = (ApiModels.ShippingOption) second;
                int instanceCount = CommonShippingFragment.instanceCount;
                new AppDialogs(commonShippingFragment.getHostContext()).show(new s_2(commonShippingFragment, rate, 2), true, null);
                return;
        }
    }
}
