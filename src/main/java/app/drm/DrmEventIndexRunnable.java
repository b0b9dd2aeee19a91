/*
 * Reports a DRM session acquisition to a listener when run, using the stored dispatcher's window
 * index and media period id.
 */
package app.drm;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class DrmEventIndexRunnable implements Runnable {
    public final DrmSessionEventListener.EventDispatcher event;
    public final DrmSessionEventListener owner;
    public final int index;

    public DrmEventIndexRunnable(DrmSessionEventListener.EventDispatcher event, DrmSessionEventListener owner, int index) {
        this.event = event;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        DrmSessionEventListener.EventDispatcher event = this.event;
        DrmSessionEventListener owner = this.owner;
        int index = this.index;
        // Both overloads are called in turn, the second with the stored index, so a listener
        // overriding both receives the event twice.
        owner.onDrmSessionAcquired(event.windowIndex, event.mediaPeriodId);
        owner.onDrmSessionAcquired(event.windowIndex, event.mediaPeriodId, index);
    }
}
