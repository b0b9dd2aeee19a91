/*
 * Immutable snapshot of a media player's state. Each with* method passes every field to the full
 * constructor and replaces only its own arguments, so a change always produces a new instance. The
 * exceptions are the three volatile position fields, which can be written in place. createInitial
 * gives the idle starting point, with an empty timeline and a shared placeholder period id. The
 * returned copy is the result, which @CheckResult flags when a caller ignores it.
 */
package app.callback3;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.common.collect.ImmutableList;

import java.util.List;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;

/**
 * Snapshot of the player state. The copy methods return a new instance with the given values changed.
 */
public final class PlayerState {

    /**
     * Placeholder period id that createInitial uses for both periodId and contentPeriodId. It is
     * built around a fresh Object, so it matches no real period's uid, and every initial state
     * shares it.
     */
    public static final MediaSource.MediaPeriodId EMPTY_PERIOD_ID = new MediaSource.MediaPeriodId(new
            Object());

    public final Timeline timeline;

    /**
     * withUpdatedPosition replaces this id, while withPeriodId leaves it unchanged.
     */
    public final MediaSource.MediaPeriodId periodId;

    /**
     * createInitial stores Long.MIN_VALUE + 1 here, which ExoPlayer uses as C.TIME_UNSET, instead
     * of a real position.
     */
    public final long requestedPositionUs;

    /**
     * 0 in the initial state; only withUpdatedPosition replaces it, using its contentDurationUs
     * argument.
     */
    public final long durationUs;

    /**
     * Player.STATE_IDLE at creation and changed only through withPlaybackState.
     * OnTabSelectedListener reads it for the playback-state callback.
     */
    public final int playbackState;

    /**
     * Null means no error. withPlaybackError is the only copy method that sets or clears it.
     */
    @Nullable
    public final ExoPlaybackException playbackError;

    public final boolean isLoading;

    public final TrackGroupArray trackGroups;

    public final TrackSelectorResult trackSelectorResult;

    /**
     * ImmutableList.of() in the initial state; withUpdatedPosition replaces it together with the
     * track groups and the selector result.
     */
    public final List<Metadata> staticMetadata;

    /**
     * Filled from the constructor's loadingMediaPeriodId parameter. Only withPeriodId replaces it;
     * withUpdatedPosition keeps it while changing periodId.
     */
    public final MediaSource.MediaPeriodId contentPeriodId;

    /**
     * ListenerCallback reads this for the play-when-ready callback. It changes only together with
     * playWhenReadyChangeReason, through withPlayWhenReady.
     */
    public final boolean playWhenReady;

    public final int playWhenReadyChangeReason;

    public final PlaybackParameters playbackParameters;
    // Positions may be updated in place.
    public volatile long positionUs;

    /**
     * Volatile like positionUs, so an in-place write becomes visible to other threads reading this
     * same snapshot.
     */
    public volatile long bufferedPositionUs;

    /**
     * The three volatile positions are written one by one, not as a unit, so a reader may see one
     * already updated and another not yet.
     */
    public volatile long totalBufferedDurationUs;

    public final boolean sleeping;

    public final boolean offloadEnabled;

