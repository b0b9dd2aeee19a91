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

    /** The field, looked up once: the callbacks read it on every player event. */
    private static final class Holder {
        static final Field FIELD;

        static {
            try {
                FIELD = DefaultAnalyticsCollector.class.getDeclaredField("eventTimes");
                FIELD.setAccessible(true);
            } catch (NoSuchFieldException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static SparseArray<AnalyticsListener.EventTime> eventTimes(DefaultAnalyticsCollector collector) {
        try {
            return (SparseArray<AnalyticsListener.EventTime>) Holder.FIELD.get(collector);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
