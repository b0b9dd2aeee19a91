/*
 * Maps CompanyResponse objects onto rows of the "CompanyResponse" table, which has four columns:
 * an integer id, a theme string, a list of Culture links and one PreferenceHolder link. The static
 * block builds that table's schema, a_2 resolves each column's key by name, and A7 fills a proxy's
 * column keys and state from the thread-local object context that Fe fills just before
 * constructing a proxy. Fe copies a plain object into a realm, reusing the row with the same id
 * when updating, and recurses into cultures and preferences through one shared cache. Getters and
 * setters then read and write the row through the proxy state l.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import model.CompanyResponse;
import app.model.Culture;
import app.model.Translation2;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import util.ObjectStrings;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Proxy whose accessors override CompanyResponse's to work on the row held in l; k and l stay
 * unset until A7 runs, and every accessor reads them.
 */
public class n2_2 extends CompanyResponse implements RealmObjectProxy {
    // Schema of the "CompanyResponse" table
    public static final OsObjectSchemaInfo n;
    // Column keys of this object's table
    public n2_2.a_2 k;
    /**
     * Holds the realm (d), the row (c), and the flag and exclude list that A7 copies from the
     * object context; A7 treats a non-null l as already initialised.
     */
    public ProxyState<CompanyResponse> l;
    // Cached managed list of cultures
    public RealmList<Culture> m;