    /**
     * Parameter order differs from field order. totalBufferedDurationUs comes before
     * bufferedPositionUs, and the loadingMediaPeriodId argument fills contentPeriodId, so every
     * positional call must follow this list.
     */
    public PlayerState(
            Timeline timeline,
            MediaSource.MediaPeriodId periodId,
            long requestedPositionUs,
            long durationUs,
            int playbackState,
            @Nullable ExoPlaybackException playbackError,
            boolean isLoading,
            TrackGroupArray trackGroups,
            TrackSelectorResult trackSelectorResult,
            List<Metadata> staticMetadata,
            MediaSource.MediaPeriodId loadingMediaPeriodId,
            boolean playWhenReady,
            int playWhenReadyChangeReason,
            PlaybackParameters playbackParameters,
            long positionUs,
            long totalBufferedDurationUs,
            long bufferedPositionUs,
            boolean sleeping,
            boolean offloadEnabled) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedPositionUs = requestedPositionUs;
        this.durationUs = durationUs;
        this.playbackState = playbackState;
        this.playbackError = playbackError;
        this.isLoading = isLoading;
        this.trackGroups = trackGroups;
        this.trackSelectorResult = trackSelectorResult;
        this.staticMetadata = staticMetadata;
        this.contentPeriodId = loadingMediaPeriodId;
        this.playWhenReady = playWhenReady;
        this.playWhenReadyChangeReason = playWhenReadyChangeReason;
        this.playbackParameters = playbackParameters;
        this.positionUs = positionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
        this.bufferedPositionUs = bufferedPositionUs;
        this.sleeping = sleeping;
        this.offloadEnabled = offloadEnabled;
    }

    /**
     * Creates an initial state.
     */
    public static PlayerState createInitial(TrackSelectorResult emptyTrackSelectorResult) {
        Timeline timeline = Timeline.EMPTY;
        MediaSource.MediaPeriodId dummyPeriodId = EMPTY_PERIOD_ID;
        // Starts idle, not playing, with no error, zero positions and default playback parameters.
        // The same placeholder id fills both period slots.
        return new PlayerState(
                timeline,
                dummyPeriodId,
                /* requestedPositionUs= */ -9223372036854775807L,
                /* durationUs= */ 0,
                Player.STATE_IDLE,
                /* playbackError= */ null,
                /* isLoading= */ false,
                TrackGroupArray.EMPTY,
                emptyTrackSelectorResult,
                ImmutableList.of(),
                dummyPeriodId,
                /* playWhenReady= */ false,
                /* playWhenReadyChangeReason= */ 0,
                PlaybackParameters.DEFAULT,
                /* positionUs= */ 0,
                /* totalBufferedDurationUs= */ 0,
                /* bufferedPositionUs= */ 0,
                /* sleeping= */ false,
                /* offloadEnabled= */ false);
    }

    /**
     * Returns a copy of the state with {@link #contentPeriodId} set to the given value.
     */
    @CheckResult
    public PlayerState withPeriodId(MediaSource.MediaPeriodId contentPeriodId) {
        // The parameter shadows the field, so the contentPeriodId in the call is the new value,
        // while periodId and every other value are copied from this state.
        return new PlayerState(
                timeline,
                periodId,
                requestedPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                contentPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                positionUs,
                totalBufferedDurationUs,
                bufferedPositionUs,

                sleeping,
                offloadEnabled);
    }

    /**
     * Returns a copy of the state with updated period, positions, tracks and metadata.
     */
    @CheckResult
    public PlayerState withUpdatedPosition(
            MediaSource.MediaPeriodId contentPeriodId,
            long bufferedPositionUs,
            long requestedContentPositionUs,
            long contentDurationUs,
            long totalBufferedDurationUs,
            TrackGroupArray trackGroups,
            TrackSelectorResult trackSelectorResult,
            List<Metadata> staticMetadata) {
        // The contentPeriodId argument becomes the new periodId, while this.contentPeriodId keeps
        // the old content id. requestedContentPositionUs and contentDurationUs replace
        // requestedPositionUs and durationUs. positionUs is copied from this state rather than
        // taken from the arguments, and totalBufferedDurationUs and bufferedPositionUs go in the
        // constructor's order, so each lands in its own field.
        return new PlayerState(
                timeline,
                contentPeriodId,
                requestedContentPositionUs,
                contentDurationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                this.contentPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                positionUs,
                totalBufferedDurationUs,
                bufferedPositionUs,

                sleeping,
                offloadEnabled);
    }

    /**
     * Returns a copy of the state with {@link #sleeping} set to the given value.
     */
    @CheckResult
    public PlayerState withSleeping(boolean
                                            sleeping) {
        // Only the sleeping slot takes the argument; every other value, positions included, is
        // copied from this state as read at the moment of the call.
        return new PlayerState(
                timeline,
                periodId,
                requestedPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                contentPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                positionUs,
                totalBufferedDurationUs,
                bufferedPositionUs,

                sleeping,
                offloadEnabled);
    }

    /**
     * Returns a copy of the state with {@link #playWhenReady} and {@link #playWhenReadyChangeReason}
     * set to the given values.
     *
     * @param playWhenReady               The new play when ready flag.
     * @param playWhenReadyChangeReason   The reason for the change.
     * @return Updated state.
     */
    @CheckResult
    public PlayerState withPlayWhenReady(
            boolean playWhenReady, int playWhenReadyChangeReason) {
        // Both play-when-ready slots change together. For example, a copy made with (true, r)
        // differs from its source only in playWhenReady and the reason r.
        return new PlayerState(
                timeline,
                periodId,
                requestedPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                contentPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                positionUs,
                totalBufferedDurationUs,
                bufferedPositionUs,

                sleeping,
                offloadEnabled);
    }

    /**
     * Returns a copy of this state with playbackError set to the specified value.
     *
     * @param playbackError The playback error, or null.
     * @return The updated state.
     */
    @CheckResult
    public PlayerState withPlaybackError(@Nullable ExoPlaybackException
                                                 playbackError) {
        // Passing null clears an earlier error. The playback state is copied unchanged, so setting
        // an error here does not by itself move the state.
        return new PlayerState(
                timeline,
                periodId,
                requestedPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                contentPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                positionUs,
                totalBufferedDurationUs,
                bufferedPositionUs,

                sleeping,
                offloadEnabled);
    }

    /**
     * Returns a copy of this state with playbackParameters set to the specified value.
     *
     * @param playbackParameters The playback parameters.
     * @return The updated state.
     */
    @CheckResult
    public PlayerState withPlaybackParameters(
            PlaybackParameters playbackParameters) {
        // Positions are copied as they stand when this runs, so a later in-place write to the
        // source snapshot does not reach the copy.
        return new PlayerState(
                timeline,
                periodId,
                requestedPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                contentPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                positionUs,
                totalBufferedDurationUs,
                bufferedPositionUs,

                sleeping,
                offloadEnabled);
    }

    /**
     * Returns a copy of the state with {@link #playbackState} set to the given value.
     *
     * @param playbackState               The playback state.
     * @return Updated state.
     */
    @CheckResult
    public PlayerState withPlaybackState(int
                                                 playbackState) {
        // Only the state int changes. The error field is kept, so a copy can move to a new state
        // while still holding an earlier error.
        return new PlayerState(
                timeline,
                periodId,
                requestedPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                contentPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                positionUs,
                totalBufferedDurationUs,
                bufferedPositionUs,

                sleeping,
                offloadEnabled);
    }

    /**
     * Returns a copy of this state with timeline set to the specified value.
     *
     * @param timeline The new timeline.
     * @return The updated state.
     */
    @CheckResult
    public PlayerState withTimeline(Timeline timeline) {
        // Only the timeline is replaced. periodId, contentPeriodId and the positions are not
        // re-resolved against it; they stay as they were until another copy replaces them.
        return new PlayerState(
                timeline,
                periodId,
                requestedPositionUs,
                durationUs,
                playbackState,
                playbackError,
                isLoading,
                trackGroups,
                trackSelectorResult,
                staticMetadata,
                contentPeriodId,
                playWhenReady,
                playWhenReadyChangeReason,
                playbackParameters,
                positionUs,
                totalBufferedDurationUs,
                bufferedPositionUs,

                sleeping,
                offloadEnabled);
    }
}
