package app.drm;

import com.google.android.exoplayer2.drm.b_2;

/**
 * Calls P and then j with the same event fields. Only j receives the index.
 */
public final class DrmEventIndexRunnable implements Runnable {
    public final b_2.a_2 event;
    public final b_2 owner;
    public final int index;

    public DrmEventIndexRunnable(b_2.a_2 event, b_2 owner, int index) {
        this.event = event;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void run() {
        b_2.a_2 event = this.event;
        b_2 owner = this.owner;
        int index = this.index;
        owner.P(event.a, event.b);
        owner.j(event.a, event.b, index);
    }
}
