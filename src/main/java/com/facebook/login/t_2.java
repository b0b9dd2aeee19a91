/*
 * Each call starts a fresh iterator over the keys of the application's getCartProducts() map;
 * application must not be null.
 */
package com.facebook.login;

import com.belrito.BelritoApplication;

import java.util.Iterator;

/** R8 outline of the app: the ids in the basket, in the order they were added. */
public final class t_2 {
    private t_2() {
    }

    public static Iterator<String> a(BelritoApplication application) {
        return application.getCartProducts().keySet().iterator();
    }
}
