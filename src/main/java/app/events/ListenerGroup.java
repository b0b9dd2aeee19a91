/*
 * Adapts two ExoPlayer listener-set callback types to the app's own names. Because FlagsCallback
 * supplies invoke by default, an implementer writes only onPlayerEvent.
 */
package app.events;

import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * ExoPlayer's ListenerSet events under the names the app's merged callbacks implement: an Action is
 * run for each listener; a FlagsCallback runs for each listener once an iteration ends, with the
 * flags of the events that were sent.
 */
public final class ListenerGroup {
    private ListenerGroup() {
    }

    /** ListenerSet.Event: invoke(listener). */
    public interface Action extends ListenerSet.Event<Object> {
    }

    /** ListenerSet.IterationFinishedEvent: onPlayerEvent() is its invoke(listener, flags). */
    public interface FlagsCallback extends ListenerSet.IterationFinishedEvent<Object> {
        void onPlayerEvent(Object listener, FlagSet flags);

        @Override
        default void invoke(Object listener, FlagSet flags) {
            // Forwards the listener and flags unchanged, so each ListenerSet call reaches
            // onPlayerEvent.
            onPlayerEvent(listener, flags);
        }
    }
}
