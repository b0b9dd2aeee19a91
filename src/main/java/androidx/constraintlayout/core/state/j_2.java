/*
 * a wraps one string under one key in a new Bundle. c calls writer.field four times with the given
 * names, in argument order.
 */
package androidx.constraintlayout.core.state;

import android.os.Bundle;

import gql.ScalarTypeAdapters;

/** R8 outlines of the app: a bundle of one string; four fields of a query. */
public final class j_2 {
    private j_2() {
    }

    public static Bundle a(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static void c(ScalarTypeAdapters writer, String first, String second, String third, String fourth) {
        writer.field(first);
        writer.field(second);
        writer.field(third);
        writer.field(fourth);
    }
}
