/*
 * Backs Note with one row of the "Country" schema, reading and writing its string columns id (the
 * primary key), code and name through the bound row. A7 takes the realm, row and column keys from
 * the thread-local context in BaseRealm.o, and a_2 resolves those keys from the schema. equals and
 * hashCode define identity by realm path, table name and row key, never by field values. The
 * short-named Note methods at the end forward to the named getters and setters.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import app.model.Note;
import util.ObjectStrings;

public class r2_2 extends Note
    implements RealmObjectProxy {

    /**
     * Realm (d), row (c), flags b and e and excluded fields (f) shared by all accessors; null
     * until A7 runs.
     */
    public ProxyState<Note> proxyState;
    public r2_2.a_2 columnInfo;

    /**
     * Expected schema for Country, built once when the class loads, with id as the only field
     * given true as the fourth argument.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(type, false), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("code", "", Property.a(type, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("name", "", Property.a(type, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "Country", false, null);
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Maps field names to column keys in the Country table: e holds id, f holds code and g holds
     * name.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;

        public a_2(OsSchemaInfo schemaInfo) {
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Country");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("code", "code", objectSchemaInfo);
            this.g = a("name", "name", objectSchemaInfo);
        }

        /**
         * Copies all three keys between two a_2 instances; any other ColumnInfo type fails the
         * casts.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            r2_2.a_2 srcInfo = (r2_2.a_2) src;
            r2_2.a_2 dstInfo = (r2_2.a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
        }
    }

    public r2_2() {
        proxyState.b();
    }

    @Override
    public void A7() {
        // A second call is ignored; the first copies the realm, row, column info, flag and
        // excluded fields from the thread-local context.
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.columnInfo = (r2_2.a_2) context.c;
        ProxyState state = new ProxyState<>(this);
        this.proxyState = state;
        state.d = context.a;
        state.c = context.b;
        state.e = context.d;
        state.f = context.e;
    }

    @Override
    public String getId() {
        // g() is called on the realm before the id column is read from the row.
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.e);
    }

    @Override
    public void setId(String value) {
        ProxyState<Note> state = this.proxyState;
        // the primary key is fixed once the object has been constructed
        if (!state.b) {
            throw android.support.v4.media.a_2.a(state.d,
                    "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String getCode() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.f);
    }

    @Override
    public void setCode(String value) {
        ProxyState<Note> state = this.proxyState;
        // With b set, the write goes to the row's table by object key and is dropped when e is
        // false; otherwise g() is called and the row is set directly, with null becoming setNull.
        if (state.b) {
            if (!state.e) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                row.getTable().I(columnInfo.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().J(columnInfo.f, row.getObjectKey(), value, true);
            return;
        }
        state.d.g();
        if (value == null) {
            this.proxyState.c.setNull(columnInfo.f);
            return;
        }
        this.proxyState.c.setString(columnInfo.f, value);
    }

    @Override
    public String getName() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.g);
    }

    @Override
    public void setName(String value) {
        // Same write paths as setCode, aimed at name's column g.
        ProxyState<Note> state = this.proxyState;
        if (state.b) {
            if (!state.e) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                row.getTable().I(columnInfo.g, row.getObjectKey(), true);
                return;
            }
            row.getTable().J(columnInfo.g, row.getObjectKey(), value, true);
            return;
        }
        state.d.g();
        if (value == null) {
            this.proxyState.c.setNull(columnInfo.g);
            return;
        }
        this.proxyState.c.setString(columnInfo.g, value);
    }

    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class otherClass = obj.getClass();
            if (r2_2.class == otherClass) {
                r2_2 other = (r2_2) obj;
                BaseRealm realm = proxyState.d;
                BaseRealm otherRealm = other.proxyState.d;
                String path = realm.i.c;
                String otherPath = otherRealm.i.c;
                // A null path equals only another null path; the same holds for table names below.
                if (path != null ? !path.equals(otherPath) : otherPath != null) {
                    return false;
                }
                if (realm.I() != otherRealm.I()) {
                    return false;
                }
                // The same row seen at different version IDs counts as different.
                if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) {
                    return false;
                }
                String tableName = proxyState.c.getTable().r();
                String otherTableName = other.proxyState.c.getTable().r();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                return proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes only the path, table name and key also compared in equals, so equal proxies
        // always hash alike.
        String realmName = proxyState.d.i.c;
        String tableName = proxyState.c.getTable().r();
        long rowIndex = proxyState.c.getObjectKey();

        // With both names null and key 0, the result is 17*31*31 = 16337.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003,
        // which casts to 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An object rejected by Ee yields fixed text and no column is read.
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        // The fragments build Country = proxy[ followed by {id:...},{code:...},{name:...}, with
        // null fields written as null, and close with ].
        StringBuilder stringBuilder = ObjectStrings.startBuilder("Country = proxy[", "{id:");
        ObjectStrings.appendAll(stringBuilder, getId() != null ? getId() : "null", "}", ",", "{code:");
        ObjectStrings.appendAll(stringBuilder, getCode() != null ? getCode() : "null", "}", ",", "{name:");
        return android.support.v4.media.b_2.c(stringBuilder, getName() != null ? getName() : "null", "}", "]");
    }

    // Note's own accessors (s2_2) read and write the row through the ones above.
    @Override
    public String a() {
        return getId();
    }

    @Override
    public void b(String value) {
        setId(value);
    }

    @Override
    public String R() {
        return getCode();
    }

    @Override
    public void V(String value) {
        setCode(value);
    }

    @Override
    public String h() {
        return getName();
    }

    @Override
    public void e(String value) {
        setName(value);
    }
}
