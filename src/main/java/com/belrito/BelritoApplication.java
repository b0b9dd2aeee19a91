package com.belrito;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's Application: created by the host from the manifest, before any activity. */
public class BelritoApplication extends Application {
    public static BelritoApplication instance;

    public static BelritoApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // issue 6: start-up support
        application = this;
        preferences = sharedPreferences = appSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
    }

    // issue 6: start-up support. Callers name the instance and the app's preferences in several
    // ways; each name holds the same object.
    public static BelritoApplication application;
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;
    public SharedPreferences appSharedPreferences;
}
