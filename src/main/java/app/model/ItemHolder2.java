/*
 * Realm object with no primary key that wraps a single list of SessionToken entries; j0() reads
 * the list and f1() replaces it.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.k2_2;

public class ItemHolder2 extends RealmObject implements k2_2 {

    public RealmList<SessionToken> items;

    @Override
    public void f1(RealmList items) {
        this.items = items;
    }

    @Override
    public RealmList j0() {
        return items;
    }

    public ItemHolder2() {
    }
}
