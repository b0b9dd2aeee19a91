/*
 * Backs the ProductGroup model with a row of the "Showcase" table, mapping each getter and setter
 * to a column whose index is stored in ShowcaseColumnInfo. The static block registers the
 * eight-property schema. A7 takes the realm, row, column info and two flags from the thread's
 * BaseRealm.o context, so that context must be filled before a proxy is set up, as copyOrUpdate
 * does. Scalar and list setters branch on proxyState.b and proxyState.e, writing either through
 * the table by object key or through the row. copyOrUpdate yields a ProductGroup backed by a given
 * realm, reusing a row found by id or creating one, and shares a cache map with the nested item
 * copies; equals and hashCode identify an object by realm path, table name and object key.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import app.model.GroupItem;
import app.model.ProductGroup;
import app.model.ShowcaseItem;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class c6_2 extends ProductGroup
        implements RealmObjectProxy {

    /**
     * Built once by the static block and never reassigned; it describes the "Showcase" table with
     * its eight properties in registration order.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column indices for this proxy, taken from the context in A7; every accessor reads its index
     * here, so it must be set before any getter or setter runs.
     */
    public ShowcaseColumnInfo columnInfo;
    /**
     * Holds the realm (d), the backing row (c) and the flags the setters read; it is null until A7
     * runs, and A7 uses that null to run its setup only once.
     */
    public ProxyState<ProductGroup> proxyState;
    /**
     * View over the "group" column, built on the first getItems call and then returned by every
     * later call.
     */
    public RealmList<GroupItem> groupList;
    /**
     * Same cached view as groupList, for the "showcaseItemList" column, filled by getEntries.
     */
    public RealmList<ShowcaseItem> showcaseItemList;

    static {
        // The 8 here equals the number of properties registered below and the count passed to
        // ShowcaseColumnInfo's super call, so changing the schema means changing all three.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Showcase", false, 8, 0);
        RealmFieldType type = RealmFieldType.STRING;
        // Only id is registered with true in this flag position; copyOrUpdate looks rows up by
        // this column, and setName's error message calls it the primary key.
        builder.b("", "id", type, true, false, false);
        builder.b("", "title", type, false, false, false);
        // Both list properties point at other tables by schema name: "group" links to
        // "ShowcaseGroupElement" rows and "showcaseItemList" to "ShowcaseItem" rows.
        builder.a("", "group", RealmFieldType.LIST, "ShowcaseGroupElement");
        builder.a("", "showcaseItemList", RealmFieldType.LIST, "ShowcaseItem");
        // The two boolean columns pass true in the last flag position, where every string column
        // passes false.
        builder.b("", "featured", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "scrollAllTabs", RealmFieldType.BOOLEAN, false, false, true);
        builder.b("", "publishDate", type, false, false, false);
        builder.b("", "expireDate", type, false, false, false);
        schemaInfo = builder.d();
    }

    /**
     * Resolves each property name to its column index in the "Showcase" schema once, so the
     * accessors use stored longs instead of looking names up.
     */
    public static final class ShowcaseColumnInfo extends ColumnInfo {
        public long idIndex;
        public long titleIndex;
        public long groupIndex;
        public long showcaseItemListIndex;
        public long featuredIndex;
        public long scrollAllTabsIndex;
        public long publishDateIndex;
        public long expireDateIndex;

        public ShowcaseColumnInfo(OsSchemaInfo schemaInfo) {
            // The 8 matches the number of index fields resolved below.
            super(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Showcase");
            this.idIndex = this.a("id", "id", objectSchemaInfo);
            this.titleIndex = this.a("title", "title", objectSchemaInfo);
            this.groupIndex = this.a("group", "group", objectSchemaInfo);
            this.showcaseItemListIndex = this.a("showcaseItemList", "showcaseItemList", objectSchemaInfo);
            this.featuredIndex = this.a("featured", "featured", objectSchemaInfo);
            this.scrollAllTabsIndex = this.a("scrollAllTabs", "scrollAllTabs", objectSchemaInfo);
            this.publishDateIndex = this.a("publishDate", "publishDate", objectSchemaInfo);
            this.expireDateIndex = this.a("expireDate", "expireDate", objectSchemaInfo);
        }

        /**
         * Copies every index from source into target; both must be ShowcaseColumnInfo or the casts
         * throw ClassCastException.
         */
        @Override
        public final void b(ColumnInfo source, ColumnInfo target) {
            ShowcaseColumnInfo sourceInfo = (ShowcaseColumnInfo)source;
            ShowcaseColumnInfo targetInfo = (ShowcaseColumnInfo)target;
            targetInfo.idIndex = sourceInfo.idIndex;
            targetInfo.titleIndex = sourceInfo.titleIndex;
            targetInfo.groupIndex = sourceInfo.groupIndex;
            targetInfo.showcaseItemListIndex = sourceInfo.showcaseItemListIndex;
            targetInfo.featuredIndex = sourceInfo.featuredIndex;
            targetInfo.scrollAllTabsIndex = sourceInfo.scrollAllTabsIndex;
            targetInfo.publishDateIndex = sourceInfo.publishDateIndex;
            targetInfo.expireDateIndex = sourceInfo.expireDateIndex;
        }
    }

    public c6_2() {
        this.proxyState.b();
    }

    /**
     * Only the first call does anything, because later calls find proxyState already set. The
     * proxy takes whatever realm, row and column info the thread's BaseRealm.o context holds at
     * that moment.
     */
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)BaseRealm.o.get();
        // The cast requires the context's column info to be a ShowcaseColumnInfo.
        this.columnInfo = (ShowcaseColumnInfo)context.c;
        this.proxyState = new ProxyState<>(this);
        // context.d becomes the flag proxyState.e that every setter checks, and context.e becomes
        // proxyState.f, the field names the list setters skip.
        this.proxyState.d = context.a;
        this.proxyState.c = context.b;
        this.proxyState.e = context.d;
        this.proxyState.f = context.e;
    }

    /**
     * Reads the id column; g() is called on the realm before this read and before every read in
     * the other getters.
     */
    @Override
    public String getName() {
        this.proxyState.d.g();
        return this.proxyState.c.getString(this.columnInfo.idIndex);
    }

    /**
     * When proxyState.b is false this throws, so id cannot be changed through this setter; when b
     * is true it returns without writing the value.
     */
    @Override
    public void setName(String value) {
        ProxyState proxyState = this.proxyState;
        // the primary key can only be written while the object is being constructed
        if (!proxyState.b) {
            throw android.support.v4.media.a_2.a(proxyState.d, "Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String getTitle() {
        this.proxyState.d.g();
        return this.proxyState.c.getString(this.columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        // Every scalar setter follows this pattern: with b set and e clear the call does nothing;
        // with both set the write goes through the table by object key with a trailing true; with
        // b clear, g() is called on the realm and the row is written directly.
        ProxyState<ProductGroup> proxyState = this.proxyState;
        boolean constructing;
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }

            constructing = true;
        } else {
            constructing = false;
            this.proxyState.d.g();
        }

        Row row;
        if (constructing) {
            row = this.proxyState.c;
            if (value == null) {
                row.getTable().I(this.columnInfo.titleIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(this.columnInfo.titleIndex, row.getObjectKey(), value, true);
            }
        } else if (value == null) {
            this.proxyState.c.setNull(this.columnInfo.titleIndex);
        } else {
            this.proxyState.c.setString(this.columnInfo.titleIndex, value);
        }

    }

    /**
     * Reads the expireDate column, which setSubtitle also writes.
     */
    @Override
    public String getSubtitle() {
        this.proxyState.d.g();
        return this.proxyState.c.getString(this.columnInfo.expireDateIndex);
    }

    @Override
    public void setSubtitle(String value) {
        ProxyState<ProductGroup> proxyState = this.proxyState;
        boolean constructing;
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }

            constructing = true;
        } else {
            constructing = false;
            this.proxyState.d.g();
        }

        Row row;
        if (constructing) {
            row = this.proxyState.c;
            if (value == null) {
                row.getTable().I(this.columnInfo.expireDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(this.columnInfo.expireDateIndex, row.getObjectKey(), value, true);
            }
        } else if (value == null) {
            this.proxyState.c.setNull(this.columnInfo.expireDateIndex);
        } else {
            this.proxyState.c.setString(this.columnInfo.expireDateIndex, value);
        }

    }

    /**
     * Reads the publishDate column, which setNote also writes.
     */
    @Override
    public String getNote() {
        this.proxyState.d.g();
        return this.proxyState.c.getString(this.columnInfo.publishDateIndex);
    }

    @Override
    public void setNote(String value) {
        ProxyState<ProductGroup> proxyState = this.proxyState;
        boolean constructing;
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }

            constructing = true;
        } else {
            constructing = false;
            this.proxyState.d.g();
        }

        Row row;
        if (constructing) {
            row = this.proxyState.c;
            if (value == null) {
                row.getTable().I(this.columnInfo.publishDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(this.columnInfo.publishDateIndex, row.getObjectKey(), value, true);
            }
        } else if (value == null) {
            this.proxyState.c.setNull(this.columnInfo.publishDateIndex);
        } else {
            this.proxyState.c.setString(this.columnInfo.publishDateIndex, value);
        }

    }

    /**
     * The first call wraps the "group" column's OsList in a RealmList tied to this realm and
     * stores it in groupList; later calls return that same instance.
     */
    @Override
    public RealmList<GroupItem> getItems() {
        this.proxyState.d.g();
        if (this.groupList != null) {
            return this.groupList;
        } else {
            OsList modelList = this.proxyState.c.getModelList(this.columnInfo.groupIndex);
            this.groupList = new RealmList<>(GroupItem.class, modelList, this.proxyState.d);
            return this.groupList;
        }
    }

    @Override
    public void setItems(RealmList<GroupItem> value) {
        ProxyState proxyState = this.proxyState;
        int i = 0;
        RealmList realmList;
        if (proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }

            if (this.proxyState.f.contains("group")) {
                return;
            }

            // The copying runs only when value.l() returns false; otherwise the list is used as
            // given.
            if (value != null && !value.l()) {
                Realm realm = (Realm)this.proxyState.d;
                realmList = new RealmList();
                Iterator iterator = value.iterator();

                while(iterator.hasNext()) {
                    GroupItem item = (GroupItem)iterator.next();
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        GroupItem copySource = realm.copyToRealm(item);
                        realmList.add(copySource);
                    } else {
                        realmList.add(item);
                    }
                }

                value = realmList;
            }
        }

        this.proxyState.d.g();
        OsList modelList = this.proxyState.c.getModelList(this.columnInfo.groupIndex);
        // If the new list has as many elements as the stored one, each position is overwritten in
        // place; otherwise the stored list is cleared and refilled. Example: 3 stored and 3 given
        // overwrites indices 0 to 2, while 3 stored and 2 given clears the list and appends 2.
        if (value != null && value.size() == modelList.W()) {
            i = value.size();

            // the helper returns the next index
            for(int index = 0; index < i; ) {
                RealmModel linkedObject = (RealmModel)value.get(index);
                // Each element goes through proxyState.a before its row is taken from Ib().c, so
                // by this point every element must be a RealmObjectProxy or the cast fails.
                this.proxyState.a(linkedObject);
                // m1_2.a gets the element's row, the list and the current index twice; the loop
                // advances only by the index it returns.
                index = m1_2.a(((RealmObjectProxy)linkedObject).Ib().c, modelList, index, index, 1);
            }
        } else {
            modelList.I();
            // A null value leaves the list empty after the clear.
            if (value == null) {
                return;
            }

            i = value.size();

            // the helper returns the next index
            for(int index = 0; index < i; ) {
                RealmModel linkedObject = (RealmModel)value.get(index);
                this.proxyState.a(linkedObject);
                // The append helper gets the row, the list and the index, and its return value
                // sets the next index.
                index = androidx.emoji2.text.flatbuffer.b_2.a(((RealmObjectProxy)linkedObject).Ib().c, modelList, index, 1);
            }
        }

    }

    /**
     * Same caching as getItems, over the "showcaseItemList" column.
     */
    @Override
    public RealmList<ShowcaseItem> getEntries() {
        this.proxyState.d.g();
        if (this.showcaseItemList != null) {
            return this.showcaseItemList;
        } else {
            OsList modelList = this.proxyState.c.getModelList(this.columnInfo.showcaseItemListIndex);
            this.showcaseItemList = new RealmList<>(ShowcaseItem.class, modelList, this.proxyState.d);
            return this.showcaseItemList;
        }
    }

    @Override
    public void setEntries(RealmList<ShowcaseItem> value) {
        ProxyState proxyState = this.proxyState;
        int i = 0;
        RealmList realmList;
        if (proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }

            if (this.proxyState.f.contains("showcaseItemList")) {
                return;
            }

            if (value != null && !value.l()) {
                Realm realm = (Realm)this.proxyState.d;
                realmList = new RealmList();
                Iterator iterator = value.iterator();

                while(iterator.hasNext()) {
                    ShowcaseItem showcaseItem = (ShowcaseItem) iterator.next();
                    if (showcaseItem != null && !(showcaseItem instanceof RealmObjectProxy)) {
                        ShowcaseItem copySource = realm.copyToRealmOrUpdate(showcaseItem);
                        realmList.add(copySource);
                    } else {
                        realmList.add(showcaseItem);
                    }
                }

                value = realmList;
            }
        }

        this.proxyState.d.g();
        OsList modelList = this.proxyState.c.getModelList(this.columnInfo.showcaseItemListIndex);
        if (value != null && value.size() == modelList.W()) {
            i = value.size();

            // the helper returns the next index
            for(int index = 0; index < i; ) {
                RealmModel linkedObject = (RealmModel)value.get(index);
                this.proxyState.a(linkedObject);
                index = m1_2.a(((RealmObjectProxy)linkedObject).Ib().c, modelList, index, index, 1);
            }
        } else {
            modelList.I();
            if (value == null) {
                return;
            }

            i = value.size();

            // the helper returns the next index
            for(int index = 0; index < i; ) {
                RealmModel linkedObject = (RealmModel)value.get(index);
                this.proxyState.a(linkedObject);
                index = androidx.emoji2.text.flatbuffer.b_2.a(((RealmObjectProxy)linkedObject).Ib().c, modelList, index, 1);
            }
        }

    }

    /**
     * Backed by the "featured" column, the name toString prints it under.
     */
    @Override
    public boolean isVisible() {
        this.proxyState.d.g();
        return this.proxyState.c.getBoolean(this.columnInfo.featuredIndex);
    }

    @Override
    public void setVisible(boolean value) {
        ProxyState<ProductGroup> proxyState = this.proxyState;
        boolean constructing;
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }

            constructing = true;
        } else {
            constructing = false;
            this.proxyState.d.g();
        }

        // Booleans have no null case, so each path has one write: D on the table by object key, or
        // setBoolean on the row.
        if (constructing) {
            Row row = this.proxyState.c;
            row.getTable().D(this.columnInfo.featuredIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.c.setBoolean(this.columnInfo.featuredIndex, value);
        }

    }

    /**
     * Backed by the "scrollAllTabs" column.
     */
    @Override
    public boolean isExpanded() {
        this.proxyState.d.g();
        return this.proxyState.c.getBoolean(this.columnInfo.scrollAllTabsIndex);
    }

    @Override
    public void setExpanded(boolean value) {
        ProxyState<ProductGroup> proxyState = this.proxyState;
        boolean constructing;
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }

            constructing = true;
        } else {
            constructing = false;
            this.proxyState.d.g();
        }

        if (constructing) {
            Row row = this.proxyState.c;
            row.getTable().D(this.columnInfo.scrollAllTabsIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.c.setBoolean(this.columnInfo.scrollAllTabsIndex, value);
        }

    }

    /**
     * Exposes proxyState; copyOrUpdate and the list setters read the realm and row of other
     * proxies through this.
     */
    @Override
    public ProxyState<?> Ib() {
        return this.proxyState;
    }

    /**
     * Order of checks: a proxy held by a realm on another thread throws; one in a realm with the
     * same path is returned as is; an object already in cache returns its copy; with update set, a
     * row found by id is reused and overwritten; otherwise a new row is created. cache maps each
     * source object to its copy, so repeated references map to one row.
     */
    public static ProductGroup copyOrUpdate(Realm realm, ShowcaseColumnInfo columnInfo, ProductGroup object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only proxies for which De returns false are checked here; any other object goes straight
        // to the cache and copy steps.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.Ib().d != null) {
                BaseRealm otherRealm = proxy.Ib().d;
                // Comparing field h of the two realms is what rejects objects from a realm on
                // another thread.
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                // The same path in i.c means the object already lives in this realm's file, so no
                // copy is made.
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }

        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (ProductGroup)cachedRealmObject;
        } else {
            ProductGroup realmObject = null;
            boolean canUpdate = update;
            if (update) {
                Table table = realm.p.g(ProductGroup.class);
                long pkColumnKey = columnInfo.idIndex;
                String value = object.getName();
                long pk;
                // A null id is looked up with table.i and a non-null one with table.j; -1 from
                // either means no row matched.
                if (value == null) {
                    pk = table.i(pkColumnKey);
                } else {
                    pk = table.j(pkColumnKey, value);
                }

                // For a found row, a proxy is built from the filled context and cached at once;
                // the finally calls a() on the context even if construction throws.
                if (pk != -1L) {
                    try {
                        objectContext.a = realm;
                        objectContext.b = table.t(pk);
                        objectContext.c = columnInfo;
                        objectContext.d = false;
                        objectContext.e = Collections.emptyList();
                        realmObject = new c6_2();
                        cache.put(object, (RealmObjectProxy)realmObject);
                    } finally {
                        objectContext.a();
                    }
                } else {
                    // No row has this id, so the code falls back to inserting a new row.
                    canUpdate = false;
                }
            }

            // Update path: every field, including both lists, goes into one builder and T() writes
            // it to the existing row; the returned proxy is the one cached above.
            if (canUpdate) {
                Table table = realm.p.g(ProductGroup.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.L(columnInfo.idIndex, object.getName());
                builder.L(columnInfo.titleIndex, object.getTitle());
                RealmList<GroupItem> items = object.getItems();
                if (items != null) {
                    RealmList<GroupItem> managedItems = new RealmList<>();

                    for(int index = 0; index < items.size(); ++index) {
                        GroupItem groupItem = items.get(index);
                        GroupItem cachedGroupItem = (GroupItem)cache.get(groupItem);
                        if (cachedGroupItem != null) {
                            managedItems.add(cachedGroupItem);
                        } else {
                            RealmSchema schema = realm.p;
                            schema.a();
                            // On this path nested items are copied with update forced to true.
                            managedItems.add(w5_2.copyOrUpdate(realm, (w5_2.a_2)schema.g.a(GroupItem.class), groupItem, true, cache, flags));
                        }
                    }

                    builder.J(columnInfo.groupIndex, managedItems);
                } else {
                    // A null source list still writes an empty list, clearing the stored one.
                    builder.J(columnInfo.groupIndex, new RealmList<GroupItem>());
                }

                RealmList<ShowcaseItem> entries = object.getEntries();
                if (entries != null) {
                    RealmList<ShowcaseItem> managedEntries = new RealmList<>();

                    for(int index = 0; index < entries.size(); ++index) {
                        ShowcaseItem showcaseItem = entries.get(index);
                        ShowcaseItem cachedShowcaseItem = (ShowcaseItem)cache.get(showcaseItem);
                        if (cachedShowcaseItem != null) {
                            managedEntries.add(cachedShowcaseItem);
                        } else {
                            RealmSchema schema = realm.p;
                            schema.a();
                            managedEntries.add(a6_2.copyOrUpdate(realm, (io.realm.ShowcaseItemColumnInfo)schema.g.a(ShowcaseItem.class), showcaseItem, true, cache, flags));
                        }
                    }

                    builder.J(columnInfo.showcaseItemListIndex, managedEntries);
                } else {
                    builder.J(columnInfo.showcaseItemListIndex, new RealmList<ShowcaseItem>());
                }

                // publishDate is filled from getNote and expireDate from getSubtitle, matching the
                // columns those getters read.
                builder.c(columnInfo.featuredIndex, object.isVisible());
                builder.c(columnInfo.scrollAllTabsIndex, object.isExpanded());
                builder.L(columnInfo.publishDateIndex, object.getNote());
                builder.L(columnInfo.expireDateIndex, object.getSubtitle());
                builder.T();
                return realmObject;
            } else {
                // Insert path: scalar fields go into the builder first and O() creates the row;
                // the lists are filled afterwards through the new proxy.
                RealmObjectProxy cachedCopy = (RealmObjectProxy)cache.get(object);
                if (cachedCopy != null) {
                    return (ProductGroup)cachedCopy;
                } else {
                    Table table = realm.p.g(ProductGroup.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.L(columnInfo.idIndex, object.getName());
                    builder.L(columnInfo.titleIndex, object.getTitle());
                    builder.c(columnInfo.featuredIndex, object.isVisible());
                    builder.c(columnInfo.scrollAllTabsIndex, object.isExpanded());
                    builder.L(columnInfo.publishDateIndex, object.getNote());
                    builder.L(columnInfo.expireDateIndex, object.getSubtitle());
                    UncheckedRow row = builder.O();
                    BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext)BaseRealm.o.get();
                    RealmSchema schema = realm.p;
                    schema.a();
                    ColumnInfo copyColumnInfo = schema.g.a(ProductGroup.class);
                    List excludeFields = Collections.emptyList();
                    // The context is filled by hand with the new row and the column info from the
                    // schema, and a() is called on it right after the constructor.
                    copyContext.a = realm;
                    copyContext.b = row;
                    copyContext.c = copyColumnInfo;
                    copyContext.d = false;
                    copyContext.e = excludeFields;
                    c6_2 realmObjectCopy = new c6_2();
                    copyContext.a();
                    // The copy is cached before its lists are filled, so nested copies that look
                    // this object up in cache find this copy.
                    cache.put(object, (RealmObjectProxy)realmObjectCopy);
                    RealmList items = object.getItems();
                    int index;
                    if (items != null) {
                        RealmList groupList = realmObjectCopy.getItems();
                        // The new row's lists are cleared, then the source items are appended in
                        // order, each taken from cache or copied with the caller's update flag.
                        groupList.clear();

                        for(index = 0; index < items.size(); ++index) {
                            GroupItem groupItem = (GroupItem)items.get(index);
                            GroupItem cachedGroupItem = (GroupItem)cache.get(groupItem);
                            if (cachedGroupItem != null) {
                                groupList.add(cachedGroupItem);
                            } else {
                                RealmSchema itemSchema = realm.p;
                                itemSchema.a();
                                w5_2.a_2 groupItemColumnInfo = (w5_2.a_2)itemSchema.g.a(GroupItem.class);
                                groupList.add(w5_2.copyOrUpdate(realm, groupItemColumnInfo, groupItem, update, cache, flags));
                            }
                        }
                    }

                    RealmList entries = object.getEntries();
                    if (entries != null) {
                        RealmList showcaseItemList = realmObjectCopy.getEntries();
                        showcaseItemList.clear();

                        for(index = 0; index < entries.size(); ++index) {
                            ShowcaseItem showcaseItem = (ShowcaseItem)entries.get(index);
                            ShowcaseItem cachedShowcaseItem = (ShowcaseItem)cache.get(showcaseItem);
                            if (cachedShowcaseItem != null) {
                                showcaseItemList.add(cachedShowcaseItem);
                            } else {
                                RealmSchema itemSchema = realm.p;
                                itemSchema.a();
                                io.realm.ShowcaseItemColumnInfo showcaseItemColumnInfo = (io.realm.ShowcaseItemColumnInfo)itemSchema.g.a(ShowcaseItem.class);
                                showcaseItemList.add(a6_2.copyOrUpdate(realm, showcaseItemColumnInfo, showcaseItem, update, cache, flags));
                            }
                        }
                    }

                    return realmObjectCopy;
                }
            }
        }
    }

    /**
     * Returns "Invalid object" when Ee fails. Otherwise it prints each field under its schema
     * name, with null strings as "null" and lists as counts; for example, 2 entries show as
     * "{showcaseItemList:RealmList<ShowcaseItem>[2]}".
     */
    @Override
    public String toString() {
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("Showcase = proxy[");
            stringBuilder.append("{id:");
            stringBuilder.append(this.getName() != null ? this.getName() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{title:");
            stringBuilder.append(this.getTitle() != null ? this.getTitle() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{group:");
            stringBuilder.append("RealmList<ShowcaseGroupElement>[").append(this.getItems().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{showcaseItemList:");
            stringBuilder.append("RealmList<ShowcaseItem>[").append(this.getEntries().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{featured:");
            stringBuilder.append(this.isVisible());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{scrollAllTabs:");
            stringBuilder.append(this.isExpanded());
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{publishDate:");
            stringBuilder.append(this.getNote() != null ? this.getNote() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{expireDate:");
            stringBuilder.append(this.getSubtitle() != null ? this.getSubtitle() : "null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    /**
     * Two proxies are equal only if both are this exact class, their realms share path, I() result
     * and version ID, and their rows share table name and object key; two null paths or two null
     * table names count as matching.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && c6_2.class == obj.getClass()) {
            c6_2 proxyA = (c6_2)obj;
            BaseRealm realmA = this.proxyState.d;
            BaseRealm realmB = proxyA.proxyState.d;
            String pathA = realmA.i.c;
            String pathB = realmB.i.c;
            if (pathA != null) {
                if (pathA.equals(pathB)) {
                    // A different I() result or version ID makes the objects unequal even when
                    // they name the same row.
                    if (realmA.I() != realmB.I()) {
                        return false;
                    } else if (!realmA.k.getVersionID().equals(realmB.k.getVersionID())) {
                        return false;
                    } else {
                        String tableNameA = this.proxyState.c.getTable().r();
                        String tableNameB = proxyA.proxyState.c.getTable().r();
                        if (tableNameA != null) {
                            if (tableNameA.equals(tableNameB)) {
                                if (this.proxyState.c.getObjectKey() == proxyA.proxyState.c.getObjectKey()) {
                                    return true;
                                }
                            }
                        } else if (tableNameB == null) {
                            if (this.proxyState.c.getObjectKey() == proxyA.proxyState.c.getObjectKey()) {
                                return true;
                            }
                        }

                        return false;
                    }
                }
            } else if (pathB == null) {
                if (realmA.I() != realmB.I()) {
                    return false;
                } else if (!realmA.k.getVersionID().equals(realmB.k.getVersionID())) {
                    return false;
                } else {
                    String tableNameA = this.proxyState.c.getTable().r();
                    String tableNameB = proxyA.proxyState.c.getTable().r();
                    if (tableNameA != null) {
                        if (tableNameA.equals(tableNameB)) {
                            if (this.proxyState.c.getObjectKey() == proxyA.proxyState.c.getObjectKey()) {
                                return true;
                            }
                        }
                    } else if (tableNameB == null) {
                        if (this.proxyState.c.getObjectKey() == proxyA.proxyState.c.getObjectKey()) {
                            return true;
                        }
                    }

                    return false;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Only path, table name and key feed the hash, so proxies that equals rejects for
        // differing versions can still share a hash.
        String realmPath = this.proxyState.d.i.c;
        String tableName = this.proxyState.c.getTable().r();
        long currentRowIndex = this.proxyState.c.getObjectKey();
        // 527 is 17 times 31, and each part is added after multiplying by 31; the key is folded by
        // XOR of its high and low 32 bits. Example: null path and table with object key 5 gives
        // (527 times 31) times 31 plus 5, which is 506452.
        return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31 + (int)(currentRowIndex ^ currentRowIndex >>> 32);
    }

}
