/*
 * Holds an event time, a discontinuity reason, and the old and new positions. invoke reports a
 * position discontinuity to each analytics listener through both overloads.
 */
package app.callback2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import com.google.android.exoplayer2.util.ListenerSet;

public final class TrackChangeEvent implements ListenerSet.Event {
    public final AnalyticsListener.EventTime eventTime;
    public final int index;
    public final Player.PositionInfo oldPosition;
    public final Player.PositionInfo newPosition;

    public TrackChangeEvent(AnalyticsListener.EventTime eventTime, int index, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        this.eventTime = eventTime;
        this.index = index;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object receiver) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        int i = this.index;
        Player.PositionInfo oldPosition = this.oldPosition;
        Player.PositionInfo newPosition = this.newPosition;
        AnalyticsListener listener = (AnalyticsListener) receiver;
        // The reason-only overload fires first and then the overload with both positions, so a
        // listener that implements both receives two calls for one discontinuity.
        listener.onPositionDiscontinuity(eventTime, i);
        listener.onPositionDiscontinuity(eventTime, oldPosition, newPosition, i);
    }
}
