// Stand-in for Realm's RealmList: a plain list until managed, then a view of a stored list column.
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    private final List<E> unmanagedList;
    private final Class<E> clazz;
    private final OsList osList;
    private final BaseRealm realm;

    public RealmList() {
        this.unmanagedList = new ArrayList<>();
        this.clazz = null;
        this.osList = null;
        this.realm = null;
    }

    @SafeVarargs
    public RealmList(E... objects) {
        this();
        unmanagedList.addAll(Arrays.asList(objects));
    }

    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        this.unmanagedList = null;
        this.clazz = clazz;
        this.osList = osList;
        this.realm = realm;
    }

    public boolean isManaged() {
        return realm != null;
    }

    public boolean l() {
        return isManaged();
    }

    public boolean isValid() {
        return realm == null || !realm.isClosed();
    }

    public boolean m() {
        return isValid();
    }

    @Override
    public E get(int index) {
        if (!isManaged()) {
            return unmanagedList.get(index);
        }
        realm.checkIfValid();
        @SuppressWarnings("unchecked")
        E item = (E) ((Realm) realm).get((Class<? extends RealmModel>) clazz, osList.getUncheckedRow(index));
        return item;
    }

    @Override
    public int size() {
        if (!isManaged()) {
            return unmanagedList.size();
        }
        realm.checkIfValid();
        return (int) osList.size();
    }

    /** The row key of an element, copying an unmanaged one into the Realm first. */
    private long rowKeyOf(E object) {
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        RealmModel model = (RealmModel) object;
        if (!(model instanceof RealmObjectProxy) || ((RealmObjectProxy) model).Ib().d == null) {
            Realm typed = (Realm) realm;
            boolean hasKey = typed.p.getTable(model.getClass()).getPrimaryKeyColumnKey() != io.realm.internal.Table.NO_MATCH;
            model = hasKey ? typed.copyToRealmOrUpdate(model) : typed.copyToRealm(model);
        } else if (((RealmObjectProxy) model).Ib().d.k != realm.k) {
            throw new IllegalArgumentException("Cannot copy an object from another Realm instance.");
        }
        return ((RealmObjectProxy) model).Ib().c.getObjectKey();
    }

    /**
     * Changing a managed list needs no write transaction in this stub, here or in set, remove and
     * clear, unlike Realm, which throws IllegalStateException outside one.
     */
    @Override
    public void add(int index, E element) {
        if (!isManaged()) {
            unmanagedList.add(index, element);
        } else {
            realm.checkIfValid();
            osList.insertRow(index, rowKeyOf(element));
        }
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        if (!isManaged()) {
            return unmanagedList.set(index, element);
        }
        E old = get(index);
        osList.setRow(index, rowKeyOf(element));
        return old;
    }

    @Override
    public E remove(int index) {
        if (!isManaged()) {
            modCount++;
            return unmanagedList.remove(index);
        }
        E old = get(index);
        osList.remove(index);
        modCount++;
        return old;
    }

    @Override
    public void clear() {
        if (!isManaged()) {
            unmanagedList.clear();
        } else {
            realm.checkIfValid();
            osList.removeAll();
        }
        modCount++;
    }
}
