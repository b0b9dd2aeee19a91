/*
 * Stores one string preference with apply: the in-memory value changes at once, and the disk write
 * happens in the background.
 */
package com.appsflyer.internal;

import android.content.SharedPreferences;

/** R8 outline of the app: stores a string in the given preferences. */
public final class j_2 {
    private j_2() {
    }

    public static void b(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
