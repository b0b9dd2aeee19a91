package com.belrito;

import android.app.Application;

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
        // issue 3: the data layer
        io.realm.Realm.init(this);
    }
}
