/*
 * Maps the ProductRule model onto a stored class named "Notification" that has six string columns
 * and two link lists of "RealmMap" objects. It acts as the managed proxy that reads and writes
 * those columns through proxyState. The static schema built at class load is matched by
 * NotificationColumnInfo, whose eight column indexes every accessor uses. A7 fills columnInfo and
 * proxyState from the context returned by BaseRealm.o.get(), and every accessor dereferences
 * proxyState, so A7 must run before any accessor. copyOrUpdate turns a plain ProductRule into a
 * new stored row and proxy, and createDetachedCopy turns a proxy back into a plain object up to a
 * depth limit; both consult a per-call cache keyed by the source object.
 */
package io.realm;

import app.model.NamedValue;
import app.model.ProductRule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy for ProductRule. The accessors it overrides use columns whose schema names differ
 * from the method names: the Identifier methods use message, Name uses title, Code uses type,
 * Label uses richUrl, Description uses createdAt, Options uses config and FilteredOptions uses
 * additionalProperties.
 */
public class NotificationRealmProxy extends ProductRule
    implements RealmObjectProxy {

    /**
     * Built once when the class loads. It describes the "Notification" class with eight persisted
     * properties, the same count passed to the builder and to NotificationColumnInfo's super call.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Notification", false, 8, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.addPersistedProperty("", "message", stringType, false, false, false);
        builder.addPersistedProperty("", "status", stringType, false, false, false);
        builder.addPersistedProperty("", "title", stringType, false, false, false);
        builder.addPersistedProperty("", "type", stringType, false, false, false);
        builder.addPersistedProperty("", "richUrl", stringType, false, false, false);
        builder.addPersistedProperty("", "createdAt", stringType, false, false, false);
        RealmFieldType listType = RealmFieldType.LIST;
        // Both list properties link to the "RealmMap" class, while the list accessors and the copy
        // methods use NamedValue as the element type.
        builder.addPersistedLinkProperty("", "config", listType, "RealmMap");
        builder.addPersistedLinkProperty("", "additionalProperties", listType, "RealmMap");
        return builder.build();
    }

    /**
     * Holds the column index of each of the eight properties, looked up by name in the
     * "Notification" schema. Every accessor indexes rows with these values, so this field set must
     * stay in step with the schema above.
     */
    public static final class NotificationColumnInfo extends ColumnInfo {
        public long messageIndex;
        public long statusIndex;
        public long titleIndex;
        public long typeIndex;
        public long richUrlIndex;
        public long createdAtIndex;
        public long configIndex;
        public long additionalPropertiesIndex;

        public NotificationColumnInfo(OsSchemaInfo schemaInfo) {
            // 8 is the number of columns registered below.
            super(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Notification");
            this.messageIndex = addColumnDetails("message", "message", objectSchemaInfo);
            this.statusIndex = addColumnDetails("status", "status", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.richUrlIndex = addColumnDetails("richUrl", "richUrl", objectSchemaInfo);
            this.createdAtIndex = addColumnDetails("createdAt", "createdAt", objectSchemaInfo);
            this.configIndex = addColumnDetails("config", "config", objectSchemaInfo);
            this.additionalPropertiesIndex = addColumnDetails("additionalProperties", "additionalProperties", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final NotificationColumnInfo src = (NotificationColumnInfo) rawSrc;
            final NotificationColumnInfo dst = (NotificationColumnInfo) rawDst;
            dst.messageIndex = src.messageIndex;
            dst.statusIndex = src.statusIndex;
            dst.titleIndex = src.titleIndex;
            dst.typeIndex = src.typeIndex;
            dst.richUrlIndex = src.richUrlIndex;
            dst.createdAtIndex = src.createdAtIndex;
            dst.configIndex = src.configIndex;
            dst.additionalPropertiesIndex = src.additionalPropertiesIndex;
        }
    }

    /**
     * Both fields are set by A7 from the shared context and are null until it has run. Every
     * getter and setter dereferences them.
     */
    public NotificationColumnInfo columnInfo;
    public ProxyState<ProductRule> proxyState;
    /**
     * Wrappers over the config and additionalProperties link lists. Each is created on the first
     * getOptions or getFilteredOptions call and reused afterwards.
     */
    public RealmList<NamedValue> configList;
    public RealmList<NamedValue> additionalPropertiesList;
    public NotificationRealmProxy() {
        proxyState.b();
    }

    @Override
    @SuppressWarnings("cast")
    public void A7() {
        // Returns early once proxyState is set, so repeated calls keep the state from the first
        // call.
        if (this.proxyState != null) {
            return;
        }
        // Copies the context's fields into the new state: context.c becomes columnInfo (cast, so a
        // different type throws), a becomes proxyState.d, b becomes the row proxyState.c, d
        // becomes e, and e becomes the list f that the list setters check for field names.
        // copyOrUpdate fills these same context fields just before it constructs a proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.columnInfo = (NotificationColumnInfo) context.c;
        this.proxyState = new ProxyState<ProductRule>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String getIdentifier() {
        // proxyState.d.g() runs before each read and each normal-path write in this class. The
        // value then comes straight from the row's message column, so a stored null is returned as
        // null.
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.messageIndex);
    }

    @Override
    public void setIdentifier(String value) {
        final ProxyState<ProductRule> proxyState = this.proxyState;
        // When proxyState.b is set, the value is written straight to the table by object key with
        // a final argument of true, and only if proxyState.e is also set. Otherwise the value is
        // dropped. In both cases the normal path below is skipped.
        if (proxyState.b) {
            
            if (proxyState.e) {
                final Row row = proxyState.c;
                if (value == null) {
                    row.getTable().setNull(columnInfo.messageIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.messageIndex, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        proxyState.d.g();
        // A null value clears the column with setNull, and any other value is written with
        // setString.
        if (value == null) {
            proxyState.c.setNull(columnInfo.messageIndex);
        } else {
            proxyState.c.setString(columnInfo.messageIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<NamedValue> getOptions() {
        proxyState.d.g();
        // use the cached value if available
        if (configList != null) {
            return configList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.configIndex);
            configList = new RealmList<NamedValue>(NamedValue.class, osList, proxyState.d);
            return configList;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getLabel() {
        proxyState.d.g();
        // Reads the richUrl column, not a column named label.
        return proxyState.c.getString(columnInfo.richUrlIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public String getStatus() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.statusIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<NamedValue> getFilteredOptions() {
        proxyState.d.g();
        // use the cached value if available
        if (additionalPropertiesList != null) {
            return additionalPropertiesList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.additionalPropertiesIndex);
            additionalPropertiesList = new RealmList<NamedValue>(NamedValue.class, osList, proxyState.d);
            return additionalPropertiesList;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getDescription() {
        proxyState.d.g();
        // Reads the createdAt column as a string.
        return proxyState.c.getString(columnInfo.createdAtIndex);
    }

    @Override
    public void setOptions(RealmList<NamedValue> value) {
        ProxyState<ProductRule> proxyState = this.proxyState;
        boolean underConstruction = proxyState.b;
        // With proxyState.b set, the list is ignored unless proxyState.e is set and "config" is
        // absent from proxyState.f.
        if (underConstruction) {
            if (!proxyState.e) {
                return;
            }
            if (proxyState.f.contains("config")) {
                return; // the field is excluded
            }
            // When value.l() is false, builds a new list in which each non-null item that is not
            // yet a proxy is replaced by the result of realm.copyToRealm. Nulls and existing
            // proxies pass through unchanged. proxyState.d must be a Realm here, or the cast
            // throws.
            if (value != null && !value.l()) {
                Realm realm = (Realm) proxyState.d;
                RealmList<NamedValue> original = value;
                value = new RealmList<NamedValue>();
                for (NamedValue item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.copyToRealm(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }
        
        proxyState.d.g();
        OsList osList = proxyState.c.getModelList(columnInfo.configIndex);
        // Rebuilds the list when the sizes differ and overwrites it in place when they match.
        // Example: with 3 stored rows, a value of size 3 sets rows 0 to 2, a value of size 2
        // clears the list and appends two rows, and null leaves the list empty.
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (Object linkedObject : value) {
                proxyState.a((RealmModel) linkedObject);
                // Each item must be a RealmObjectProxy, since the link stores the object key of
                // the item's row, reached through Ib(). A plain object here makes the cast throw
                // ClassCastException.
                osList.addRow(((RealmObjectProxy) linkedObject).Ib().c.getObjectKey());
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                NamedValue linkedObject = value.get(i);
                // proxyState.a is given each item before its key is read, in both branches.
                proxyState.a(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).Ib().c.getObjectKey());
            }
        }
    }

    @Override
    public void setLabel(String value) {
        // Uses the same two write paths as setIdentifier, applied to the richUrl column.
        final ProxyState<ProductRule> proxyState = this.proxyState;
        if (proxyState.b) {
            
            if (proxyState.e) {
                final Row row = proxyState.c;
                if (value == null) {
                    row.getTable().setNull(columnInfo.richUrlIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.richUrlIndex, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.richUrlIndex);
        } else {
            proxyState.c.setString(columnInfo.richUrlIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getName() {
        proxyState.d.g();
        // Reads the title column.
        return proxyState.c.getString(columnInfo.titleIndex);
    }

    @Override
    public void setName(String value) {
        // Writes the title column through the same two paths as setIdentifier.
        final ProxyState<ProductRule> proxyState = this.proxyState;
        if (proxyState.b) {
            
            if (proxyState.e) {
                final Row row = proxyState.c;
                if (value == null) {
                    row.getTable().setNull(columnInfo.titleIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.titleIndex);
        } else {
            proxyState.c.setString(columnInfo.titleIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getCode() {
        proxyState.d.g();
        // Reads the type column.
        return proxyState.c.getString(columnInfo.typeIndex);
    }

    @Override
    public void setCode(String value) {
        // Writes the type column through the same two paths as setIdentifier.
        final ProxyState<ProductRule> proxyState = this.proxyState;
        if (proxyState.b) {
            
            if (proxyState.e) {
                final Row row = proxyState.c;
                if (value == null) {
                    row.getTable().setNull(columnInfo.typeIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.typeIndex, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.typeIndex);
        } else {
            proxyState.c.setString(columnInfo.typeIndex, value);
        }
    }

    @Override
    public void setStatus(String value) {
        // Writes the status column through the same two paths as setIdentifier.
        final ProxyState<ProductRule> proxyState = this.proxyState;
        if (proxyState.b) {
            
            if (proxyState.e) {
                final Row row = proxyState.c;
                if (value == null) {
                    row.getTable().setNull(columnInfo.statusIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.statusIndex, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.statusIndex);
        } else {
            proxyState.c.setString(columnInfo.statusIndex, value);
        }
    }

    @Override
    public void setFilteredOptions(RealmList<NamedValue> value) {
        ProxyState<ProductRule> proxyState = this.proxyState;
        boolean underConstruction = proxyState.b;
        // Mirrors setOptions for the additionalProperties column. It checks that name in
        // proxyState.f and applies the same rebuild-or-overwrite rule below.
        if (underConstruction) {
            if (!proxyState.e) {
                return;
            }
            if (proxyState.f.contains("additionalProperties")) {
                return; // the field is excluded
            }
            if (value != null && !value.l()) {
                Realm realm = (Realm) proxyState.d;
                RealmList<NamedValue> original = value;
                value = new RealmList<NamedValue>();
                for (NamedValue item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.copyToRealm(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }
        
        proxyState.d.g();
        OsList osList = proxyState.c.getModelList(columnInfo.additionalPropertiesIndex);
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (Object linkedObject : value) {
                proxyState.a((RealmModel) linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).Ib().c.getObjectKey());
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                NamedValue linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).Ib().c.getObjectKey());
            }
        }
    }

    @Override
    public void setDescription(String value) {
        // Writes the createdAt column through the same two paths as setIdentifier.
        final ProxyState<ProductRule> proxyState = this.proxyState;
        if (proxyState.b) {
            
            if (proxyState.e) {
                final Row row = proxyState.c;
                if (value == null) {
                    row.getTable().setNull(columnInfo.createdAtIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(columnInfo.createdAtIndex, row.getObjectKey(), value, true);
                }
            }
            return;
        }
        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.createdAtIndex);
        } else {
            proxyState.c.setString(columnInfo.createdAtIndex, value);
        }
    }

    public static ProductRule copyOrUpdate(Realm realm, NotificationColumnInfo columnInfo, ProductRule object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy whose proxyState.d is set is checked first. If the two Realms differ
        // in h, the method throws IllegalArgumentException; if they share the same i.c value, the
        // object itself is returned without a copy. Frozen objects and plain objects fall through
        // to the copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.Ib().d != null) {
                BaseRealm otherRealm = objectProxy.Ib().d;
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        // A source object already copied during this call returns its earlier copy, so an object
        // shared by several lists is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductRule) cachedRealmObject;
        }

        ProductRule realmObject = null;
        RealmObjectProxy cachedRealmObjectAgain = cache.get(object);
        if (cachedRealmObjectAgain != null) {
            realmObject = (ProductRule) cachedRealmObjectAgain;
        } else {
            // Writes the six string properties into a new row through the builder, using the
            // indexes in the passed columnInfo. The table comes from realm.p for
            // ProductRule.class.
            Table table = realm.p.g(ProductRule.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.messageIndex, object.getIdentifier());
            builder.addString(columnInfo.statusIndex, object.getStatus());
            builder.addString(columnInfo.titleIndex, object.getName());
            builder.addString(columnInfo.typeIndex, object.getCode());
            builder.addString(columnInfo.richUrlIndex, object.getLabel());
            builder.addString(columnInfo.createdAtIndex, object.getDescription());

            UncheckedRow row = builder.createNewObject();
            // Fills the context fields that A7 copies into a proxy's state, then constructs the
            // proxy. The new proxy is bound to the new row, with e set to false and an empty list
            // for f.
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
            RealmSchema schema = realm.p;
            schema.a();
            ColumnInfo realmObjectColumnInfo = schema.g.getColumnInfo(ProductRule.class);
            List<String> excludeFields = Collections.emptyList();
            context.a = realm;
            context.b = row;
            context.c = realmObjectColumnInfo;
            context.d = false;
            context.e = excludeFields;
            NotificationRealmProxy obj = new NotificationRealmProxy();
            realmObject = obj;
            context.a();
            // The copy is cached before its lists are filled. A nested copy that returns to this
            // source object through this method then gets obj from the cache check above instead
            // of creating a second row.
            cache.put(object, obj);
            // Only a non-null source list is copied. The managed list is cleared first, then each
            // element, in source order, is taken from the cache if already copied or else passed
            // to m5_2.Fe with NamedValue's column info.
            RealmList<NamedValue> baseCfgList = object.getOptions();
            if (baseCfgList != null) {
                RealmList<NamedValue> realmCfgList = obj.getOptions();
                realmCfgList.clear();
                for (int i = 0; i < baseCfgList.size(); i++) {
                    NamedValue baseCfgItem = baseCfgList.get(i);
                    NamedValue cffItem = (NamedValue) cache.get(baseCfgItem);
                    if (cffItem != null) {
                        realmCfgList.add(cffItem);
                    } else {
                        RealmSchema schema1 = realm.p;
                        schema1.a();
                        m5_2.a_2 cffColumnInfo = (m5_2.a_2) schema1.g.getColumnInfo(NamedValue.class);
                        realmCfgList.add(m5_2.Fe(realm, cffColumnInfo, baseCfgItem, update, cache, flags));
                    }
                }
            }
            // The additionalProperties list is copied the same way.
            RealmList<NamedValue> baseCfgList2 = object.getFilteredOptions();
            if (baseCfgList2 != null) {
                RealmList<NamedValue> realmCfgList = obj.getFilteredOptions();
                realmCfgList.clear();
                for (int i = 0; i < baseCfgList2.size(); i++) {
                    NamedValue baseCfgItem = baseCfgList2.get(i);
                    NamedValue cffItem = (NamedValue) cache.get(baseCfgItem);
                    if (cffItem != null) {
                        realmCfgList.add(cffItem);
                    } else {
                        RealmSchema schema1 = realm.p;
                        schema1.a();
                        m5_2.a_2 cffColumnInfo = (m5_2.a_2) schema1.g.getColumnInfo(NamedValue.class);
                        realmCfgList.add(m5_2.Fe(realm, cffColumnInfo, baseCfgItem, update, cache, flags));
                    }
                }
            }
        }
        return realmObject;
    }

    public static ProductRule createDetachedCopy(ProductRule realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null input.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProductRule unmanagedObject;
        // On a first visit, creates a plain ProductRule and records currentDepth. On a later
        // visit, if currentDepth is not less than cachedObject.a, the earlier copy is returned as
        // is; if it is less, the same object is refilled from this shallower depth so its lists
        // can go deeper. Example: an object first reached at depth 2 with maxDepth 2 gets null
        // lists; reached again at depth 1, 1 < 2, so it is refilled and gets lists.
        if (cachedObject == null) {
            unmanagedObject = new ProductRule();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (ProductRule) cachedObject.b;
            }
            unmanagedObject = (ProductRule) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        RealmObjectProxy proxy = (RealmObjectProxy)realmObject;
        Realm proxyRealm = (Realm) proxy.Ib().d;
        // Copies the six strings through matching getter and setter pairs, so each value lands in
        // the same property of the plain object.
        unmanagedObject.setIdentifier(realmObject.getIdentifier());
    
        unmanagedObject.setStatus(realmObject.getStatus());
    
        unmanagedObject.setName(realmObject.getName());
    
        unmanagedObject.setCode(realmObject.getCode());
    
        unmanagedObject.setLabel(realmObject.getLabel());
    
        unmanagedObject.setDescription(realmObject.getDescription());
    
        // At maxDepth the lists are set to null rather than empty. Below it, each element is
        // copied with m5_2.Ge at currentDepth + 1. Example: maxDepth 0 gives a copy with its
        // strings and null lists.
        if (currentDepth == maxDepth) {
            unmanagedObject.setOptions(null);
        } else {
            RealmList<NamedValue> managedoptionsList = realmObject.getOptions();
            RealmList<NamedValue> unmanagedoptionsList = new RealmList<NamedValue>();
            unmanagedObject.setOptions(unmanagedoptionsList);
            int nextDepth = currentDepth + 1;
            int size = managedoptionsList.size();
            for (int i = 0; i < size; i++) {
                NamedValue item = m5_2.Ge(managedoptionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedoptionsList.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedObject.setFilteredOptions(null);
        } else {
            RealmList<NamedValue> managedfilteredOptionsList = realmObject.getFilteredOptions();
            RealmList<NamedValue> unmanagedfilteredOptionsList = new RealmList<NamedValue>();
            unmanagedObject.setFilteredOptions(unmanagedfilteredOptionsList);
            int nextDepth = currentDepth + 1;
            int size = managedfilteredOptionsList.size();
            for (int i = 0; i < size; i++) {
                NamedValue item = m5_2.Ge(managedfilteredOptionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedfilteredOptionsList.add(item);
            }
        }
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An object that fails RealmObject.isValid prints "Invalid object", and no column is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Notification = proxy[");
        stringBuilder.append("{message:");
        stringBuilder.append(getIdentifier() != null ? getIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(getStatus() != null ? getStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{richUrl:");
        stringBuilder.append(getLabel() != null ? getLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdAt:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        // Lists print only their element count, for example {config:RealmList<RealmMap>[2]}. The
        // labels use the schema names, not the getter names.
        stringBuilder.append("{config:");
        stringBuilder.append("RealmList<RealmMap>[").append(getOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{additionalProperties:");
        stringBuilder.append("RealmList<RealmMap>[").append(getFilteredOptions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        ProxyState<ProductRule> proxyState = this.proxyState;
        BaseRealm realm = proxyState.d;
        String realmName = realm.i.c;
        String tableName = proxyState.c.getTable().getName();
        long objKey = proxyState.c.getObjectKey();
    
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (NotificationRealmProxy.class != o.getClass()) return false;
        NotificationRealmProxy aNotification = (NotificationRealmProxy)o;
    
        // Two proxies are equal only if their Realms share the i.c value, the I() result and the
        // version ID, and their rows share the table name and object key. The same row seen at two
        // different versions is therefore unequal.
        BaseRealm realm = this.proxyState.d;
        BaseRealm otherRealm = aNotification.proxyState.d;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.I() != otherRealm.I()) {
            return false;
        }
        if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.getTable().getName();
        String otherTableName = aNotification.proxyState.c.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        return this.proxyState.c.getObjectKey() == aNotification.proxyState.c.getObjectKey();
    }

}
