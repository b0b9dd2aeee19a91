/*
 * Delivers a stored exception to a DRM session listener's onDrmSessionManagerError when run,
 * passing the window index and media period id taken from the stored dispatcher.
 */
package app.drm;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

public final class DrmErrorRunnable implements Runnable {
    /**
     * Only its window index and media period id are read; the dispatcher itself is not called.
     */
    public final DrmSessionEventListener.EventDispatcher event;
    public final DrmSessionEventListener owner;
    public final Exception error;

    public DrmErrorRunnable(DrmSessionEventListener.EventDispatcher event, DrmSessionEventListener owner, Exception error) {
        this.event = event;
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        DrmSessionEventListener.EventDispatcher event = this.event;
        DrmSessionEventListener owner = this.owner;
        Exception error = this.error;
        owner.onDrmSessionManagerError(event.windowIndex, event.mediaPeriodId, error);
    }
}
