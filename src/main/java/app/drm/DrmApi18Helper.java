/*
 * Tests a Throwable against two platform DRM exception types, in a class marked for API 18 and up;
 * both methods return false for null, since instanceof is false for null.
 */
package app.drm;

import android.media.DeniedByServerException;
import android.media.NotProvisionedException;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(18)
public final class DrmApi18Helper {
    @DoNotInline
    public static boolean isDeniedByServer(@Nullable Throwable throwable) {
        return throwable instanceof DeniedByServerException;
    }

    @DoNotInline
    public static boolean isNotProvisioned(@Nullable Throwable throwable) {
        return throwable instanceof NotProvisionedException;
    }
}
