package app.callback3;

/**
 * Gives access to a uid together with its timeline.
 */
public interface PeriodHolder {
    /**
     * Read together with getTimeline. The uid and timeline form a pair.
     */
    Object getUid();

    com.google.android.exoplayer2.Timeline getTimeline();
}
