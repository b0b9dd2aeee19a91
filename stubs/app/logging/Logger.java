// Stand-in for the tagged logger the analytics library logs through (Timber's tag(...) style, as
// Matomo's Android SDK uses it), which is not served here: writes to android.util.Log.
package app.logging;

import android.util.Log;

public final class Logger {
    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    /** A logger writing under the given tag. */
    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    /**
     * This always writes to android.util.Log, whereas Timber logs only through trees planted
     * beforehand.
     */
    public void debug(String message) {
        Log.d(tag, message);
    }

    public void info(String message) {
        Log.i(tag, message);
    }

    public void error(Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
