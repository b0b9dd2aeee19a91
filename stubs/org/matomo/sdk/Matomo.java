// Stand-in for Matomo's Android SDK (not served by Maven Central): the process-wide entry point.
package org.matomo.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class Matomo {
    private static Matomo instance;
    private final Context context;
    /** The SDK's preferences (the name the app's merged code reads them by). */
    public final SharedPreferences preferences;

    private Matomo(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = this.context.getSharedPreferences("org.matomo.sdk", Context.MODE_PRIVATE);
    }

    public static synchronized Matomo getInstance(Context context) {
        if (instance == null) instance = new Matomo(context);
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
