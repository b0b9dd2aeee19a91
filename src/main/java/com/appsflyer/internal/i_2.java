package com.appsflyer.internal;

import android.content.SharedPreferences;

/** R8 outline of the app: removes a key from the given preferences. */
public final class i_2 {
    private i_2() {
    }

    public static void c(SharedPreferences preferences, String key) {
        preferences.edit().remove(key).apply();
    }
}
