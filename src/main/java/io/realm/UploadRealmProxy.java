/*
 * Lets a CustomerAddress live as a row of the "Upload" table. UploadColumnInfo resolves eleven
 * column keys, createExpectedObjectSchemaInfo declares the same eleven columns, and each accessor
 * reads or writes one cell through the realm and row held in proxyState. A7 fills a proxy's realm,
 * row, column info and flags from the thread-local BaseRealm.o context, so copyOrUpdate fills that
 * context, constructs the proxy and clears the context. copyOrUpdate reuses a managed object, or
 * with update set rewrites the row holding the same id, or inserts a new row, recording each
 * result in the cache. createDetachedCopy copies cell values into unmanaged CustomerAddress
 * objects.
 */
package io.realm;

import app.model.CustomerAddress;
import util.ObjectStrings;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for the "Upload" model.
 */
@SuppressWarnings("all")
public class UploadRealmProxy extends CustomerAddress
        implements RealmObjectProxy {

    /**
     * Caches the column key of every field in the "Upload" table so accessors can read and write
     * cells without looking names up each time. Each key is fixed once the schema is resolved and
     * is only valid for that schema.
     */
    public static final class UploadColumnInfo extends ColumnInfo {
        public long idColumnKey;
        public long descriptionColumnKey;
        public long fileNameColumnKey;
        public long mimeTypeColumnKey;
        public long referenceIdColumnKey;
        public long extensionColumnKey;
        public long uploadDocumentTypeColumnKey;
        public long urlColumnKey;
        public long dominantColorColumnKey;
        public long ratioColumnKey;
        public long shopifyImageIdColumnKey;

        /**
         * The count 11 passed to the superclass matches the eleven keys resolved below; adding or
         * removing a field means changing both, and the builder count in
         * createExpectedObjectSchemaInfo as well.
         */
        public UploadColumnInfo(OsSchemaInfo schemaInfo) {
            super(11, true);
            // The keys come from the object schema named "Upload", not from the class name
            // CustomerAddress, so this name must match the one in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Upload");
            // Each key is looked up with the same name passed twice; renaming a column means
            // changing both strings and its entry in the schema builder.
            this.idColumnKey = a("id", "id", objectSchemaInfo);
            this.descriptionColumnKey = a("description", "description", objectSchemaInfo);
            this.fileNameColumnKey = a("fileName", "fileName", objectSchemaInfo);
            this.mimeTypeColumnKey = a("mimeType", "mimeType", objectSchemaInfo);
            this.referenceIdColumnKey = a("referenceId", "referenceId", objectSchemaInfo);
            this.extensionColumnKey = a("extension", "extension", objectSchemaInfo);
            this.uploadDocumentTypeColumnKey = a("uploadDocumentType", "uploadDocumentType", objectSchemaInfo);
            this.urlColumnKey = a("url", "url", objectSchemaInfo);
            this.dominantColorColumnKey = a("dominantColor", "dominantColor", objectSchemaInfo);
            this.ratioColumnKey = a("ratio", "ratio", objectSchemaInfo);
            this.shopifyImageIdColumnKey = a("shopifyImageId", "shopifyImageId", objectSchemaInfo);
        }

        /**
         * Copies every key from the first argument into the second. Both must be instances of this
         * class or the casts throw ClassCastException. A field added to the class but left out
         * here keeps a stale key after the copy.
         */
        @Override
        public final void b(ColumnInfo columnInfo, ColumnInfo columnInfo1) {
            UploadColumnInfo mvi = (UploadColumnInfo) columnInfo;
            UploadColumnInfo mvi1 = (UploadColumnInfo) columnInfo1;
            mvi1.idColumnKey = mvi.idColumnKey;
            mvi1.descriptionColumnKey = mvi.descriptionColumnKey;
            mvi1.fileNameColumnKey = mvi.fileNameColumnKey;
            mvi1.mimeTypeColumnKey = mvi.mimeTypeColumnKey;
            mvi1.referenceIdColumnKey = mvi.referenceIdColumnKey;
            mvi1.extensionColumnKey = mvi.extensionColumnKey;
            mvi1.uploadDocumentTypeColumnKey = mvi.uploadDocumentTypeColumnKey;
            mvi1.urlColumnKey = mvi.urlColumnKey;
            mvi1.dominantColorColumnKey = mvi.dominantColorColumnKey;
            mvi1.ratioColumnKey = mvi.ratioColumnKey;
            mvi1.shopifyImageIdColumnKey = mvi.shopifyImageIdColumnKey;
        }
    }

    /**
     * Built once when the class loads, so the schema the proxy expects exists before any instance
     * is created.
     */
    public static final OsObjectSchemaInfo schema = createExpectedObjectSchemaInfo();
    /**
     * Set by A7 from the context and null before that, as is proxyState, so every accessor depends
     * on A7 having run.
     */
    public UploadColumnInfo columnInfo;
    /**
     * Holds the realm in d and the row in c, which every accessor goes through, plus flags b and e
     * that choose the setter path.
     */
    public ProxyState<CustomerAddress> proxyState;

    /**
     * Fails with a NullPointerException if run on its own, since proxyState is still null here;
     * instances are only made while a thread-local object context has been filled in, as
     * copyOrUpdate does.
     */
    public UploadRealmProxy() {
        proxyState.b();
    }

    /**
     * Sets up the proxy lazily from the thread-local object context. It returns at once after the
     * first call, so the context is read only once per instance.
     */
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }
        // The context must already hold the realm, row, column info and flags; copyOrUpdate fills
        // these in before constructing the proxy and clears them afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        // Reads the fields in the order copyOrUpdate stores them: a is the realm, b the row, c the
        // column info, d a flag copied into proxyState.e, and e a list copied into proxyState.f.
        this.columnInfo = (UploadColumnInfo) context.c;
        this.proxyState = new ProxyState<>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        // copyOrUpdate always stores false in context.d, so every proxy it builds has proxyState.e
        // false, and its setters then skip the write whenever proxyState.b is set.
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * copyOrUpdate and createDetachedCopy reach another object's realm through this accessor by
     * reading its d field.
     */
    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    @Override
    public String getId() {
        // Like every getter here, this calls g() on the realm before reading, then reads the cell
        // afresh on each call, so no value is ever kept in the proxy.
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.idColumnKey);
    }

    /**
     * When the proxy state flag is false, this throws, so the primary key cannot be reassigned on
     * an existing managed object. When the flag is true, the value is ignored and nothing is
     * written.
     */
    @Override
    public void setId(String value) {
        if (!proxyState.b) {
            throw android.support.v4.media.a_2.a(proxyState.d,
                    "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String getPathText() {
        proxyState.d.g();
        // Reads the description column, the same column that setDescription writes, and toString
        // prints it under the description label.
        return proxyState.c.getString(columnInfo.descriptionColumnKey);
    }

    /**
     * Every setter follows the same two paths. If the proxy state flag b is set, the write goes
     * straight to the table with the last argument true, and it is skipped entirely unless flag e
     * is also set. Otherwise the realm check runs first and the row cell is then set or cleared. A
     * null value always clears the cell and is never stored as a string.
     */
    @Override
    public void setPathText(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                // The getter/setter pairs do not always address the same column; this setter
                // writes "ratio" while getPathText reads "description". Check the column used by
                // each accessor before changing one.
                row.getTable().I(columnInfo.ratioColumnKey, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.ratioColumnKey, row.getObjectKey(), value, true);
            }
        } else {
            // The realm check runs before the row is touched, as in the getters; the direct table
            // path above does not run it.
            proxyState.d.g();
            if (value == null) {
                proxyState.c.setNull(columnInfo.ratioColumnKey);
            } else {
                proxyState.c.setString(columnInfo.ratioColumnKey, value);
            }
        }
    }

    @Override
    public String getLabel() {
        proxyState.d.g();
        // Reads fileName, the column that setUrl writes, so createDetachedCopy passes this value
        // to setUrl to keep it in the same cell.
        return proxyState.c.getString(columnInfo.fileNameColumnKey);
    }

    /**
     * Writes referenceId, which getTitle reads; getLabel reads fileName instead, so a value set
     * here comes back through getTitle.
     */
    @Override
    public void setLabel(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.referenceIdColumnKey, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.referenceIdColumnKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.d.g();
            if (value == null) {
                proxyState.c.setNull(columnInfo.referenceIdColumnKey);
            } else {
                proxyState.c.setString(columnInfo.referenceIdColumnKey, value);
            }
        }
    }

    @Override
    public String getDescription() {
        proxyState.d.g();
        // Reads mimeType, the column setTitle writes; toString prints it under the mimeType label.
        return proxyState.c.getString(columnInfo.mimeTypeColumnKey);
    }

    /**
     * Writes description, which getPathText reads back; this is why createDetachedCopy pairs
     * setDescription with getPathText.
     */
    @Override
    public void setDescription(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.descriptionColumnKey, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.descriptionColumnKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.d.g();
            if (value == null) {
                proxyState.c.setNull(columnInfo.descriptionColumnKey);
            } else {
                proxyState.c.setString(columnInfo.descriptionColumnKey, value);
            }
        }
    }

    @Override
    public String getTitle() {
        proxyState.d.g();
        // Reads referenceId, the column written by setLabel.
        return proxyState.c.getString(columnInfo.referenceIdColumnKey);
    }

    /**
     * Writes mimeType, the column read by getDescription.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.mimeTypeColumnKey, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.mimeTypeColumnKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.d.g();
            if (value == null) {
                proxyState.c.setNull(columnInfo.mimeTypeColumnKey);
            } else {
                proxyState.c.setString(columnInfo.mimeTypeColumnKey, value);
            }
        }
    }

    @Override
    public String getSummary() {
        proxyState.d.g();
        // Reads extension, the column written by setOwner.
        return proxyState.c.getString(columnInfo.extensionColumnKey);
    }

    /**
     * Writes dominantColor, the column read by getUrl.
     */
    @Override
    public void setSummary(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.dominantColorColumnKey, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.dominantColorColumnKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.d.g();
            if (value == null) {
                proxyState.c.setNull(columnInfo.dominantColorColumnKey);
            } else {
                proxyState.c.setString(columnInfo.dominantColorColumnKey, value);
            }
        }
    }

    @Override
    public String getNote() {
        proxyState.d.g();
        // Reads uploadDocumentType, which setNote also writes; note, name and count are the only
        // getter and setter pairs that share a column.
        return proxyState.c.getString(columnInfo.uploadDocumentTypeColumnKey);
    }

    /**
     * Writes uploadDocumentType, the column read back by getNote.
     */
    @Override
    public void setNote(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.uploadDocumentTypeColumnKey, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.uploadDocumentTypeColumnKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.d.g();
            if (value == null) {
                proxyState.c.setNull(columnInfo.uploadDocumentTypeColumnKey);
            } else {
                proxyState.c.setString(columnInfo.uploadDocumentTypeColumnKey, value);
            }
        }
    }

    @Override
    public String getName() {
        proxyState.d.g();
        // Reads url; setName writes the same column, so this pair round-trips.
        return proxyState.c.getString(columnInfo.urlColumnKey);
    }

    /**
     * Writes url, the column read back by getName.
     */
    @Override
    public void setName(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.urlColumnKey, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.urlColumnKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.d.g();
            if (value == null) {
                proxyState.c.setNull(columnInfo.urlColumnKey);
            } else {
                proxyState.c.setString(columnInfo.urlColumnKey, value);
            }
        }
    }

    @Override
    public String getUrl() {
        proxyState.d.g();
        // Reads dominantColor, not url; the url column is read by getName and written by setName.
        return proxyState.c.getString(columnInfo.dominantColorColumnKey);
    }

    /**
     * Writes fileName, the column read by getLabel.
     */
    @Override
    public void setUrl(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.fileNameColumnKey, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.fileNameColumnKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.d.g();
            if (value == null) {
                proxyState.c.setNull(columnInfo.fileNameColumnKey);
            } else {
                proxyState.c.setString(columnInfo.fileNameColumnKey, value);
            }
        }
    }

    @Override
    public String getOwner() {
        proxyState.d.g();
        // Reads ratio, the column written by setPathText.
        return proxyState.c.getString(columnInfo.ratioColumnKey);
    }

    /**
     * Writes extension, the column read by getSummary.
     */
    @Override
    public void setOwner(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.extensionColumnKey, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.extensionColumnKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.d.g();
            if (value == null) {
                proxyState.c.setNull(columnInfo.extensionColumnKey);
            } else {
                proxyState.c.setString(columnInfo.extensionColumnKey, value);
            }
        }
    }

    /**
     * Returns null for an empty cell rather than 0, so callers can tell a missing value apart from
     * zero.
     */
    @Override
    public Long getCount() {
        proxyState.d.g();
        if (proxyState.c.isNull(columnInfo.shopifyImageIdColumnKey)) {
            return null;
        }
        // This line is reached only for a non-empty cell, so getLong's primitive result is boxed
        // into a Long.
        return proxyState.c.getLong(columnInfo.shopifyImageIdColumnKey);
    }

    @Override
    public void setCount(Long value) {
        // Takes the same two paths as the string setters, but the direct path uses H and the row
        // path setLong for this integer column.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.shopifyImageIdColumnKey, row.getObjectKey(), true);
            } else {
                // The Long is unboxed for the integer write; it was checked for null just above,
                // so no NullPointerException can occur here.
                row.getTable().H(columnInfo.shopifyImageIdColumnKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.d.g();
            if (value == null) {
                proxyState.c.setNull(columnInfo.shopifyImageIdColumnKey);
            } else {
                proxyState.c.setLong(columnInfo.shopifyImageIdColumnKey, value);
            }
        }
    }

    /**
     * The fields are declared in the same order as the keys in UploadColumnInfo. Only "id" is passed true in
     * the first flag position, which matches the primary-key guard in setId. The count of 11 must
     * match the number of fields declared.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Upload", false, 11, 0);
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        builder.b("", "description", RealmFieldType.STRING, false, false, false);
        builder.b("", "fileName", RealmFieldType.STRING, false, false, false);
        builder.b("", "mimeType", RealmFieldType.STRING, false, false, false);
        builder.b("", "referenceId", RealmFieldType.STRING, false, false, false);
        builder.b("", "extension", RealmFieldType.STRING, false, false, false);
        builder.b("", "uploadDocumentType", RealmFieldType.STRING, false, false, false);
        builder.b("", "url", RealmFieldType.STRING, false, false, false);
        builder.b("", "dominantColor", RealmFieldType.STRING, false, false, false);
        builder.b("", "ratio", RealmFieldType.STRING, false, false, false);
        // shopifyImageId is the only INTEGER column, which is why getCount and setCount use
        // getLong, setLong and H instead of the string calls.
        builder.b("", "shopifyImageId", RealmFieldType.INTEGER, false, false, false);
        // d() builds the schema object; this runs once, from the static field initialiser.
        return builder.d();
    }

    /**
     * Two proxies are equal only when they share the same realm path, the same value of I(), the
     * same version ID, the same table and the same object key. Proxies over one row read at
     * different versions are therefore not equal.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Compares exact classes, so an unmanaged CustomerAddress, or a subclass of this proxy, is
        // never equal to it.
        if (UploadRealmProxy.class != o.getClass()) return false;

        UploadRealmProxy aUpload = (UploadRealmProxy)o;

        BaseRealm realm = proxyState.d;
        BaseRealm otherRealm = aUpload.proxyState.d;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        // Paths are compared null-safely: two null paths count as equal, while a null and a
        // non-null path do not.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.I() != otherRealm.I()) return false;
        if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) return false;

        // Table names come from r() on each row's table, so rows in different tables are never
        // equal even when their object keys match.
        String tableName = proxyState.c.getTable().r();
        String otherTableName = aUpload.proxyState.c.getTable().r();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        if (proxyState.c.getObjectKey() != aUpload.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Combines the realm path, table name and object key using the usual 17/31 scheme. The 64-bit
     * key is folded into an int by XOR-ing its high half into its low half; for example, a key of
     * 0x1_0000_0002 gives 3. The version is left out, so objects that are equal always hash the
     * same.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d.i.c;
        String tableName = proxyState.c.getTable().r();
        long objKey = proxyState.c.getObjectKey();

        int result = 17;
        // A null path or table name contributes 0, matching the null-safe comparisons in equals.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // A key of 5 has a zero high half, so it contributes 5 unchanged.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // The object is checked first because every getter below needs a live row.
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        // Each appendAll call receives a value, a closing brace, a comma and the label of the next
        // field, so every label is written just before its value.
        StringBuilder stringBuilder = ObjectStrings.startBuilder("Upload = proxy[", "{id:");
        // Labels follow the column each getter reads, not the getter names: getPathText is printed
        // as description and getLabel as fileName.
        ObjectStrings.appendAll(stringBuilder, getId() != null ? getId() : "null", "}", ",", "{description:");
        ObjectStrings.appendAll(stringBuilder, getPathText() != null ? getPathText() : "null", "}", ",", "{fileName:");
        ObjectStrings.appendAll(stringBuilder, getLabel() != null ? getLabel() : "null", "}", ",", "{mimeType:");
        ObjectStrings.appendAll(stringBuilder, getDescription() != null ? getDescription() : "null", "}", ",", "{referenceId:");
        ObjectStrings.appendAll(stringBuilder, getTitle() != null ? getTitle() : "null", "}", ",", "{extension:");
        ObjectStrings.appendAll(stringBuilder, getSummary() != null ? getSummary() : "null", "}", ",", "{uploadDocumentType:");
        ObjectStrings.appendAll(stringBuilder, getNote() != null ? getNote() : "null", "}", ",", "{url:");
        ObjectStrings.appendAll(stringBuilder, getName() != null ? getName() : "null", "}", ",", "{dominantColor:");
        ObjectStrings.appendAll(stringBuilder, getUrl() != null ? getUrl() : "null", "}", ",", "{ratio:");
        ObjectStrings.appendAll(stringBuilder, getOwner() != null ? getOwner() : "null", "}", ",", "{shopifyImageId:");
        // The Object cast gives the ternary one type for both the Long and the "null" string; the
        // final appends close the last field and the bracket.
        return stringBuilder.append(getCount() != null ? (Object) getCount() : "null").append("}").append("]").toString();
    }

    /**
     * Returns the object unchanged when it is already managed by a realm at the same path. A
     * managed object from a realm with a different h value is rejected. Otherwise the object is
     * copied in, and with update set, the existing row that has the same primary key is
     * overwritten.
     */
    public static CustomerAddress copyOrUpdate(Realm realm, UploadColumnInfo columnInfo,
                                          CustomerAddress object, boolean update,
                                          Map<RealmModel, RealmObjectProxy> cache,
                                          Set<ImportFlag> flags) {
        // A proxy that passes the De check and has a realm is examined first; anything else falls
        // through to the copy below.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.Ib().d != null) {
                final BaseRealm otherRealm = realmObjectProxy.Ib().d;
                // Objects tied to another realm instance cannot be moved across, so this fails
                // instead of copying.
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // With equal h but a different path, nothing is returned here, so the object is
                // copied into this realm below.
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        // Taken before the update branch, which fills this context to build the proxy for an
        // existing row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // A source object already copied during this operation returns its earlier proxy, which
        // stops cycles and duplicate inserts.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CustomerAddress) cachedRealmObject;
        }

        CustomerAddress realmObject = null;
        // With update set, the id is looked up first so that the existing row can be rewritten;
        // without it, the copy always takes the insert path.
        if (update) {
            // The table is fetched by the model class CustomerAddress through the realm's schema
            // p.
            Table table = realm.p.g(CustomerAddress.class);
            long pkColumnKey = columnInfo.idColumnKey;
            long rowIndex;
            String primaryKeyValue = object.getId();
            if (primaryKeyValue == null) {
                // A null primary key is looked up with a separate method, because a null cannot go
                // through the string lookup.
                rowIndex = table.i(pkColumnKey);
            } else {
                // j searches the id column for the string value; a match gives the row index used
                // below, and -1 means none.
                rowIndex = table.j(pkColumnKey, primaryKeyValue);
            }
            // -1 means no row has this primary key
            if (rowIndex == -1L) {
                // No stored row has this id, so the call becomes an insert. For example, update
                // true with id "a1" absent ends in the insert branch with a new row whose id is
                // "a1".
                update = false;
            } else {
                // The context is cleared in finally so that a failure while building the proxy
                // does not leave stale state for the next object built on this thread.
                try {
                    // Fills the fields A7 reads before the constructor runs, because the proxy
                    // takes its realm and row only from this context.
                    objectContext.a = realm;
                    // t turns the found index into the row that the proxy will read and write.
                    objectContext.b = table.t(rowIndex);
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.emptyList();
                    // The raw Map cast on the next line is needed because realmObject is typed
                    // CustomerAddress while the cache holds RealmObjectProxy values.
                    realmObject = new UploadRealmProxy();
                    ((Map) cache).put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Here update still holds only when a row with this id was found, and realmObject is
        // already the proxy for that row.
        if (update) {
            Table table = realm.p.g(CustomerAddress.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Every key gets the value from the getter that reads that column on a proxy, so
            // copying one proxy into another keeps each cell; id is rewritten with the value
            // already found.
            builder.L(columnInfo.idColumnKey, object.getId());
            builder.L(columnInfo.descriptionColumnKey, object.getPathText());
            builder.L(columnInfo.fileNameColumnKey, object.getLabel());
            builder.L(columnInfo.mimeTypeColumnKey, object.getDescription());
            builder.L(columnInfo.referenceIdColumnKey, object.getTitle());
            builder.L(columnInfo.extensionColumnKey, object.getSummary());
            builder.L(columnInfo.uploadDocumentTypeColumnKey, object.getNote());
            builder.L(columnInfo.urlColumnKey, object.getName());
            builder.L(columnInfo.dominantColorColumnKey, object.getUrl());
            builder.L(columnInfo.ratioColumnKey, object.getOwner());
            // x takes the Long count, which may be null; the other ten columns go through L as
            // strings.
            builder.x(columnInfo.shopifyImageIdColumnKey, object.getCount());
            // Writes every field through the builder onto the existing row. The proxy made earlier
            // is returned, and the cache already points to it.
            builder.T();
        } else {
            // The cache is checked again before inserting, so a source object already recorded
            // maps to its earlier proxy instead of a second row.
            RealmObjectProxy cachedProxy = cache.get(object);
            if (cachedProxy != null) {
                realmObject = (CustomerAddress) cachedProxy;
            } else {
                Table table = realm.p.g(CustomerAddress.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // Uses the same field order and getter-to-column pairing as the update branch, so
                // an insert and an update store identical cells.
                builder.L(columnInfo.idColumnKey, object.getId());
                builder.L(columnInfo.descriptionColumnKey, object.getPathText());
                builder.L(columnInfo.fileNameColumnKey, object.getLabel());
                builder.L(columnInfo.mimeTypeColumnKey, object.getDescription());
                builder.L(columnInfo.referenceIdColumnKey, object.getTitle());
                builder.L(columnInfo.extensionColumnKey, object.getSummary());
                builder.L(columnInfo.uploadDocumentTypeColumnKey, object.getNote());
                builder.L(columnInfo.urlColumnKey, object.getName());
                builder.L(columnInfo.dominantColorColumnKey, object.getUrl());
                builder.L(columnInfo.ratioColumnKey, object.getOwner());
                builder.x(columnInfo.shopifyImageIdColumnKey, object.getCount());
                // Inserts a new row. With update false, a duplicate primary key is left to the
                // builder to handle.
                UncheckedRow row = builder.O();
                // Builds the proxy for the new row through the same thread-local context as the
                // update path.
                final BaseRealm.RealmObjectContext objectContext1 = BaseRealm.o.get();
                RealmSchema realmSchema = realm.p;
                // The schema must be initialised before the column info can be fetched for the new
                // proxy's context.
                realmSchema.a();
                // The column info for the new proxy is taken from the schema, not from the
                // columnInfo argument.
                ColumnInfo schemaColumnInfo = realmSchema.g.a(CustomerAddress.class);
                objectContext1.a = realm;
                objectContext1.b = row;
                objectContext1.c = schemaColumnInfo;
                objectContext1.d = false;
                objectContext1.e = Collections.emptyList();
                realmObject = new UploadRealmProxy();
                // Clears the context right after construction so that the next proxy made on this
                // thread cannot pick up this row.
                objectContext1.a();
                ((Map) cache).put(object, realmObject);
            }
        }
        // Null is never returned here: each branch either reuses a cached proxy, builds one for
        // the found row, or builds one for the inserted row.
        return realmObject;
    }

    /**
     * Returns null past maxDepth. The cache keeps the shallowest depth at which each object was
     * copied, so an object seen again at a shallower depth is refilled instead of reused.
     */
    public static CustomerAddress createDetachedCopy(CustomerAddress realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The depth limit is inclusive: with maxDepth 0 the top object at depth 0 is copied, while
        // anything reached at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CustomerAddress unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CustomerAddress();
            // The new copy is cached before its fields are filled, together with the depth at
            // which it was reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // For example, an object first reached at depth 2 is reused as is at depth 2 or 3, but
            // at depth 1 its copy is refilled and its cached depth lowered to 1.
            if (currentDepth >= cachedObject.a) {
                return (CustomerAddress) cachedObject.b;
            }
            unmanagedObject = (CustomerAddress) cachedObject.b;
            cachedObject.a = currentDepth;
        }

        Realm realm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;
        // Fields are read from the managed object through its getters, so each read goes through
        // the realm check and sees the current row values.
        unmanagedObject.setId(realmObject.getId());
        unmanagedObject.setDescription(realmObject.getPathText());
        // The getter and setter names do not line up one to one; each pair is matched by the
        // column it touches, so a detached copy keeps the same cell values.
        unmanagedObject.setUrl(realmObject.getLabel());
        unmanagedObject.setTitle(realmObject.getDescription());
        unmanagedObject.setLabel(realmObject.getTitle());
        unmanagedObject.setOwner(realmObject.getSummary());
        // getNote and setNote, and getName and setName, share a column, so these two pairs copy by
        // matching names.
        unmanagedObject.setNote(realmObject.getNote());
        unmanagedObject.setName(realmObject.getName());
        unmanagedObject.setSummary(realmObject.getUrl());
        unmanagedObject.setPathText(realmObject.getOwner());
        // getCount's null for an empty cell is passed through, so the copy keeps a missing count
        // as null.
        unmanagedObject.setCount(realmObject.getCount());

        return unmanagedObject;
    }
}
