package app.callback2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Delivers a position change with its reason index.
 */
public final class TrackChangeEvent implements ListenerSet.Event {
    public final AnalyticsListener.a_2 eventTime;
    public final int index;
    public final Player.f_2 oldPosition;
    public final Player.f_2 newPosition;

    public TrackChangeEvent(AnalyticsListener.a_2 eventTime, int index, Player.f_2 oldPosition, Player.f_2 newPosition) {
        this.eventTime = eventTime;
        this.index = index;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object receiver) {
        AnalyticsListener.a_2 eventTime = this.eventTime;
        int i = this.index;
        Player.f_2 oldPosition = this.oldPosition;
        Player.f_2 newPosition = this.newPosition;
        AnalyticsListener listener = (AnalyticsListener) receiver;
        // The index-only callback runs before the full old/new position callback; both get the
        // same index.
        listener.m(eventTime, i);
        listener.X(eventTime, oldPosition, newPosition, i);
    }
}
