/*
 * Runs one of three deferred actions chosen by kind, casting first and second to the types that
 * kind needs: kind 0 tells a DRM listener that keys were restored, passing the dispatcher's window
 * index and media period id; kind 1 asks a camera for a preview frame, but only while the camera
 * is open; any other kind shows a no-internet dialog for a shipping fragment and its selected
 * rate.
 */
package app.drm;

import android.util.Log;

import app.analytics.AppDialogs;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.PreviewCallback;
import app.view.ApiModels;

import com.facebook.login.s_2;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.belrito.base.fragment.CommonShippingFragment;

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
        // The casts below hold only when kind matches the pair given to the constructor; a
        // mismatched pair throws ClassCastException when run.
        switch (kind) {
            case 0:
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) first;
                ((DrmSessionEventListener) second).onDrmKeysRestored(dispatcher.windowIndex, dispatcher.mediaPeriodId);
                return;
            case 1:
                CameraInstance camera = (CameraInstance) first;
                PreviewCallback callback = (PreviewCallback) second;
                // On a closed camera the callback is never passed on, so this run produces no
                // preview for it.
                if (!camera.isOpen()) {
                    Log.d("d", "Camera is closed, not requesting preview");
                    return;
                } else {
                    camera.requestPreview(callback);
                    return;
                }
            default:
                CommonShippingFragment commonShippingFragment = (CommonShippingFragment) first;
                ApiModels.ShippingOption rate = (ApiModels.ShippingOption) second;
                int instanceCount = CommonShippingFragment.REQUEST_CODE;
                // The fragment supplies the dialog's context, and the same fragment and rate, with
                // 2, are wrapped into the dialog's first argument.
                new AppDialogs(commonShippingFragment.getHostContext()).showNoInternetDialog(new s_2(commonShippingFragment, rate, 2), true, null);
                return;
        }
    }
}