    static {
        // Four persisted columns in this order, the same count that a_2 passes to its ColumnInfo
        // super constructor.
        long[] persistedProperties = new long[4];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("companyResponseID", "",
                Property.a(RealmFieldType.INTEGER, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("theme", "",
                Property.a(RealmFieldType.STRING, false), false, false);
        // The two link columns name their target tables, Culture and PreferenceHolder, instead of
        // a value type.
        persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("cultures", "",
                Property.a(RealmFieldType.LIST, false), "Culture");
        persistedProperties[3] = Property.nativeCreatePersistedLinkProperty("preferences", "",
                Property.a(RealmFieldType.OBJECT, false), "PreferenceHolder");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "CompanyResponse", false, null);
        // Registers the property keys with the native schema object; computedProperties is empty,
        // so no computed columns are declared.
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        n = info;
    }

    public n2_2() {
        l.b();
    }

    // Copies the object into the realm, or updates the row that already has its primary key
    public static CompanyResponse Fe(Realm realm, n2_2.a_2 columnInfo, CompanyResponse object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy from a realm with a different h value fails with IllegalArgumentException, and a
        // proxy whose realm has the same i.c string is returned unchanged; objects for which
        // RealmObject.De returns true skip this check and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Ib().d != null) {
                BaseRealm otherRealm = proxy.Ib().d;
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        // This thread-local context is filled right before a proxy is constructed, so that A7 can
        // pick up the realm, row and column info.
        ThreadLocal contextHolder = BaseRealm.o;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) contextHolder.get();
        // An object already copied in this call tree returns its earlier copy, so shared or cyclic
        // references map to a single row.
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            return (CompanyResponse) cachedProxy;
        }
        boolean canUpdate;
        n2_2 existingObject;
        if (update) {
            Table table = realm.p.g(CompanyResponse.class);
            // Looks up the row whose companyResponseID column equals the object's id; -1 means no
            // such row, and the call then inserts as if update were false.
            long rowIndex = table.h(columnInfo.e, object.getCompanyResponseID());
            if (rowIndex != -1L) {
                try {
                    UncheckedRow row = table.t(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // Set in the order A7 reads them: a becomes the proxy's realm, b its row, c
                    // its column keys k, d its e flag and e its exclude list.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    existingObject = new n2_2();
                    // Caching before linked objects are copied lets a cycle back to this object
                    // resolve to the existing proxy.
                    cache.put(object, existingObject);
                } finally {
                    // Runs whether or not construction throws, so a() is always called on the
                    // shared context.
                    objectContext.a();
                }
                canUpdate = update;
            } else {
                canUpdate = false;
                existingObject = null;
            }
        } else {
            canUpdate = update;
            existingObject = null;
        }
        CompanyResponse result = existingObject;
        if (canUpdate) {
            Table table = realm.p.g(CompanyResponse.class);
            // Rewrites every column of the matched row from the source object; nested cultures and
            // preferences on this path are always copied with update true.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // Add all non-"object reference" fields
            builder.n(columnInfo.e, object.getCompanyResponseID());
            builder.L(columnInfo.f, object.getTheme());
            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList culturesList = object.getCultures();
            if (culturesList != null) {
                RealmList managedCultures = new RealmList<>();
                for (int i = 0; i < culturesList.size(); i++) {
                    Culture cultureItem = (Culture) culturesList.get(i);
                    Culture cachedCulture = (Culture) cache.get(cultureItem);
                    if (cachedCulture != null) {
                        managedCultures.add(cachedCulture);
                    } else {
                        RealmSchema schema = realm.p;
                        schema.a();
                        // Cultures missing from the cache are copied or updated recursively,
                        // sharing the same cache and flags.
                        managedCultures.add(t2_2.copyOrUpdate(realm, (t2_2.a_2) schema.g.a(Culture.class), cultureItem, true, cache, flags));
                    }
                }
                builder.J(columnInfo.g, managedCultures);
            } else {
                // A null cultures list is handed to b_2.d with the column key instead of being
                // built as an empty list.
                android.support.v4.media.b_2.d(builder, columnInfo.g);
            }
            Translation2 preferences = object.getPreferences();
            if (preferences == null) {
                // A null preferences reference is written through builder.z for the link column.
                builder.z(columnInfo.h);
            } else {
                Translation2 cachedPreferences = (Translation2) cache.get(preferences);
                if (cachedPreferences != null) {
                    builder.I(columnInfo.h, cachedPreferences);
                } else {
                    long preferencesKey = columnInfo.h;
                    RealmSchema schema = realm.p;
                    schema.a();
                    builder.I(preferencesKey, PreferenceHolderRealmProxy.copyOrUpdate(realm, (PreferenceHolderRealmProxy.PreferenceHolderColumnInfo) schema.g.a(Translation2.class), preferences, true, cache, flags));
                }
            }
            // T() is called once all four columns are given to the builder; the returned value is
            // the proxy built for the matched row.
            builder.T();
        } else {
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                result = (CompanyResponse) cachedCopy;
            } else {
                Table table = realm.p.g(CompanyResponse.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // Add all non-"object reference" fields
                builder.n(columnInfo.e, object.getCompanyResponseID());
                builder.L(columnInfo.f, object.getTheme());
                // Create the underlying object and cache it before setting any object/objectlist references
                // This will allow us to break any circular dependencies by using the object cache.
                UncheckedRow row = builder.O();
                // The new row gets a fresh context whose column info comes from the realm schema,
                // not from the columnInfo argument.
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) contextHolder.get();
                RealmSchema schema = realm.p;
                schema.a();
                ColumnInfo newColumnInfo = schema.g.a(CompanyResponse.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = newColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                n2_2 newObject = new n2_2();
                result = newObject;
                newObjectContext.a();
                ((Map) cache).put(object, result);
                // Finally add all fields that reference other Realm Objects, either directly or through a list
                RealmList culturesList = object.getCultures();
                if (culturesList != null) {
                    // The new proxy's managed list is cleared, then filled in source order, each
                    // element taken from the cache or copied recursively with the caller's update
                    // flag.
                    RealmList<Culture> managedCultures = newObject.getCultures();
                    managedCultures.clear();
                    for (int i = 0; i < culturesList.size(); i++) {
                        Culture cultureItem = (Culture) culturesList.get(i);
                        Culture cachedCulture = (Culture) cache.get(cultureItem);
                        if (cachedCulture != null) {
                            managedCultures.add(cachedCulture);
                        } else {
                            RealmSchema cultureSchema = realm.p;
                            cultureSchema.a();
                            managedCultures.add(t2_2.copyOrUpdate(realm, (t2_2.a_2) cultureSchema.g.a(Culture.class), cultureItem, update, cache, flags));
                        }
                    }
                }
                Translation2 preferences = object.getPreferences();
                if (preferences == null) {
                    // Null source preferences leave the new row's link cleared through the proxy
                    // setter.
                    newObject.setPreferences(null);
                } else {
                    Translation2 cachedPreferences = (Translation2) cache.get(preferences);
                    if (cachedPreferences != null) {
                        newObject.setPreferences(cachedPreferences);
                    } else {
                        RealmSchema preferencesSchema = realm.p;
                        preferencesSchema.a();
                        newObject.setPreferences(PreferenceHolderRealmProxy.copyOrUpdate(realm, (PreferenceHolderRealmProxy.PreferenceHolderColumnInfo) preferencesSchema.g.a(Translation2.class), preferences, update, cache, flags));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Initialises k and l from the thread-local context; since it returns at once when l is
     * already set, only the first call takes effect, and the context must already be filled as Fe
     * does.
     */
    @Override
    public void A7() {
        if (l != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        k = (n2_2.a_2) context.c;
        ProxyState state = new ProxyState<>(this);
        l = state;
        state.d = context.a;
        state.c = context.b;
        state.e = context.d;
        state.f = context.e;
    }

    /**
     * The first call wraps the OsList of column g and stores it in m; later calls return that same
     * RealmList instance.
     */
    @Override
    public RealmList<Culture> getCultures() {
        // Every getter calls the realm's g() before touching the row.
        l.d.g();
        // use the cached value if available
        RealmList<Culture> cached = this.m;
        if (cached != null) {
            return cached;
        }
        Class cultureClass = Culture.class;
        OsList modelList = l.c.getModelList(k.g);
        return this.m = new RealmList<>(cultureClass, modelList, l.d);
    }

    @Override
    public ProxyState<?> Ib() {
        return l;
    }

    /**
     * Returns null for an empty link; otherwise asks the realm to build a Translation2 object for
     * the linked row key, with no excluded fields.
     */
    @Override
    public Translation2 getPreferences() {
        l.d.g();
        if (l.c.isNullLink(k.h)) {
            return null;
        }
        ProxyState<CompanyResponse> state = l;
        return state.d.k(Translation2.class, state.c.getLink(k.h), false, Collections.emptyList());
    }

    /**
     * When l.b is set, the call does nothing if l.e is false or "preferences" is in the exclude
     * list, and otherwise writes the link through the table with a final true flag; without l.b,
     * the realm's g() runs and the link is set or cleared directly on the row.
     */
    @Override
    public void setPreferences(Translation2 value) {
        ProxyState<CompanyResponse> state = l;
        BaseRealm currentRealm;
        BaseRealm baseRealm = currentRealm = state.d;
        Realm realm = (Realm) currentRealm;
        if (state.b) {
            if (!state.e) {
                return;
            }
            if (state.f.contains("preferences")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                // Unmanaged values become managed copies, so Ib() below has a row to read the
                // object key from.
                value = realm.copyToRealmOrUpdate(value);
            }
            ProxyState<CompanyResponse> latestState = l;
            Row row = latestState.c;
            if (value == null) {
                row.nullifyLink(k.h);
                return;
            }
            latestState.a(value);
            row.getTable().G(k.h, row.getObjectKey(), ((RealmObjectProxy) value).Ib().c.getObjectKey(), true);
            return;
        }
        baseRealm.g();
        if (value == null) {
            l.c.nullifyLink(k.h);
            return;
        }
        // l.a is called on the value before its row key is stored in the link, as on the other
        // path.
        l.a(value);
        l.c.setLink(k.h, ((RealmObjectProxy) value).Ib().c.getObjectKey());
    }

    @Override
    public void setTheme(String value) {
        ProxyState<CompanyResponse> state = l;
        if (state.b) {
            if (!state.e) {
                return;
            }
            Row row = state.c;
            if (value == null) {
                row.getTable().I(k.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().J(k.f, row.getObjectKey(), value, true);
            return;
        }
        state.d.g();
        if (value == null) {
            l.c.setNull(k.f);
            return;
        }
        l.c.setString(k.f, value);
    }

    @Override
    public int getCompanyResponseID() {
        l.d.g();
        // The stored long is narrowed to int by the cast.
        return (int) l.c.getLong(k.e);
    }

    /**
     * Under l.b it returns early when l.e is false or "cultures" is excluded; a list for which l()
     * is false is rebuilt with each non-proxy element copied through copyToRealmOrUpdate, while
     * proxies and nulls are kept as they are.
     */
    @Override
    public void setCultures(RealmList<Culture> value) {
        ProxyState<CompanyResponse> state = l;
        boolean underConstruction = state.b;
        int index = 0;
        if (underConstruction) {
            if (!state.e) {
                return;
            }
            if (state.f.contains("cultures")) {
                return;
            }
            if (value != null && !value.l()) {
                Realm realm = (Realm) l.d;
                RealmList<Culture> managedList = new RealmList<>();
                for (Culture item : value) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        managedList.add(realm.copyToRealmOrUpdate(item));
                        continue;
                    }
                    managedList.add(item);
                }
                value = managedList;
            }
        }
        l.d.g();
        OsList modelList = l.c.getModelList(k.g);
        // When the length equals the stored list's W(), for example 3 new items over 3 stored
        // ones, positions are written in place; otherwise, say 3 over 2, the list is cleared with
        // I() and rebuilt, and a null value only clears it.
        if (value != null && value.size() == modelList.W()) {
            int size = value.size();
            Culture item;
            // same size: overwrite the existing rows in place
            for (int position = 0; position < size; position = m1_2.a(((RealmObjectProxy) item).Ib().c, modelList, position, position, 1)) {
                item = value.get(position);
                l.a(item);
            }
        } else {
            modelList.I();
            if (value == null) {
                return;
            }
            int size = value.size();
            Culture item;
            // Same pattern as above, with the next index returned by the b_2.a helper.
            for (; index < size; index = androidx.emoji2.text.flatbuffer.b_2.a(((RealmObjectProxy) item).Ib().c, modelList, index, 1)) {
                item = value.get(index);
                l.a(item);
            }
        }
    }

    /**
     * Equal only when both objects are exactly n2_2 and match on the realm's i.c string, the I()
     * result, the version id, the table name and the object key; a subclass or plain
     * CompanyResponse never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            if (n2_2.class == otherClass) {
                n2_2 other = (n2_2) o;
                BaseRealm realm = l.d;
                BaseRealm otherRealm = other.l.d;
                String path = realm.i.c;
                String otherPath = otherRealm.i.c;
                if (path != null ? !path.equals(otherPath) : otherPath != null) {
                    return false;
                }
                if (realm.I() != otherRealm.I()) {
                    return false;
                }
                if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) {
                    return false;
                }
                String tableName = l.c.getTable().r();
                String otherTableName = other.l.c.getTable().r();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                return l.c.getObjectKey() == other.l.c.getObjectKey();
            }
        }
        return false;
    }

    /**
     * Combines the realm's i.c string, the table name and the object key with 31 as the
     * multiplier; with both strings null and key 5 it gives 527*31*31 + (0 ^ 5) = 506452. The
     * version id and I() checked by equals are left out, so equal proxies still hash alike.
     */
    @Override
    public int hashCode() {
        ProxyState<CompanyResponse> state = l;
        String realmPath = state.d.i.c;
        String tableName = state.c.getTable().r();
        long objectKey = l.c.getObjectKey();
        return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    /**
     * Read live from the row on each call; unlike cultures, nothing is cached.
     */
    @Override
    public String getTheme() {
        l.d.g();
        return l.c.getString(k.f);
    }

    /**
     * Returns "Invalid object" when RealmObject.Ee is false; otherwise fields are read live, a
     * null theme prints as null, cultures print only as their size, and preferences print as the
     * type name PreferenceHolder or null.
     */
    @Override
    public String toString() {
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder builder = ObjectStrings.startBuilder("CompanyResponse = proxy[", "{companyResponseID:");
        builder.append(getCompanyResponseID());
        builder.append("}");
        builder.append(",");
        builder.append("{theme:");
        ObjectStrings.appendAll(builder, getTheme() != null ? getTheme() : "null", "}", ",", "{cultures:");
        return android.support.v4.media.b_2.c(builder.append("RealmList<Culture>[").append(getCultures().size()).append("]")
                .append("}").append(",").append("{preferences:"), getPreferences() != null ? "PreferenceHolder" : "null", "}", "]");
    }

    /**
     * Never writes the value: without l.b it throws the exception built from the realm and this
     * message, and with l.b set the call does nothing, so the id is set only when Fe creates the
     * row.
     */
    @Override
    public void setCompanyResponseID(int value) {
        ProxyState<CompanyResponse> state = l;
        // default value of the primary key is always ignored.
        if (!state.b) {
            // Primary key fields are not allowed to be changed once set
            throw android.support.v4.media.a_2.a(state.d,
                    "Primary key field 'companyResponseID' cannot be changed after object was created.");
        }
    }

    /**
     * Holds the key of each of the four CompanyResponse columns, looked up by name; e, f, g and h
     * are the keys passed by Fe and by every accessor.
     */
    public static final class a_2 extends ColumnInfo {
        // column key of companyResponseID
        public long e;
        // column key of theme
        public long f;
        // column key of cultures
        public long g;
        // column key of preferences
        public long h;

        public a_2(OsSchemaInfo schemaInfo) {
            // 4 matches the four columns resolved below.
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CompanyResponse");
            e = a("companyResponseID", "companyResponseID", objectSchemaInfo);
            f = a("theme", "theme", objectSchemaInfo);
            g = a("cultures", "cultures", objectSchemaInfo);
            h = a("preferences", "preferences", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo source, ColumnInfo target) {
            n2_2.a_2 src = (n2_2.a_2) source;
            n2_2.a_2 dst = (n2_2.a_2) target;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
        }
    }
}
