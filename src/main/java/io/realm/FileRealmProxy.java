/*
 * Maps a ShopItem onto one row of the "File" table. The static block states the schema the Realm
 * must have, FileColumnInfo resolves each property's column index, and every getter and setter
 * goes through proxyState to read or write that index on the bound row. A proxy never fills
 * itself: copyOrUpdate builds or finds the row, puts the realm, row and column info into the
 * shared BaseRealm.o context, constructs the proxy so A7 picks them up, then clears the context.
 * Setters take a separate path while proxyState.b is still true. createDetachedCopy goes the other
 * way and reads a managed object back into a plain ShopItem.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.CustomerAddress;
import app.model.ShopItem;
import io.realm.exceptions.RealmException;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that backs a managed ShopItem (a file of a gallery folder) with a row of the "File" table,
 * keyed by "key"; its owner links to an "Upload" row.
 */
public class FileRealmProxy extends ShopItem
    implements RealmObjectProxy {

    /**
     * Eight properties: "key" is a string primary key, and "owner" is a link to the "Upload"
     * class; the rest are nullable strings and one date.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The 8 here matches the eight properties added below and has to be kept in step with
        // them.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "File", false, 8, 0);
        // Only "key" gets the primary-key flag, and it is not required, so a null key is possible;
        // copyOrUpdate therefore also searches with findFirstNull.
        builder.addPersistedProperty("", "key", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "subtitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "value", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "notes", RealmFieldType.STRING, false, false, false);
        // The target class is "Upload", which the Java side reads and writes as CustomerAddress
        // through k3 and sc.
        builder.addPersistedLinkProperty("", "owner", RealmFieldType.OBJECT, "Upload");
        builder.addPersistedProperty("", "createdAt", RealmFieldType.DATE, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Column indexes of "File" for one schema. The proxy reads and writes every field by these
     * indexes and never by name.
     */
    public static final class FileColumnInfo extends ColumnInfo {
        public long keyIndex;
        public long titleIndex;
        public long subtitleIndex;
        public long valueIndex;
        public long typeIndex;
        public long notesIndex;
        public long ownerIndex;
        public long createdAtIndex;

        public FileColumnInfo(OsSchemaInfo schemaInfo) {
            super(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("File");
            // Each index field holds what a returns for one property of the "File" schema info;
            // the eight calls cover the eight properties declared above.
            this.keyIndex = a("key", "key", objectSchemaInfo);
            this.titleIndex = a("title", "title", objectSchemaInfo);
            this.subtitleIndex = a("subtitle", "subtitle", objectSchemaInfo);
            this.valueIndex = a("value", "value", objectSchemaInfo);
            this.typeIndex = a("type", "type", objectSchemaInfo);
            this.notesIndex = a("notes", "notes", objectSchemaInfo);
            this.ownerIndex = a("owner", "owner", objectSchemaInfo);
            this.createdAtIndex = a("createdAt", "createdAt", objectSchemaInfo);
        }

        /**
         * Copies all eight indexes from src to dst. Both must be FileColumnInfo or the casts throw
         * ClassCastException, and a new index field has to be copied here too, or dst keeps its
         * old value.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FileColumnInfo src = (FileColumnInfo) rawSrc;
            final FileColumnInfo dst = (FileColumnInfo) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.titleIndex = src.titleIndex;
            dst.subtitleIndex = src.subtitleIndex;
            dst.valueIndex = src.valueIndex;
            dst.typeIndex = src.typeIndex;
            dst.notesIndex = src.notesIndex;
            dst.ownerIndex = src.ownerIndex;
            dst.createdAtIndex = src.createdAtIndex;
        }
    }

    /**
     * Set only in A7 from the shared context; every accessor assumes it describes the table of the
     * bound row.
     */
    public FileColumnInfo columnInfo;
    /**
     * Null until A7 runs; it then holds the Realm (d), the row (c) and the construction flags that
     * every accessor consults.
     */
    public ProxyState<ShopItem> proxyState;

    /**
     * Relies on A7 having set proxyState before this body runs. Ending construction here moves
     * every setter from the build path to the normal path and drops the excluded-field list.
     */
    public FileRealmProxy() {
        proxyState.b();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and excluded fields
     * placed in the BaseRealm.o context, so that context must be set before construction, as
     * copyOrUpdate does. A second call returns at once and keeps the first binding.
     */
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (FileColumnInfo) context.getColumnInfo();
        // A fresh ProxyState starts with b true, so the proxy counts as under construction until
        // its constructor calls proxyState.b().
        this.proxyState = new ProxyState<>(this);
        proxyState.d = context.getRealm();
        proxyState.c = context.getRow();
        proxyState.e = context.getAcceptDefaultValue();
        proxyState.f = context.getExcludeFields();
    }

    /**
     * Other proxies and RealmObject read d and c through this to check a value's Realm and row.
     */
    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    @Override
    public String qc() {
        // checkIfValid runs before the row is touched, on every read and write in this class. A
        // closed Realm or the wrong thread therefore fails here, not inside the row access.
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.keyIndex);
    }

    /**
     * Once construction has ended, any call throws, even one with the current value. The Realm
     * check runs first, so a closed Realm reports that instead.
     */
    @Override
    public void q9(String value) {
        // The primary key is written when the row is made, and can't change afterwards.
        if (proxyState.b) {
            return;
        }
        proxyState.d.checkIfValid();
        throw new RealmException("Primary key field 'key' cannot be changed after object was created.");
    }

    @Override
    public String h() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.titleIndex);
    }

    @Override
    public void e(String value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            // Without acceptDefaultValue, the build path writes nothing: the value is dropped, and
            // the row keeps what it was created with.
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                // On the build path the write goes through the Table by object key, with the last
                // argument true marking it as a default value.
                row.getTable().setNull(columnInfo.titleIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            // Null clears the column; this is allowed because title is not required.
            proxyState.c.setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.c.setString(columnInfo.titleIndex, value);
    }

    @Override
    public String y() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.subtitleIndex);
    }

    /**
     * Same two paths as e, for subtitle.
     */
    @Override
    public void v(String value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitleIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.subtitleIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.subtitleIndex);
            return;
        }
        proxyState.c.setString(columnInfo.subtitleIndex, value);
    }

    @Override
    public String f() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.valueIndex);
    }

    /**
     * Same two paths as e, for value.
     */
    @Override
    public void g(String value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.valueIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.valueIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.valueIndex);
            return;
        }
        proxyState.c.setString(columnInfo.valueIndex, value);
    }

    @Override
    public String n() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.typeIndex);
    }

    /**
     * Same two paths as e, for type.
     */
    @Override
    public void p(String value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.c.setString(columnInfo.typeIndex, value);
    }

    @Override
    public String s0() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.notesIndex);
    }

    /**
     * Same two paths as e, for notes.
     */
    @Override
    public void h1(String value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.notesIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.notesIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.notesIndex);
            return;
        }
        proxyState.c.setString(columnInfo.notesIndex, value);
    }

    /**
     * Returns null for an unset link. Otherwise it asks d for a CustomerAddress over the linked
     * row's key, with no excluded fields, so every call goes through d.get again.
     */
    @Override
    public CustomerAddress k3() {
        proxyState.d.checkIfValid();
        if (proxyState.c.isNullLink(columnInfo.ownerIndex)) {
            return null;
        }
        return proxyState.d.get(CustomerAddress.class, proxyState.c.getLink(columnInfo.ownerIndex), false, Collections.<String>emptyList());
    }

    /**
     * On the build path the link is skipped without acceptDefaultValue, or when "owner" is in the
     * excluded fields. An unmanaged value is first copied in with copyToRealm, which needs d to be
     * a Realm. After construction the value must already be managed in this same Realm instance,
     * or proxyState.a throws IllegalArgumentException.
     */
    @Override
    public void sc(CustomerAddress value) {
        if (proxyState.b) {
            if (!proxyState.e || (proxyState.f != null && proxyState.f.contains("owner"))) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.d).copyToRealm(value);
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.ownerIndex);
                return;
            }
            // The check comes after the copy above, so a value just copied into this Realm passes
            // the same-Realm test.
            proxyState.a(value);
            row.getTable().setLink(columnInfo.ownerIndex, row.getObjectKey(), ((RealmObjectProxy) value).Ib().c.getObjectKey(), true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.ownerIndex);
            return;
        }
        // Nothing is copied on this path: an unmanaged value fails the managed test in a and
        // throws.
        proxyState.a(value);
        // The link stores the target's object key, taken from the target's own proxy state.
        proxyState.c.setLink(columnInfo.ownerIndex, ((RealmObjectProxy) value).Ib().c.getObjectKey());
    }

    @Override
    public Date H0() {
        proxyState.d.checkIfValid();
        return proxyState.c.getDate(columnInfo.createdAtIndex);
    }

    /**
     * Same two paths as e, but writing a date to createdAt.
     */
    @Override
    public void T0(Date value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.createdAtIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.createdAtIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.createdAtIndex);
            return;
        }
        proxyState.c.setDate(columnInfo.createdAtIndex, value);
    }

    /**
     * Copies an unmanaged object into the Realm as a new row (the class has no primary key, so
     * update makes no difference). A managed object of the same Realm is returned as it is.
     */
    public static ShopItem copyOrUpdate(Realm realm, FileColumnInfo columnInfo, ShopItem object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy is checked first. If its Realm's h differs from this Realm's h, it is
        // refused; if its Realm has the same path, it is returned unchanged, so nothing is copied
        // into its own file. A frozen object, or a proxy from another file, falls through and is
        // copied.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).Ib().d;
            if (otherRealm != null) {
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache maps source objects to proxies already made in this run, so an object reached
        // twice, for example via two links, yields one row, and cycles end.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShopItem) cachedRealmObject;
        }

        Table table = realm.p.getTable(ShopItem.class);
        // The builder collects every column value first; nothing reaches the table until
        // createNewObject or updateExistingTopLevelObject runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.L(columnInfo.keyIndex, object.qc());
        builder.L(columnInfo.titleIndex, object.h());
        builder.L(columnInfo.subtitleIndex, object.y());
        builder.L(columnInfo.valueIndex, object.f());
        builder.L(columnInfo.typeIndex, object.n());
        builder.L(columnInfo.notesIndex, object.s0());
        // The owner is taken from the cache or copied first by UploadRealmProxy, with the same
        // update flag, cache and flags, so its row exists before this row links to it.
        CustomerAddress ownerObj = object.k3();
        if (ownerObj == null) {
            builder.addNull(columnInfo.ownerIndex);
        } else {
            CustomerAddress cachedowner = (CustomerAddress) cache.get(ownerObj);
            builder.addObject(columnInfo.ownerIndex, cachedowner != null ? cachedowner
                    : UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) realm.p.getColumnInfo(CustomerAddress.class), ownerObj, update, cache, flags));
        }
        builder.g(columnInfo.createdAtIndex, object.H0());
        // The primary-key column is the lookup column: a null key is searched with findFirstNull,
        // any other with findFirstString. Example: with update true and an existing row keyed
        // "a1", that row's values are replaced; with update false, createNewObject is used even
        // when "a1" exists.
        long pkColumn = columnInfo.keyIndex;
        long existingKey = object.qc() == null ? table.findFirstNull(pkColumn) : table.findFirstString(pkColumn, object.qc());
        UncheckedRow row;
        if (update && existingKey != Table.NO_MATCH) {
            builder.updateExistingTopLevelObject();
            row = table.getUncheckedRow(existingKey);
        } else {
            row = builder.createNewObject();
        }

        // The row reaches the new proxy through the shared context: set, construct (which runs
        // A7), clear. Clearing at once keeps a later construction from picking up this row.
        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // False means this proxy's setters write no defaults during construction, and the empty
        // list excludes no fields.
        context.set(realm, row, realm.p.getColumnInfo(ShopItem.class), false, Collections.<String>emptyList());
        FileRealmProxy realmObject = new FileRealmProxy();
        context.clear();
        // Cached under the source object, so later references in the same run reuse this proxy.
        cache.put(object, realmObject);
        return realmObject;
    }

    /** An unmanaged copy, as deep as maxDepth; a copy made before at a shallower depth is reused. */
    public static ShopItem createDetachedCopy(ShopItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth the result is null, which cuts the link. Example: called at depth 2 with
        // maxDepth 1, it returns null at once without touching the cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed object, and each entry records the shallowest depth at
        // which its copy was filled.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ShopItem unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ShopItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy filled at the same or a smaller depth already went at least as deep, so it is
            // returned as is. Example: cached at depth 1 and asked again at depth 0, the same
            // object is refilled from depth 0, so its owner can go one level deeper.
            if (currentDepth >= cachedObject.a) {
                return (ShopItem) cachedObject.b;
            }
            unmanagedObject = (ShopItem) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // These setters run on a new ShopItem, not on a proxy, so the proxy's key check in q9 does
        // not apply here.
        unmanagedObject.q9(realmObject.qc());
        unmanagedObject.e(realmObject.h());
        unmanagedObject.v(realmObject.y());
        unmanagedObject.g(realmObject.f());
        unmanagedObject.p(realmObject.n());
        unmanagedObject.h1(realmObject.s0());
        // The owner is copied one level deeper with the same cache, so a cycle back to an object
        // already copied reuses that copy.
        unmanagedObject.sc(UploadRealmProxy.createDetachedCopy(realmObject.k3(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.T0(realmObject.H0());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Only an unbound or deleted row gives "Invalid object". A valid proxy on a closed Realm
        // still reaches the getters, and their checkIfValid throws.
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("File = proxy[");
        builder.append("{key:").append(qc()).append("}");
        builder.append(",{title:").append(h()).append("}");
        builder.append(",{subtitle:").append(y()).append("}");
        builder.append(",{value:").append(f()).append("}");
        builder.append(",{type:").append(n()).append("}");
        builder.append(",{notes:").append(s0()).append("}");
        // k3 builds an owner object to append; an unset link prints as "null".
        builder.append(",{owner:").append(k3()).append("}");
        builder.append(",{createdAt:").append(H0()).append("}");
        return builder.append("]").toString();
    }

    /** Identity is the Realm path, the table and the object key. */
    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they map the same row, meaning the same Realm path, table
        // name and object key. Because of the getClass test, a plain ShopItem is never equal to a
        // proxy.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FileRealmProxy other = (FileRealmProxy) o;
        return proxyState.d.getPath().equals(other.proxyState.d.getPath())
                && proxyState.c.getTable().getName().equals(other.proxyState.c.getTable().getName())
                && proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
    }

    /**
     * Uses the same three parts as equals, so equal proxies hash alike. The 64-bit key is folded
     * by xor of its halves; example: key (1L << 32) | 1 folds to 0.
     */
    @Override
    public int hashCode() {
        long objKey = proxyState.c.getObjectKey();
        int result = 17;
        result = 31 * result + proxyState.d.getPath().hashCode();
        result = 31 * result + proxyState.c.getTable().getName().hashCode();
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }
}
