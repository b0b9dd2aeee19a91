/*
 * Recognizes and decodes MediaDrm state exceptions on API 21 and up: one method tests the type,
 * and the other parses a numeric code from the exception's diagnostic info and maps it through the
 * library's MediaDrm error-code table.
 */
package app.drm;

import android.media.MediaDrm;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.util.Util;

import java.util.Objects;

@RequiresApi(21)
public final class DrmApi21Helper {
    @DoNotInline
    public static boolean isMediaDrmStateException(@Nullable Throwable throwable) {
        return throwable instanceof MediaDrm.MediaDrmStateException;
    }

    @DoNotInline
    public static int getErrorCode(Throwable throwable) {
        String diagnosticInfo = ((MediaDrm.MediaDrmStateException) throwable).getDiagnosticInfo();
        int sdkInt = Util.SDK_INT;
        int errorCode = 0;
        // The code is the last "_"-separated token, preceded by "neg" when it is negative.
        if (diagnosticInfo != null) {
            // Limit -1 keeps trailing empty tokens, so "x_" leaves an empty last part that fails
            // to parse. For example, "a_neg_5" splits into three parts, "5" parses to 5 and "neg"
            // makes it -5; null info, a single token or an unparsable one keep 0, which is still
            // mapped.
            String[] parts = diagnosticInfo.split("_", -1);
            int length = parts.length;
            if (length >= 2) {
                String codeText = parts[length - 1];
                boolean negative = length >= 3 && "neg".equals(parts[length - 2]);
                try {
                    Objects.requireNonNull(codeText);
                    errorCode = Integer.parseInt(codeText);
                    if (negative) {
                        errorCode = -errorCode;
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return Util.getErrorCodeForMediaDrmErrorCode(errorCode);
    }
}
