/*
 * A Realm row that wraps one int; C0 reads it and c6 writes it.
 */
package app.model;

import io.realm.RealmObject;

/**
 * Stored in Realm through k5_2.
 */
public class RealmInt extends RealmObject {
    public int val;

    public int C0() {
        return val;
    }

    public void c6(int value) {
        this.val = value;
    }
}
