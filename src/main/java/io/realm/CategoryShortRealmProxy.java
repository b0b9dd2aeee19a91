/*
 * Maps a KeyValuePair2 onto a Realm table with a string primary key id and a nullable name. a()
 * and h() read those columns, b and e handle writes, and copyOrUpdate turns a plain object into a
 * managed one. A managed instance needs A7 to run before any accessor, because until then
 * columnInfo and proxyState are null.
 */
package io.realm;

import app.model.KeyValuePair2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Proxy binding a KeyValuePair2 to the "CategoryShort" table: the primary key "id" (a) and "name" (h).
 */
public class CategoryShortRealmProxy extends KeyValuePair2 implements RealmObjectProxy {
    /**
     * Both properties are strings, and id carries the primary-key flag; neither is marked
     * required, so id and name may both be null.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = new OsObjectSchemaInfo.Builder("", "CategoryShort", false, 2, 0)
            .addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false)
            .addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false)
            .build();

    public static final class CategoryShortColumnInfo extends ColumnInfo {
        public long idIndex;
        public long nameIndex;

        public CategoryShortColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for two columns. Both indexes are looked up by name in the opened file's
            // CategoryShort schema, so the names must match expectedObjectSchemaInfo.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CategoryShort");
            idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
        }
    }

    public CategoryShortColumnInfo columnInfo;
    public ProxyState<KeyValuePair2> proxyState;

    public CategoryShortRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void A7() {
        // Only the first call builds state. It copies the realm, row, default-value flag and
        // excluded fields from the per-thread context, so it must run while that context holds
        // this object.
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        columnInfo = (CategoryShortColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.d = context.getRealm();
        proxyState.c = context.getRow();
        proxyState.e = context.getAcceptDefaultValue();
        proxyState.f = context.getExcludeFields();
    }

    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    @Override
    public String a() {
        // Each getter checks the realm first, then reads the column through the index held in
        // columnInfo.
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.idIndex);
    }

    @Override
    public void b(String value) {
        // Ignored while proxyState.b is set; on a finished object every call throws, even one that
        // passes the current id.
        if (proxyState.b) {
            return;
        }
        throw android.support.v4.media.a_2.a(proxyState.d, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String h() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.nameIndex);
    }

    @Override
    public void e(String value) {
        // During construction the name is written by object key only when proxyState.e allows it,
        // and is otherwise dropped. Afterwards the realm is checked and the row is written
        // directly, and null clears the optional column.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.nameIndex);
        } else {
            proxyState.c.setString(columnInfo.nameIndex, value);
        }
    }

    /**
     * Copies a category into the Realm; with update set, the stored category with the same id is updated.
     */
    public static KeyValuePair2 copyOrUpdate(Realm realm, CategoryShortColumnInfo columnInfo, KeyValuePair2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already managed by a Realm at the same path is returned unchanged; one managed
        // under another path is copied like a plain object.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).Ib().d != null
                && ((RealmObjectProxy) object).Ib().d.getPath().equals(realm.getPath())) {
            return object;
        }
        // The cache makes a source object reached twice in one operation yield the same managed
        // result.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (KeyValuePair2) cached;
        }
        Table table = realm.getTable(KeyValuePair2.class);
        // A null id matches the row whose id is null. For example, id "7" with a stored row keyed
        // "7" yields that row's key, and no match gives NO_MATCH.
        String key = object.a();
        long rowKey = key == null ? table.findFirstNull(columnInfo.idIndex) : table.findFirstString(columnInfo.idIndex, key);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idIndex, key);
        builder.addString(columnInfo.nameIndex, object.h());
        // Only with update set and a row found are the builder's values written over that row; its
        // managed object is then returned and cached against the source.
        if (update && rowKey != Table.NO_MATCH) {
            builder.updateExistingTopLevelObject();
            KeyValuePair2 stored = realm.get(KeyValuePair2.class, rowKey, false, Collections.<String>emptyList());
            cache.put(object, (RealmObjectProxy) stored);
            return stored;
        }
        // Without update, or when no row has this id, a new row is created from the builder.
        KeyValuePair2 created = realm.get(KeyValuePair2.class, builder.createNewObject(), false, Collections.<String>emptyList());
        cache.put(object, (RealmObjectProxy) created);
        return created;
    }

    @Override
    public String toString() {
        // An invalid proxy prints a fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "CategoryShort = proxy[{id:" + a() + "},{name:" + h() + "}]";
    }
}
