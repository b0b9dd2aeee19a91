/*
 * Static helpers. c removes one preference key with apply, so the disk write happens in the
 * background. a builds a BranchEvent named name, chains its description and one custom key and
 * value onto it, and returns it without logging it.
 */
package com.appsflyer.internal;

import android.content.SharedPreferences;

import io.branch.referral.util.BranchEvent;

/**
 * R8 outlines of the app: removes a key from the given preferences; a Branch event with its
 * description and one custom property.
 */
public final class i_2 {
    private i_2() {
    }

    public static void c(SharedPreferences preferences, String key) {
        preferences.edit().remove(key).apply();
    }

    public static BranchEvent a(String name, String description, String key, String value) {
        return new BranchEvent(name).setDescription(description).addCustomDataProperty(key, value);
    }
}
