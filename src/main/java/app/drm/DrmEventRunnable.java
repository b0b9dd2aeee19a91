package app.drm;

import com.google.android.exoplayer2.drm.b_2;

/**
 * Passes the event's a and b fields as the first two arguments.
 */
public final class DrmEventRunnable implements Runnable {
    public final b_2.a_2 event;
    public final b_2 owner;

    public DrmEventRunnable(b_2.a_2 event, b_2 owner) {
        this.event = event;
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.X(event.a, event.b);
    }
}
