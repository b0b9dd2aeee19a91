package app.analytics2

/** An enum representing different reasons for triggering a flush call */
enum class FlushReason {
    /** Flushes invoked explicitly */
    EXPLICIT,

    /** Flushes invoked implicitly by the timer */
    TIMER,

    /** Flushes invoked because of session change */
    SESSION_CHANGE,

    /** Flushes invoked when loading persisted events */
    PERSISTED_EVENTS,

    /** Flushes invoked when the event threshold is reached */
    EVENT_THRESHOLD,

    /** Flushes invoked by an eager flushing event */
    EAGER_FLUSHING_EVENT
}
