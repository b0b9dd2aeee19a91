// Stand-in for Realm's Realm: the typed Realm of one thread over the in-memory database; objects
// are copied in through their proxies and read back as proxies over the stored rows.
package io.realm;

import android.content.Context;

import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Realm extends BaseRealm {
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> openRealms = ThreadLocal.withInitial(HashMap::new);

    public final RealmSchema p;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
        p = new RealmSchema(this);
    }

    /** Work done inside one write transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        defaultConfiguration = new RealmConfiguration(context.getFilesDir(), "default.realm");
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(defaultConfiguration);
    }

    /** The open Realm of this thread for a configuration; each call must be matched by a close(). */
    public static Realm getInstance(RealmConfiguration configuration) {
        Map<String, Realm> open = openRealms.get();
        Realm realm = open.get(configuration.c);
        if (realm == null) {
            realm = new Realm(configuration);
            open.put(configuration.c, realm);
            RealmCache.of(configuration).opened();
        }
        realm.references++;
        return realm;
    }

    @Override
    public void close() {
        // There is no thread check here, unlike Realm, which throws IllegalStateException when an
        // instance is closed on a thread other than the one that opened it.
        if (references > 0 && --references == 0) {
            openRealms.get().remove(i.c);
            RealmCache.of(i).closed();
            if (k.isInTransaction()) {
                k.commitTransaction();
            }
        }
    }

    @Override
    public RealmSchema getSchema() {
        return p;
    }

    @Override
    public RealmSchema z() {
        return p;
    }

    private <E extends RealmModel> E copy(E object, boolean update, ImportFlag... flags) {
        checkIfValid();
        if (!isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (update && p.getTable(object.getClass()).getPrimaryKeyColumnKey() == Table.NO_MATCH) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        Map<RealmModel, RealmObjectProxy> cache = new HashMap<>();
        Set<ImportFlag> flagSet = new HashSet<>(Arrays.asList(flags));
        return i.mediator.copyOrUpdate(this, object, update, cache, flagSet);
    }

    /** Stores a copy of an object (and of the objects it links to) and returns the stored one. */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        return copy(object, false, flags);
    }

    /** As copyToRealm, but an object whose primary key is stored already updates that one. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        return copy(object, true, flags);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * No write transaction is needed here or in deleteAll, unlike Realm, which throws
     * IllegalStateException when stored objects are deleted outside one.
     */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        p.getTable(clazz).clear();
    }

    public void deleteAll() {
        checkIfValid();
        for (Table table : k.getTables()) {
            table.clear();
        }
    }
}
