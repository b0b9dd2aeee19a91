/*
 * Static helpers. a stores one string with commit, which writes to disk before returning, unlike
 * apply. b appends an opening char, a text, a separator and a second text, in that order, and adds
 * no closing char.
 */
package com.appsflyer.internal;

import android.content.SharedPreferences;

/** R8 outlines of the app: a string stored at once in the given preferences; five pieces of a query text. */
public final class g_2 {
    private g_2() {
    }

    public static void a(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public static void b(StringBuilder builder, char open, String first, char separator, String second) {
        builder.append(open);
        builder.append(first);
        builder.append(separator);
        builder.append(second);
    }
}
