package app.drm;

/**
 * DEFAULT_VALUE is a compile-time constant, so reading it does not run the static block.
 */
public final class DrmConstants {
    public static final int DEFAULT_VALUE = 0;

    static {
        // Reading the field makes sure the referenced class is initialized.
        com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference reference = com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference.EMPTY;
    }
}
