// Stand-in for Realm's RealmResults: the objects a query found, as proxies over their rows.
package io.realm;

import io.realm.internal.UncheckedRow;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    /**
     * These rows are fixed when the query runs, unlike Realm's live results, so rows stored later
     * never appear; only deleted ones drop out.
     */
    private final List<UncheckedRow> rows;

    RealmResults(Realm realm, Class<E> clazz, List<UncheckedRow> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    private void dropDeleted() {
        rows.removeIf(row -> !row.isValid());
    }

    @Override
    public E get(int index) {
        realm.checkIfValid();
        dropDeleted();
        @SuppressWarnings("unchecked")
        E item = (E) realm.get((Class<? extends RealmModel>) clazz, rows.get(index));
        return item;
    }

    @Override
    public int size() {
        realm.checkIfValid();
        dropDeleted();
        return rows.size();
    }

    public boolean isValid() {
        return !realm.isClosed();
    }

}
