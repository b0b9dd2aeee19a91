/*
 * Copies a plain list into a new RealmList, keeping its order; an empty list gives an empty
 * RealmList, not null.
 */
package com.google.gson.internal;

import java.util.List;

import io.realm.RealmList;

/** R8 outline of the app: the items of a list in a RealmList, for storing; null stays null. */
public final class u_2 {
    private u_2() {
    }

    public static <T> RealmList<T> c(List<T> items) {
        if (items == null) return null;
        RealmList<T> list = new RealmList<>();
        list.addAll(items);
        return list;
    }
}
