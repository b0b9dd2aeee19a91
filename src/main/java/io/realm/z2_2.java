/*
 * Maps a TextRecord onto a "DetailTabObject" row with six nullable string columns: type, color,
 * size, plainText, html and weight. The static schema describes that table, and the nested a_2
 * holds the six column keys the accessors use. A7 fills the proxy state from the thread's object
 * context. copyOrUpdate sets that context just before constructing a proxy over a new row, and
 * clears it afterwards. Each realmGet$ reads its column after checking the Realm, and each
 * realmSet$ writes it under the construction rule. createDetachedCopy copies the six strings back
 * into a plain TextRecord. getTitle and getDescription read two of those columns.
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
import app.model.TextRecord;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that backs a managed TextRecord (one text of a product detail tab) with a row of the
 * "DetailTabObject" table that the tabs link to.
 */
public class z2_2 extends TextRecord
    implements RealmObjectProxy {

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The 6 and 0 are the persisted and computed property capacities; they must keep pace with
        // the six properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DetailTabObject", false, 6, 0);
        // None of the six columns is a primary key, indexed or required, so every setter accepts
        // null.
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "size", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "plainText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "html", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "weight", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Column keys for "DetailTabObject", one per persisted property, looked up once from the
     * schema passed to the constructor.
     */
    public static final class a_2 extends ColumnInfo {
        public long typeIndex;
        public long colorIndex;
        public long sizeIndex;
        public long plainTextIndex;
        public long htmlIndex;
        public long weightIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            // The 6 matches the six keys assigned below; a new column needs a field, a lookup here
            // and a line in b.
            super(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DetailTabObject");
            this.typeIndex = a("type", "type", objectSchemaInfo);
            this.colorIndex = a("color", "color", objectSchemaInfo);
            this.sizeIndex = a("size", "size", objectSchemaInfo);
            this.plainTextIndex = a("plainText", "plainText", objectSchemaInfo);
            this.htmlIndex = a("html", "html", objectSchemaInfo);
            this.weightIndex = a("weight", "weight", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.typeIndex = src.typeIndex;
            dst.colorIndex = src.colorIndex;
            dst.sizeIndex = src.sizeIndex;
            dst.plainTextIndex = src.plainTextIndex;
            dst.htmlIndex = src.htmlIndex;
            dst.weightIndex = src.weightIndex;
        }
    }

    /**
     * Both fields stay null until A7 runs, and every accessor uses them without a check.
     */
    public a_2 columnInfo;
    public ProxyState<TextRecord> proxyState;

    public z2_2() {
        // proxyState has no initializer, so A7 must already have set it before this body runs, or
        // this line throws NullPointerException.
        proxyState.b();
    }

    @Override
    public void A7() {
        // A repeated call keeps the first state, so the context is read at most once per proxy.
        if (this.proxyState != null) {
            return;
        }
        // In this code the context is only filled inside copyOrUpdate, between context.set and
        // context.clear.
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.d = context.getRealm();
        proxyState.c = context.getRow();
        // e controls writes during construction; f carries the excluded field names.
        proxyState.e = context.getAcceptDefaultValue();
        proxyState.f = context.getExcludeFields();
    }

    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    @Override
    public String realmGet$type() {
        // The Realm is checked before the row is read; type is nullable, so the result can be
        // null.
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(String value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            // Without e the write is dropped; copyOrUpdate passes false, so setters called while
            // it constructs the proxy change nothing.
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            // During construction the table is written directly by object key, with null going to
            // setNull and text to setString, each with a trailing true.
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeIndex, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction the Realm check comes first, so an unusable Realm fails before the
        // row is touched.
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.c.setString(columnInfo.typeIndex, value);
    }

    @Override
    public String realmGet$color() {
        // Same rules as the type getter, on the color column.
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.colorIndex);
    }

    @Override
    public void realmSet$color(String value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            // The construction rule is the same as for type: no write unless e is set.
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.colorIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.colorIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        // A null color clears the column instead of storing text.
        if (value == null) {
            proxyState.c.setNull(columnInfo.colorIndex);
            return;
        }
        proxyState.c.setString(columnInfo.colorIndex, value);
    }

    @Override
    public String realmGet$size() {
        // Reads size after the Realm check; null is possible.
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.sizeIndex);
    }

    @Override
    public void realmSet$size(String value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            // Dropped during construction unless e is set; otherwise written by object key.
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.sizeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sizeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        // null size goes to setNull; any other value, including the empty string, goes to
        // setString.
        if (value == null) {
            proxyState.c.setNull(columnInfo.sizeIndex);
            return;
        }
        proxyState.c.setString(columnInfo.sizeIndex, value);
    }

    @Override
    public String realmGet$plainText() {
        // plainText is also what getTitle returns, so this read backs both.
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.plainTextIndex);
    }

    @Override
    public void realmSet$plainText(String value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            // During construction the same e gate applies as in the other setters.
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.plainTextIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.plainTextIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        // Clearing plainText with null also makes getTitle return null.
        if (value == null) {
            proxyState.c.setNull(columnInfo.plainTextIndex);
            return;
        }
        proxyState.c.setString(columnInfo.plainTextIndex, value);
    }

    @Override
    public String realmGet$html() {
        // html is also what getDescription returns.
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.htmlIndex);
    }

    @Override
    public void realmSet$html(String value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            // Dropped during construction unless e is set.
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.htmlIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.htmlIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        // A null html clears the column, and getDescription then returns null.
        if (value == null) {
            proxyState.c.setNull(columnInfo.htmlIndex);
            return;
        }
        proxyState.c.setString(columnInfo.htmlIndex, value);
    }

    @Override
    public String realmGet$weight() {
        // Reads weight after the Realm check; the column holds text, not a number.
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.weightIndex);
    }

    @Override
    public void realmSet$weight(String value) {
        // While the object is being built only default values are written, by object key.
        if (proxyState.b) {
            // The construction gate matches the other five setters.
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.weightIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.weightIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.d.checkIfValid();
        // null weight clears the column; other values are stored as given.
        if (value == null) {
            proxyState.c.setNull(columnInfo.weightIndex);
            return;
        }
        proxyState.c.setString(columnInfo.weightIndex, value);
    }

    /**
     * Copies an unmanaged object into the Realm as a new row (the class has no primary key, so
     * update makes no difference). A managed object of the same Realm is returned as it is.
     */
    public static TextRecord copyOrUpdate(Realm realm, a_2 columnInfo, TextRecord object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies for which De returns false are checked; an unmanaged TextRecord goes
        // straight to the cache lookup.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).Ib().d;
            if (otherRealm != null) {
                // Differing h values reject the copy with the thread error, before any row is
                // created.
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the object already lives in this Realm, so it is returned
                // with no new row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache is keyed by source object, so the same TextRecord copied twice within one
        // cache gives one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TextRecord) cachedRealmObject;
        }

        Table table = realm.p.getTable(TextRecord.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All six values are read from the source through its realmGet$ methods, null ones
        // included, then createNewObject adds one row holding them.
        builder.L(columnInfo.typeIndex, object.realmGet$type());
        builder.L(columnInfo.colorIndex, object.realmGet$color());
        builder.L(columnInfo.sizeIndex, object.realmGet$size());
        builder.L(columnInfo.plainTextIndex, object.realmGet$plainText());
        builder.L(columnInfo.htmlIndex, object.realmGet$html());
        builder.L(columnInfo.weightIndex, object.realmGet$weight());
        UncheckedRow row = builder.createNewObject();

        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // The context is set before new z2_2() because A7 reads it while the proxy is built. The
        // false stops setters writing during construction, and clear leaves no row behind for the
        // next proxy.
        context.set(realm, row, realm.p.getColumnInfo(TextRecord.class), false, Collections.<String>emptyList());
        z2_2 realmObject = new z2_2();
        context.clear();
        // Cached before returning, so later references to the same source reuse this proxy.
        cache.put(object, realmObject);
        return realmObject;
    }

    /** An unmanaged copy, as deep as maxDepth; a copy made before at a shallower depth is reused. */
    public static TextRecord createDetachedCopy(TextRecord realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The test is strictly greater, so with maxDepth 0, depth 0 is copied and depth 1 gives
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TextRecord unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TextRecord();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: first met at depth 2, then at depth 1, the copy is refilled and its depth
            // lowered to 1; met again at depth 3 it is returned unchanged.
            if (currentDepth >= cachedObject.a) {
                return (TextRecord) cachedObject.b;
            }
            unmanagedObject = (TextRecord) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        // All six fields are copied on both paths, so a reused copy is refreshed when its depth
        // drops.
        unmanagedObject.realmSet$type(realmObject.realmGet$type());
        unmanagedObject.realmSet$color(realmObject.realmGet$color());
        unmanagedObject.realmSet$size(realmObject.realmGet$size());
        unmanagedObject.realmSet$plainText(realmObject.realmGet$plainText());
        unmanagedObject.realmSet$html(realmObject.realmGet$html());
        unmanagedObject.realmSet$weight(realmObject.realmGet$weight());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A proxy for which Ee returns false prints a fixed text and reads no column.
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("DetailTabObject = proxy[");
        // StringBuilder appends any null column as the text null.
        builder.append("{type:").append(realmGet$type()).append("}");
        builder.append(",{color:").append(realmGet$color()).append("}");
        builder.append(",{size:").append(realmGet$size()).append("}");
        builder.append(",{plainText:").append(realmGet$plainText()).append("}");
        builder.append(",{html:").append(realmGet$html()).append("}");
        builder.append(",{weight:").append(realmGet$weight()).append("}");
        return builder.append("]").toString();
    }

    /** Identity is the Realm path, the table and the object key. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass equality means a plain TextRecord is never equal to this proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        z2_2 other = (z2_2) o;
        // Distinct proxy instances over the same row of the same file are equal; object keys are
        // longs compared with ==.
        return proxyState.d.getPath().equals(other.proxyState.d.getPath())
                && proxyState.c.getTable().getName().equals(other.proxyState.c.getTable().getName())
                && proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
    }

    @Override
    public int hashCode() {
        long objKey = proxyState.c.getObjectKey();
        int result = 17;
        // Multiplying by 31 before each addition makes the order of path, table name and key
        // matter.
        result = 31 * result + proxyState.d.getPath().hashCode();
        result = 31 * result + proxyState.c.getTable().getName().hashCode();
        // Folds the 64-bit key: key 5 gives 5, and 1L << 32 gives 1 after the xor and the cast.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    // TextRecord's own readers take the row's texts through the accessors above.
    @Override
    public String getTitle() {
        // The title comes from the plainText column, not from type.
        return realmGet$plainText();
    }

    @Override
    public String getDescription() {
        // The description comes from the html column, so a null html gives a null description.
        return realmGet$html();
    }
}
