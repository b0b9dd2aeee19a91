/*
 * Realm proxy that stores an ItemHolder as a row of the "DetailTab" table, with a single link
 * "config" to DetailTabConfig and a list "tabs" of DetailTabTab. Accessors read and write the row
 * through the column keys held in DetailTabColumnInfo, and they need A7 to have filled columnInfo
 * and proxyState first. A7 takes those values from the context object in BaseRealm.o, which
 * copyOrUpdate fills just before it constructs a proxy. copyOrUpdate copies an unmanaged object
 * into a Realm and recurses into the config and tabs proxies with one shared cache.
 * createDetachedCopy builds unmanaged copies down to a maximum depth, and equals and hashCode
 * compare realm path, table name and object key.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.ItemHolder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Proxy class for managing the life cycle and persistence of the ItemHolder class.
 */
public class DetailTabRealmProxy extends ItemHolder
        implements RealmObjectProxy {

    /**
     * Holds the column keys of the two DetailTab properties, so accessors address columns by key
     * instead of by name.
     */
    public static final class DetailTabColumnInfo extends ColumnInfo {
        public long configColumnKey;
        public long tabsColumnKey;

        public DetailTabColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 is the number of columns tracked here, one each for config and tabs.
            super(2, true);
            // The "DetailTab" name must match the table name given in
            // createExpectedObjectSchemaInfo, or the lookups below find no such object schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DetailTab");
            this.configColumnKey = a("config", "config", objectSchemaInfo);
            this.tabsColumnKey = a("tabs", "tabs", objectSchemaInfo);
        }

        /**
         * Copies both keys from src to dst; both arguments must be DetailTabColumnInfo, or the
         * casts throw ClassCastException.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            DetailTabColumnInfo srcInfo = (DetailTabColumnInfo) src;
            DetailTabColumnInfo dstInfo = (DetailTabColumnInfo) dst;
            dstInfo.configColumnKey = srcInfo.configColumnKey;
            dstInfo.tabsColumnKey = srcInfo.tabsColumnKey;
        }
    }

    /**
     * Built once, at class initialization, by createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Stays null until A7 runs, so every accessor depends on A7 having been called.
     */
    public DetailTabColumnInfo columnInfo;
    public ProxyState<ItemHolder> proxyState;

    public DetailTabRealmProxy() {
        proxyState.b();
    }

    @Override
    public void A7() {
        // A second call returns early and keeps the realm and row from the first context.
        if (proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.columnInfo = (DetailTabColumnInfo) context.c;
        this.proxyState = new ProxyState<>(this);
        // The field letters differ between the two objects: context a, b, d and e go to proxyState
        // d, c, e and f. These are the realm, the row, a flag and the list of field names that the
        // setters skip.
        this.proxyState.d = context.a;
        this.proxyState.c = context.b;
        this.proxyState.e = context.d;
        this.proxyState.f = context.e;
    }

    @Override
    public app.model.ModeRecord realmGet$config() {
        this.proxyState.d.g();
        // A null link gives null before any object lookup. Otherwise the stored object key is
        // handed to the realm's k method with ModeRecord.class.
        if (this.proxyState.c.isNullLink(this.columnInfo.configColumnKey)) {
            return null;
        }
        return this.proxyState.d.k(
                app.model.ModeRecord.class,
                this.proxyState.c.getLink(this.columnInfo.configColumnKey),
                false,
                Collections.<String>emptyList());
    }

    @Override
    public void realmSet$config(app.model.ModeRecord value) {
        final ProxyState<ItemHolder> proxyState = this.proxyState;
        final Realm realm = (Realm) proxyState.d;
        // When proxyState.b is set, the write is dropped if e is false or if "config" is in the f
        // list. Otherwise a value that is not yet a proxy is first copied in with copyToRealm, so
        // only managed objects get linked.
        if (proxyState.b) {
            if (!proxyState.e) return;
            if (proxyState.f.contains("config")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealm((app.model.ModeRecord) value);
            }

            final ProxyState<ItemHolder> proxyState1 = this.proxyState;
            final Row row = proxyState1.c;
            if (value == null) {
                row.nullifyLink(this.columnInfo.configColumnKey);
            } else {
                this.proxyState.a((RealmModel) value);
                // Sets the link through the table's G method, passing this row's object key and
                // the target's object key read from the target's own proxy-state row.
                row.getTable().G(this.columnInfo.configColumnKey, row.getObjectKey(), ((RealmObjectProxy) value).Ib().c.getObjectKey(), true);
            }
        } else {
            // On this path there is no copyToRealm, so the value must already be a proxy; an
            // unmanaged ModeRecord fails the cast to RealmObjectProxy.
            this.proxyState.d.g();
            if (value == null) {
                this.proxyState.c.nullifyLink(this.columnInfo.configColumnKey);
            } else {
                this.proxyState.a((RealmModel) value);
                this.proxyState.c.setLink(this.columnInfo.configColumnKey, ((RealmObjectProxy) value).Ib().c.getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<app.model.LinkedItem> realmGet$tabs() {
        proxyState.d.g();
        // The list is built on the first call and then cached, so later calls return the same
        // RealmList wrapping the row's OsList for the tabs column.
        RealmList<app.model.LinkedItem> tabsCache = this.tabsCache;
        if (tabsCache != null) {
            return tabsCache;
        }

        Class<app.model.LinkedItem> linkedItem = app.model.LinkedItem.class;
        OsList osList = proxyState.c.getModelList(columnInfo.tabsColumnKey);
        this.tabsCache = new RealmList<>(linkedItem, osList, proxyState.d);
        return this.tabsCache;
    }

    /**
     * Null until the first realmGet$tabs call fills it.
     */
    public RealmList<app.model.LinkedItem> tabsCache;

    /**
     * Other proxies and the copy methods reach this object's realm (d) and row (c) through this
     * accessor.
     */
    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Two persisted properties and no computed ones. The target names DetailTabConfig and
        // DetailTabTab must match the tables of the linked classes.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedLinkProperty("config", "", Property.a(RealmFieldType.OBJECT, false),
                "DetailTabConfig");
        persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("tabs", "", Property.a(RealmFieldType.LIST, false),
                "DetailTabTab");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "DetailTab", false, null);
        OsObjectSchemaInfo.a(info.a, persistedProperties, computedProperties);
        return info;
    }

    public static ItemHolder copyOrUpdate(Realm realm, DetailTabColumnInfo columnInfo, ItemHolder object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An existing proxy that passes the De check is returned as is when its realm's i.c string
        // equals the target's. A differing h value throws IllegalArgumentException instead.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.Ib().d != null) {
                final BaseRealm otherRealm = objectProxy.Ib().d;
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        // An object that was already copied in this call tree returns its copy, so shared or
        // cyclic references end up in a single row.
        final RealmObjectProxy cachedRealmObject = cache.get(object);

        if (cachedRealmObject != null) {
            return (ItemHolder) cachedRealmObject;
        }

        final RealmObjectProxy cachedRealmObject1 = cache.get(object);
        if (cachedRealmObject1 != null) {
            return (ItemHolder) cachedRealmObject1;
        } else {
            Table table = realm.p.g(ItemHolder.class);

            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            // The new row from builder.O() goes into the context together with the realm, the
            // ItemHolder column info, false and an empty list. This must happen before the
            // constructor, because A7 later reads these values.
            UncheckedRow uncheckedRow = builder.O();
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
            RealmSchema realmSchema = realm.p;
            realmSchema.a();
            ColumnInfo columnInfo2 = realmSchema.g.a(ItemHolder.class);
            List<String> excludeFields2 = Collections.emptyList();
            realmObjectContext.a = realm;
            realmObjectContext.b = uncheckedRow;
            realmObjectContext.c = columnInfo2;
            realmObjectContext.d = false;
            realmObjectContext.e = excludeFields2;
            DetailTabRealmProxy realmObject = new DetailTabRealmProxy();
            realmObjectContext.a();
            // The copy is cached before its links are copied, so a link back to the source
            // resolves to this copy instead of recursing again.
            cache.put(object, (RealmObjectProxy) realmObject);
            final ItemHolder realmObjectSource = object;
            final DetailTabRealmProxy realmObjectCopy = realmObject;

            // A null config clears the link and a cached copy is reused. Otherwise
            // DetailTabConfigRealmProxy.copyOrUpdate copies it with the same cache and flags.
            app.model.ModeRecord configObj = realmObjectSource.realmGet$config();
            if (configObj == null) {
                realmObjectCopy.realmSet$config(null);
            } else {
                app.model.ModeRecord cachecconfig = (app.model.ModeRecord) cache.get(configObj);
                if (cachecconfig != null) {
                    realmObjectCopy.realmSet$config(cachecconfig);
                } else {
                    RealmSchema realmSchema1 = realm.p;
                    realmSchema1.a();
                    realmObjectCopy.realmSet$config(DetailTabConfigRealmProxy.copyOrUpdate(realm, (DetailTabConfigRealmProxy.DetailTabConfigColumnInfo) realmSchema1.g.a(app.model.ModeRecord.class), configObj, update, cache, flags));
                }
            }

            // A null source list leaves the target list untouched. Otherwise the target is cleared
            // and refilled in order, for example 3 source tabs with one already cached give 2 new
            // copies and 3 entries.
            RealmList<app.model.LinkedItem> tabsList = realmObjectSource.realmGet$tabs();
            if (tabsList != null) {
                RealmList<app.model.LinkedItem> tabslistRealmList = realmObjectCopy.realmGet$tabs();
                tabslistRealmList.clear();

                for (int i = 0; i < tabsList.size(); i++) {
                    app.model.LinkedItem tabsItem = tabsList.get(i);
                    app.model.LinkedItem cachedtabsItem = (app.model.LinkedItem) cache.get(tabsItem);
                    if (cachedtabsItem != null) {
                        tabslistRealmList.add(cachedtabsItem);
                    } else {
                        RealmSchema realmSchema2 = realm.p;
                        realmSchema2.a();
                        tabslistRealmList.add(d3_2.copyOrUpdate(realm, (d3_2.a_2) realmSchema2.g.a(app.model.LinkedItem.class), tabsItem, update, cache, flags));
                    }
                }
            }
            return (ItemHolder) realmObject;
        }
    }

    public static ItemHolder createDetachedCopy(ItemHolder realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {

        // A call deeper than maxDepth returns null; for example, depth 2 with maxDepth 1 yields
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ItemHolder unmanagedObject;

        // The cache records the shallowest depth at which each object was copied. A visit at the
        // same or a greater depth returns the stored copy. A shallower visit, such as depth 1
        // after depth 3, reuses the copy, records depth 1 and refills its links so they reach
        // deeper.
        if (cachedObject == null) {
            unmanagedObject = new ItemHolder();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (ItemHolder) cachedObject.b;
            }
            unmanagedObject = (ItemHolder) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final ItemHolder realmSource = realmObject;
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;

        final ItemHolder realmObjectCopy = unmanagedObject;

        app.model.ModeRecord configObj = realmSource.realmGet$config();
        // The config link is copied at currentDepth + 1 even at the limit, unlike tabs.
        realmObjectCopy.realmSet$config(DetailTabConfigRealmProxy.createDetachedCopy(configObj, currentDepth + 1, maxDepth, cache));

        // Lists are not copied once the maximum depth is reached
        if (currentDepth == maxDepth) {
            realmObjectCopy.realmSet$tabs(null);
        } else {
            RealmList<app.model.LinkedItem> tabsList = realmSource.realmGet$tabs();
            // A fresh unmanaged list is set on the copy first and then filled with item copies
            // made one level deeper.
            RealmList<app.model.LinkedItem> tabsListRealmList = new RealmList<app.model.LinkedItem>();
            realmObjectCopy.realmSet$tabs(tabsListRealmList);
            int tabsListSize = tabsList.size();

            for (int i = 0; i < tabsListSize; i++) {
                app.model.LinkedItem tabsListItem = tabsList.get(i);
                app.model.LinkedItem item = d3_2.createDetachedCopy(tabsListItem, currentDepth + 1, maxDepth, cache);
                tabsListRealmList.add((app.model.LinkedItem) item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Same b, e and f guards as realmSet$config. When tabs.l() is false, non-null elements that
     * are not proxies are copied in with copyToRealm into a new list, so the caller's list is not
     * modified.
     */
    @Override
    @SuppressWarnings("cast")
    public void realmSet$tabs(RealmList<app.model.LinkedItem> tabs) {
        final ProxyState<ItemHolder> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.e) return;
            if (proxyState.f.contains("tabs")) {
                return;
            }
            if (tabs != null && !tabs.l()) {
                final Realm realm = (Realm) this.proxyState.d;
                RealmList<app.model.LinkedItem> tabsOriginalList = tabs;

                RealmList<app.model.LinkedItem> tabsManagedCopy = new RealmList<>();
                for (app.model.LinkedItem tabsItem : tabsOriginalList) {
                    if (tabsItem == null || tabsItem instanceof RealmObjectProxy) {
                        tabsManagedCopy.add(tabsItem);
                    } else {
                        tabsManagedCopy.add(realm.copyToRealm(tabsItem));
                    }
                }
                tabs = tabsManagedCopy;
            }
        }
        this.proxyState.d.g();
        OsList linkView = this.proxyState.c.getModelList(this.columnInfo.tabsColumnKey);
        // When the new list's size equals linkView.W(), the first loop uses m1_2.a; otherwise
        // linkView.I() is called and the second loop uses b_2.a. Both loops advance i by the value
        // those calls return, not by i++.
        if (tabs != null && tabs.size() == linkView.W()) {
            int objects = tabs.size();
            for (int i = 0; i < objects; ) {
                RealmModel linkedObject = (RealmModel) tabs.get(i);
                this.proxyState.a(linkedObject);
                i = m1_2.a(((RealmObjectProxy) linkedObject).Ib().c, linkView, i, i, 1);
            }
        } else {
            linkView.I();
            // A null argument stops after linkView.I() with nothing added.
            if (tabs == null) {
                return;
            }
            int objects = tabs.size();
            for (int i = 0; i < objects; ) {
                RealmModel linkedObject = (RealmModel) tabs.get(i);
                this.proxyState.a(linkedObject);
                i = androidx.emoji2.text.flatbuffer.b_2.a(((RealmObjectProxy) linkedObject).Ib().c, linkView, i, 1);
            }
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain ItemHolder or a subclass is never equal.
        if (o == null || DetailTabRealmProxy.class != o.getClass()) return false;

        DetailTabRealmProxy aDetailTab = (DetailTabRealmProxy) o;

        final BaseRealm realm = this.proxyState.d;
        final BaseRealm otherRealm = aDetailTab.proxyState.d;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        // Equality needs the same realm path, the same I() value, the same version ID, the same
        // table name and the same object key. Proxies of one row read at different versions are
        // therefore unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.I() != otherRealm.I()) return false;
        if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) return false;

        String tableName = proxyState.c.getTable().r();
        String otherTableName = aDetailTab.proxyState.c.getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        //noinspection RedundantIfStatement
        if (proxyState.c.getObjectKey() != aDetailTab.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        final ProxyState<ItemHolder> proxyState = this.proxyState;
        String realmName = proxyState.d.i.c;
        String tableName = proxyState.c.getTable().r();
        long rowIndex = proxyState.c.getObjectKey();
        // Uses the path, table name and object key, which equals also compares, so equal proxies
        // hash alike. The long key is folded by XOR of its halves; for example, key 0x100000001
        // gives 1 ^ 1 = 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }


    @Override
    public String toString() {
        // For example, a valid object with a config and 3 tabs prints "DetailTab =
        // proxy[{config:DetailTabConfig},{tabs:RealmList<DetailTabTab>[3]}]", with "null" in place
        // of DetailTabConfig when config is unset.
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        final StringBuilder stringBuilder = new StringBuilder("DetailTab = proxy[");
        stringBuilder.append("{config:");
        stringBuilder.append(realmGet$config() != null ? "DetailTabConfig" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tabs:");
        stringBuilder.append("RealmList<DetailTabTab>[").append(realmGet$tabs().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
