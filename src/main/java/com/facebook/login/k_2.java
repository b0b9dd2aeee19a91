/*
 * Each call makes a new Handler on the context's main looper, so whatever it posts runs on the UI
 * thread.
 */
package com.facebook.login;

import android.content.Context;
import android.os.Handler;

/** R8 outline of the app: a handler on the context's main thread. */
public final class k_2 {
    private k_2() {
    }

    public static Handler a(Context context) {
        return new Handler(context.getMainLooper());
    }
}
