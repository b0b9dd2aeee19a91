/*
 * Tests whether a Throwable is a platform MediaDrmResetException, in a class marked for API 23 and
 * up; null yields false.
 */
package app.drm;

import android.media.MediaDrmResetException;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@RequiresApi(23)
public final class DrmApi23Helper {
    @DoNotInline
    public static boolean isMediaDrmResetException(@Nullable Throwable throwable) {
        return throwable instanceof MediaDrmResetException;
    }
}
