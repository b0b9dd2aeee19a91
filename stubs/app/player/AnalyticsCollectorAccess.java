// Stand-in for a private part of ExoPlayer that the app's merged callbacks touch: the event times that
// DefaultAnalyticsCollector keeps per event (its field eventTimes, private in the library).
package app.player;

import android.util.SparseArray;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;

import java.lang.reflect.Field;

public final class AnalyticsCollectorAccess {
    private AnalyticsCollectorAccess() {
    }

    @SuppressWarnings("unchecked")
    public static SparseArray<AnalyticsListener.EventTime> eventTimes(DefaultAnalyticsCollector collector) {
        try {
            Field field = DefaultAnalyticsCollector.class.getDeclaredField("eventTimes");
            field.setAccessible(true);
            return (SparseArray<AnalyticsListener.EventTime>) field.get(collector);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
