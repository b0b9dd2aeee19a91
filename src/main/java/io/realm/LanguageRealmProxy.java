/*
 * Binds a managed Language to one row of a Realm table through column keys held in
 * LanguageColumnInfo. The getters validate the owning Realm and read the row, and the description,
 * language and published setters write back to it. The static block describes the four-column
 * schema natively. copyOrUpdate turns a plain Language into a proxy, either over the existing row
 * whose id matches, overwriting its fields, or over a newly inserted row. Each proxy takes its
 * state in A7 from a thread-local context that copyOrUpdate fills just before construction, and
 * equality and hashing go by the owning Realm's i.c string, table name and object key, not by
 * field values.
 */
package io.realm;

import app.model.Language;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LanguageRealmProxy extends Language
        implements RealmObjectProxy {

    /**
     * Native Language schema, built once in the static block.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys of this proxy's table, taken from the thread-local context in A7.
     */
    public LanguageColumnInfo columnInfo;
    /**
     * Null until A7 runs; A7 returns at once when it is set, so the context is read only once.
     */
    public ProxyState<Language> proxyState;

    /**
     * Column key of each persisted Language property, looked up by name in the Language object
     * schema.
     */
    public static final class LanguageColumnInfo extends ColumnInfo {
        public long idIndex;
        public long descriptionIndex;
        public long languageIndex;
        public long publishedIndex;

        public LanguageColumnInfo(OsSchemaInfo schemaInfo) {
            super(4, true);
            OsObjectSchemaInfo objectInfo = schemaInfo.getObjectSchemaInfo("Language");
            this.idIndex = this.addColumnDetails("id", "id", objectInfo);
            this.descriptionIndex = this.addColumnDetails("description", "description", objectInfo);
            this.languageIndex = this.addColumnDetails("language", "language", objectInfo);
            this.publishedIndex = this.addColumnDetails("published", "published", objectInfo);
        }

        /**
         * Copies all four keys from source to target; both must be LanguageColumnInfo or the casts
         * throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo source, ColumnInfo target) {
            LanguageColumnInfo src = (LanguageColumnInfo) source;
            LanguageColumnInfo dst = (LanguageColumnInfo) target;
            dst.idIndex = src.idIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.languageIndex = src.languageIndex;
            dst.publishedIndex = src.publishedIndex;
        }
    }

    static {
        // Four persisted properties, none computed; only id gets true as the fourth argument, and
        // id is the column copyOrUpdate searches and setId will not change.
        long[] persistedProperties = new long[4];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.convertFromRealmFieldType(type, false), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("description", "", Property.convertFromRealmFieldType(type, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("language", "", Property.convertFromRealmFieldType(type, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("published", "", Property.convertFromRealmFieldType(RealmFieldType.BOOLEAN, true), false,
                false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "Language", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.a, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    public LanguageRealmProxy() {
        // proxyState must already be set here; in this class only A7 assigns it, from the context
        // filled just before construction.
        this.proxyState.setConstructionFinished();
    }

    /**
     * Builds the proxy state from the thread-local context; copyOrUpdate fills that context with
     * the Realm, the found or new row, the column info, false and an empty list right before
     * constructing.
     */
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }

        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (LanguageColumnInfo)context.c;
        this.proxyState = new ProxyState<>(this);
        this.proxyState.d = context.a;
        this.proxyState.c = context.b;
        this.proxyState.e = context.d;
        this.proxyState.f = context.e;
    }

    @Override
    public ProxyState<?> Ib() {
        return this.proxyState;
    }

    /**
     * Returns one of four things: the object itself if it is an unfrozen proxy of a Realm with the
     * same i.c string; a proxy cached earlier in this copy; with update true, a proxy over the row
     * whose id matches, after all its fields are overwritten; or otherwise a proxy over a newly
     * inserted row.
     */
    public static Language copyOrUpdate(Realm realm, LanguageColumnInfo info, Language object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> copying) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Ib().d != null) {
                BaseRealm observable = proxy.Ib().d;
                // A different h value is refused rather than copied.
                if (observable.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // Same i.c string: the object is already here, so nothing is written.
                if (observable.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }

        ThreadLocal<BaseRealm.RealmObjectContext> threadLocal = BaseRealm.o;
        BaseRealm.RealmObjectContext context = threadLocal.get();
        // cache maps source objects to proxies made during one copy, so a source reached twice
        // yields one row.
        RealmObjectProxy existingRealmObject = cache.get(object);
        if (existingRealmObject != null) {
            return (Language) existingRealmObject;
        } else {
            Language realmObject = null;
            if (update) {
                Table table = realm.p.getTable(Language.class);
                long pkColumnKey = info.idIndex;
                String value = object.getId();
                long objKey;
                // A null id is searched for as a null cell.
                if (value == null) {
                    objKey = table.findFirstNull(pkColumnKey);
                } else {
                    objKey = table.findFirstString(pkColumnKey, value);
                }

                // No row has this id, so update is cleared and the insert branch runs.
                if (objKey == -1L) {
                    update = false;
                } else {
                    try {
                        // A7 builds the proxy state from this context, so it must be filled before
                        // the constructor; finally still runs context.a() if construction throws.
                        context.a = realm;
                        context.b = table.getUncheckedRow(objKey);
                        context.c = info;
                        context.d = false;
                        context.e = Collections.emptyList();
                        realmObject = new LanguageRealmProxy();
                        ((Map) cache).put(object, realmObject);
                    } finally {
                        context.a();
                    }
                }
            }


            // Only reached when a row with this id exists: all four values, id included, overwrite
            // that row, and the proxy bound above is returned.
            if (update) {
                Table table = realm.p.getTable(Language.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, copying);
                builder.addString(info.idIndex, object.getId());
                builder.addString(info.descriptionIndex, object.getDescription());
                builder.addString(info.languageIndex, object.getLanguage());
                builder.addBoolean(info.publishedIndex, object.isPublished());
                builder.updateExistingTopLevelObject();
            } else {
                // After an update miss nothing was cached, so this is null and a row is inserted.
                RealmObjectProxy cachedRealmObject = cache.get(object);
                if (cachedRealmObject != null) {
                    realmObject = (Language) cachedRealmObject;
                } else {
                    Table table = realm.p.getTable(Language.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, copying);
                    builder.addString(info.idIndex, object.getId());
                    builder.addString(info.descriptionIndex, object.getDescription());
                    builder.addString(info.languageIndex, object.getLanguage());
                    builder.addBoolean(info.publishedIndex, object.isPublished());
                    UncheckedRow row = builder.createNewObject();
                    context = threadLocal.get();
                    RealmSchema schema = realm.p;
                    schema.checkColumnInfo();
                    // The proxy's column info comes from the schema, not from the info argument
                    // used for the builder.
                    ColumnInfo columnInfo = schema.g.getColumnInfo(Language.class);
                    List<String> excludedFields = Collections.emptyList();
                    context.a = realm;
                    context.b = row;
                    context.c = columnInfo;
                    context.d = false;
                    context.e = excludedFields;
                    realmObject = new LanguageRealmProxy();
                    context.a();
                    ((Map) cache).put(object, realmObject);
                }
            }

            return realmObject;
        }
    }

    /**
     * Like the other getters, validates the owning Realm before reading the bound row.
     */
    @Override
    public String getId() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.idIndex);
    }

    /**
     * Never writes: with flag b clear it validates and throws, with b set it does nothing, so id
     * keeps its stored value.
     */
    @Override
    public void setId(String value) {
        if (!this.proxyState.b) {
            this.proxyState.d.checkIfValid();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * With flag b set, writes go through the table at this row's object key, and only if flag e is
     * also set, else the call is ignored; with b clear the Realm is validated and the row written
     * directly. Null clears the cell.
     */
    @Override
    public void setDescription(String description) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }

            Row row = this.proxyState.c;
            if (description == null) {
                row.getTable().setNull(this.columnInfo.descriptionIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.descriptionIndex, row.getObjectKey(), description, true);
            }
            return;
        }

        this.proxyState.d.checkIfValid();
        if (description == null) {
            this.proxyState.c.setNull(this.columnInfo.descriptionIndex);
        } else {
            this.proxyState.c.setString(this.columnInfo.descriptionIndex, description);
        }
    }

    @Override
    public String getDescription() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.descriptionIndex);
    }

    /**
     * Same flag rules and null handling as setDescription.
     */
    @Override
    public void setLanguage(String language) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }

            Row row = this.proxyState.c;
            if (language == null) {
                row.getTable().setNull(this.columnInfo.languageIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.languageIndex, row.getObjectKey(), language, true);
            }
            return;
        }

        this.proxyState.d.checkIfValid();
        if (language == null) {
            this.proxyState.c.setNull(this.columnInfo.languageIndex);
        } else {
            this.proxyState.c.setString(this.columnInfo.languageIndex, language);
        }
    }

    @Override
    public String getLanguage() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.languageIndex);
    }

    /**
     * Same flag rules as the string setters, without a null case.
     */
    @Override
    public void setPublished(boolean published) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }

            Row row = this.proxyState.c;
            row.getTable().setBoolean(this.columnInfo.publishedIndex, row.getObjectKey(), published, true);
            return;
        }

        this.proxyState.d.checkIfValid();
        this.proxyState.c.setBoolean(this.columnInfo.publishedIndex, published);
    }

    @Override
    public boolean isPublished() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getBoolean(this.columnInfo.publishedIndex);
    }

    /**
     * For id en, no description, language English and published true this gives Language =
     * proxy[{id:en},{description:null},{language:English},{published:true}]; each non-null getter
     * runs twice.
     */
    @Override
    public String toString() {
        String s;
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder builder = new StringBuilder("Language = proxy[");
            builder.append("{id:");
            if (getId() != null) {
                s = getId();
            } else {
                s = "null";
            }

            builder.append(s);
            builder.append("}");
            builder.append(",");
            builder.append("{description:");
            if (getDescription() != null) {
                s = getDescription();
            } else {
                s = "null";
            }

            builder.append(s);
            builder.append("}");
            builder.append(",");
            builder.append("{language:");
            if (getLanguage() != null) {
                s = getLanguage();
            } else {
                s = "null";
            }

            builder.append(s);
            builder.append("}");
            builder.append(",");
            builder.append("{published:");
            builder.append(isPublished());
            builder.append("}");
            builder.append("]");
            return builder.toString();
        }
    }

    /**
     * Uses the same Realm string, table name and key that equals compares, so equal proxies hash
     * alike; both strings null with key 0 give 506447.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.d.i.c;
        String tableName = this.proxyState.c.getTable().getName();
        long objKey = this.proxyState.c.getObjectKey();
        int result = 17;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // XOR of the key's halves: key 1 gives 1, and 2^32 also gives 1.
        result = 31 * result + (int)(objKey ^ objKey >>> 32);
        return result;
    }

    /**
     * Only the exact proxy class can be equal; i.c strings and table names compare null-safely,
     * and any difference there, in frozen state, version ID or object key, gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (LanguageRealmProxy.class != obj.getClass()) {
            return false;
        } else {
            LanguageRealmProxy that = (LanguageRealmProxy) obj;
            BaseRealm thisRealm = this.proxyState.d;
            BaseRealm thatRealm = that.proxyState.d;
            String thisPath = thisRealm.i.c;
            String thatPath = thatRealm.i.c;
            if (thisPath == null ? thatPath != null : !thisPath.equals(thatPath)) {
                return false;
            } else if (thisRealm.isFrozen() != thatRealm.isFrozen()) {
                return false;
            } else if (!thisRealm.k.getVersionID().equals(thatRealm.k.getVersionID())) {
                return false;
            } else {
                String thisTableName = this.proxyState.c.getTable().getName();
                String thatTableName = that.proxyState.c.getTable().getName();
                if (thisTableName == null ? thatTableName != null : !thisTableName.equals(thatTableName)) {
                    return false;
                } else {
                    return this.proxyState.c.getObjectKey() == that.proxyState.c.getObjectKey();
                }
            }
        }
    }
}
