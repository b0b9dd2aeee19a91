package app.drm;

import com.google.android.exoplayer2.drm.b_2;

/**
 * Passes the event's a and b fields, followed by the stored error, unchanged.
 */
public final class DrmErrorRunnable implements Runnable {
    public final b_2.a_2 event;
    public final b_2 owner;
    public final Exception error;

    public DrmErrorRunnable(b_2.a_2 event, b_2 owner, Exception error) {
        this.event = event;
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void run() {
        b_2.a_2 event = this.event;
        b_2 owner = this.owner;
        Exception error = this.error;
        owner.m(event.a, event.b, error);
    }
}
