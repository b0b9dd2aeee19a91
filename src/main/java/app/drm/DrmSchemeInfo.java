/*
 * Holds a DRM scheme UUID, its initialization data and a persistence flag as a CryptoConfig, and
 * computes once, when the class loads, a device flag.
 */
package app.drm;

import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.util.Util;

import java.util.UUID;

public final class DrmSchemeInfo implements CryptoConfig {
    public static final boolean IS_FIRE_TV;
    public final UUID uuid;
    public final byte[] initData;
    public final boolean persistent;

    static {
        // Matches the Amazon devices with models "AFTM" and "AFTB".
        boolean fireTv = false;
        // Both checks are exact, case-sensitive matches, so any other manufacturer, or either
        // model under another manufacturer, leaves the flag false.
        if ("Amazon".equals(Util.MANUFACTURER)) {
            String model = Util.MODEL;
            if ("AFTM".equals(model) || "AFTB".equals(model)) {
                fireTv = true;
            }
        }
        IS_FIRE_TV = fireTv;
    }

    public DrmSchemeInfo(UUID uuid, byte[] initData, boolean persistent) {
        this.uuid = uuid;
        this.initData = initData;
        this.persistent = persistent;
    }
}
