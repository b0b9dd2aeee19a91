/*
 * Restores a playback exception from a bundle by delegating to PlaybackException.CREATOR. The kind
 * field is stored but not read by fromBundle, so every instance, INSTANCE included, gives the same
 * result.
 */
package app.callback3;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PlaybackException;

public final class PlaybackExceptionFactory
        implements Bundleable.Creator {
    public static final PlaybackExceptionFactory INSTANCE = new PlaybackExceptionFactory(1);

    public final int kind;

    public PlaybackExceptionFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return PlaybackException.CREATOR.fromBundle(bundle);
    }
}
