/*
 * Tells a DRM session listener that keys were loaded, passing the stored dispatcher's window index
 * and media period id when run.
 */
package app.drm;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class DrmEventRunnable implements Runnable {
    public final DrmSessionEventListener.EventDispatcher event;
    public final DrmSessionEventListener owner;

    public DrmEventRunnable(DrmSessionEventListener.EventDispatcher event, DrmSessionEventListener owner) {
        this.event = event;
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.onDrmKeysLoaded(event.windowIndex, event.mediaPeriodId);
    }
}
