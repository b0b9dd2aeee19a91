/*
 * Maps rows of the "ProductInfoGroup" table to Section objects, so that each getter and setter
 * reads or writes one stored row. The static block declares the expected schema.
 * ProductInfoGroupColumnInfo resolves each property to a column key, and the accessors use those
 * keys through proxyState. The static copyOrUpdate, copy and update methods move a Section into a
 * Realm, recursing into ItemRealmProxy and ProductInfoRealmProxy through one shared cache;
 * createDetachedCopy goes the other way. A new proxy gets its realm, row and column info in A7,
 * from the context object that copyOrUpdate and copy fill just before each `new
 * ProductInfoGroupRealmProxy()`.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import app.model.Item2;
import app.model.ProductItem;
import app.model.Section;

public class ProductInfoGroupRealmProxy extends Section implements RealmObjectProxy {

    /**
     * Built once in the static block below, with six persisted properties and no computed ones,
     * and published only after they are all added.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    public ProductInfoGroupColumnInfo columnInfo;
    public ProxyState<Section> proxyState;
    public RealmList<Item2> productInfosRealmList;

    // Schema expected for the "ProductInfoGroup" table
    static {
        // Each slot's index follows the property order used throughout the class: 0 key, 1
        // content, 2 position, 3 title, 4 product link, 5 productInfos list.
        long[] persistedProperties = new long[6];
        long[] computedProperties = new long[0];
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // The required flag (true) makes the column non-nullable, and the fourth argument (true)
        // marks productInfoGroupID as the primary key that copyOrUpdate searches with
        // findFirstLong.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("productInfoGroupID", "", Property.convertFromRealmFieldType(integerType, true), true, false);
        RealmFieldType stringType = RealmFieldType.STRING;
        // The required flag is false, so content may store null, which is why setContent has a
        // setNull branch.
        persistedProperties[1] = Property.nativeCreatePersistedProperty("content", "", Property.convertFromRealmFieldType(stringType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("position", "", Property.convertFromRealmFieldType(integerType, true), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("title", "", Property.convertFromRealmFieldType(stringType, false), false, false);
        // A single nullable link into the "Item" table; getProduct returns null when this link is
        // empty.
        persistedProperties[4] = Property.nativeCreatePersistedLinkProperty("product", "", Property.convertFromRealmFieldType(RealmFieldType.OBJECT, false),
                "Item");
        // A list of links into the "ProductInfo" table, read and written as an OsList by
        // getProductInfos and setProductInfos.
        persistedProperties[5] = Property.nativeCreatePersistedLinkProperty("productInfos", "", Property.convertFromRealmFieldType(RealmFieldType.LIST, false),
                "ProductInfo");
        OsObjectSchemaInfo objectSchemaInfo = new OsObjectSchemaInfo("", "ProductInfoGroup", false, null);
        OsObjectSchemaInfo.a(objectSchemaInfo.a, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = objectSchemaInfo;
    }

    /**
     * Holds the column key of each of the six properties as found in the opened realm's schema, so
     * accessors address columns by key instead of by name.
     */
    public static final class ProductInfoGroupColumnInfo extends ColumnInfo {
        public long productInfoGroupIDIndex;
        public long contentIndex;
        public long positionIndex;
        public long titleIndex;
        public long productIndex;
        public long productInfosIndex;

        public ProductInfoGroupColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of six matches the six addColumnDetails calls that follow.
            super(6,true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProductInfoGroup");
            this.productInfoGroupIDIndex = addColumnDetails("productInfoGroupID", "productInfoGroupID", objectSchemaInfo);
            this.contentIndex = addColumnDetails("content", "content", objectSchemaInfo);
            this.positionIndex = addColumnDetails("position", "position", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.productIndex = addColumnDetails("product", "product", objectSchemaInfo);
            this.productInfosIndex = addColumnDetails("productInfos", "productInfos", objectSchemaInfo);
        }

        /**
         * Overwrites every column key in dst with the one in src; both arguments must be this
         * class, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo polymorphicSrc, ColumnInfo polymorphicDst) {
            final ProductInfoGroupColumnInfo src = (ProductInfoGroupColumnInfo) polymorphicSrc;
            final ProductInfoGroupColumnInfo dst = (ProductInfoGroupColumnInfo) polymorphicDst;
            dst.productInfoGroupIDIndex = src.productInfoGroupIDIndex;
            dst.contentIndex = src.contentIndex;
            dst.positionIndex = src.positionIndex;
            dst.titleIndex = src.titleIndex;
            dst.productIndex = src.productIndex;
            dst.productInfosIndex = src.productInfosIndex;
        }
    }

    public ProductInfoGroupRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns at once once proxyState exists, so it fills the proxy only once. It copies the
     * realm, row, column info and two further values from the context object that copyOrUpdate and
     * copy prepare just before construction, so it must run while that context still holds them.
     */
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (ProductInfoGroupColumnInfo) context.c;
        this.proxyState = new ProxyState<Section>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * Validity is checked before the row is touched; the column stores a long, and the cast keeps
     * only its low 32 bits.
     */
    @Override
    public int getProductInfoGroupID() {
        proxyState.d.checkIfValid();
        return (int) proxyState.c.getLong(columnInfo.productInfoGroupIDIndex);
    }

    /**
     * When proxyState.b is false, every call throws, so the key cannot change once the row exists;
     * copy and update write the key through OsObjectBuilder instead.
     */
    @Override
    public void setProductInfoGroupID(int value) {
        if (proxyState.b) {
            // The primary key may only be set while the object is being created.
        } else {
            throw android.support.v4.media.a_2.a(proxyState.d, "Primary key field 'productInfoGroupID' cannot be changed after object was created.");
        }
    }

    @Override
    public int getPosition() {
        proxyState.d.checkIfValid();
        return (int) proxyState.c.getLong(columnInfo.positionIndex);
    }

    /**
     * Setters in this class share two paths. With proxyState.b set, they do nothing when
     * proxyState.e is false, and otherwise write through the table using the row's object key.
     * Without it, they check validity and write straight to the row.
     */
    @Override
    public void setPosition(int value) {
        if (proxyState.b) {
            if (!proxyState.e) return;

            final Row row = proxyState.c;
            row.getTable().setLong(columnInfo.positionIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.d.checkIfValid();
            // The int widens losslessly to long, so 5 is stored as 5L and getPosition casts it
            // back to 5.
            proxyState.c.setLong(columnInfo.positionIndex, (long) value);
        }
    }

    /**
     * An empty link yields null. Otherwise the realm builds a ProductItem for the linked object
     * key, with false as the third argument and no excluded fields.
     */
    @Override
    public ProductItem getProduct() {
        proxyState.d.checkIfValid();
        if (proxyState.c.isNullLink(columnInfo.productIndex)) {
            return null;
        }
        return proxyState.d.get(ProductItem.class, proxyState.c.getLink(columnInfo.productIndex), false, Collections.<String>emptyList());
    }

    /**
     * On the proxyState.b path, the link is skipped when proxyState.f lists "product". A value
     * that is not yet a proxy is first copied in with copyToRealmOrUpdate, so that the link always
     * points at a stored row.
     */
    @Override
    public void setProduct(ProductItem value) {
        if (proxyState.b) {
            if (!proxyState.e) return;

            // We only create the relationship if the user hasn't specified otherwise in the model
            if (!proxyState.f.contains("product")) {
                if (value != null && !(value instanceof RealmObjectProxy)) {
                    // proxyState.d must be a Realm here; any other BaseRealm subtype makes this
                    // cast throw.
                    value = ((Realm) proxyState.d).copyToRealmOrUpdate((value));
                }

                final Row row = proxyState.c;
                if (value == null) {
                    row.nullifyLink(columnInfo.productIndex);
                } else {
                    proxyState.checkValidObject(value);
                    // The target proxy's row, reached through Ib().c, supplies the object key that
                    // the link column stores.
                    final long targetObjKey = ((RealmObjectProxy) value).Ib().c.getObjectKey();
                    row.getTable().setLink(columnInfo.productIndex, row.getObjectKey(), targetObjKey, true);
                }
            }
        } else {
            // This path makes no copy, so value must already be a proxy; checkValidObject runs
            // before the cast to RealmObjectProxy.
            proxyState.d.checkIfValid();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.productIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.c.setLink(columnInfo.productIndex, ((RealmObjectProxy) value).Ib().c.getObjectKey());
        }
    }

    /**
     * May return null, since the content column was declared non-required.
     */
    @Override
    public String getContent() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.contentIndex);
    }

    /**
     * A null value must go through setNull, because setString is only reached with a non-null
     * string.
     */
    @Override
    public void setContent(String value) {
        if (proxyState.b) {
            if (!proxyState.e) return;

            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.contentIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.contentIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.d.checkIfValid();
            if (value == null) {
                proxyState.c.setNull(columnInfo.contentIndex);
            } else {
                proxyState.c.setString(columnInfo.contentIndex, value);
            }
        }
    }

    /**
     * May return null, since the title column is non-required like content.
     */
    @Override
    public String getTitle() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.titleIndex);
    }

    /**
     * Follows the same null handling and two-path rule as setContent, applied to the title column.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.b) {
            if (!proxyState.e) return;

            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.d.checkIfValid();
            if (value == null) {
                proxyState.c.setNull(columnInfo.titleIndex);
            } else {
                proxyState.c.setString(columnInfo.titleIndex, value);
            }
        }
    }

    /**
     * The RealmList wrapper is built on the first call and kept in productInfosRealmList, so later
     * calls return the same instance bound to this row's OsList. The validity check still runs on
     * every call.
     */
    @Override
    public RealmList<Item2> getProductInfos() {
        proxyState.d.checkIfValid();
        // use the cached value if available
        if (productInfosRealmList != null) {
            return productInfosRealmList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.productInfosIndex);
            productInfosRealmList = new RealmList<Item2>(Item2.class, osList, proxyState.d);
            return productInfosRealmList;
        }
    }

    /**
     * On the proxyState.b path, the method returns early when proxyState.e is false or
     * proxyState.f lists "productInfos". An unmanaged list is replaced by a new list in which
     * every non-proxy element is copied in with copyToRealmOrUpdate; null and proxy elements are
     * kept as they are. Both paths then share the write below.
     */
    @Override
    public void setProductInfos(RealmList<Item2> value) {
        if (proxyState.b) {
            if (!proxyState.e) return;

            // We only create the relationship if the user hasn't specified otherwise in the model
            if (proxyState.f.contains("productInfos")) return;

            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.d;
                RealmList<Item2> original = value;
                value = new RealmList<Item2>();
                for (Item2 item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // Every path that has not returned reaches this shared write, including the one without
        // proxyState.b.
        proxyState.d.checkIfValid();
        OsList osList = proxyState.c.getModelList(columnInfo.productInfosIndex);

        // A null value, or a size different from the stored list, empties the stored list first.
        // For example, 3 stored links and a 2-element value cause removeAll, then a rebuild from
        // index 0. A null value leaves the list empty. Equal sizes take the second loop, which
        // gives the helper the same index for both position arguments.
        if (value == null || value.size() != osList.size()) {
            osList.removeAll();
            if (value == null) {
                return;
            }
            // each helper call returns the next index to visit
            for (int i = 0, size = value.size(); i < size; ) {
                Item2 linkedObject = value.get(i);
                // Each element passes checkValidObject before its row is read through Ib().c.
                proxyState.checkValidObject(linkedObject);
                i = androidx.emoji2.text.flatbuffer.b_2.a(((RealmObjectProxy) linkedObject).Ib().c, osList, i, 1);
            }
        } else {
            // each helper call returns the next index to visit
            for (int i1 = 0, size = value.size(); i1 < size; ) {
                Item2 linkedObject = value.get(i1);
                proxyState.checkValidObject(linkedObject);
                i1 = m1_2.a(((RealmObjectProxy) linkedObject).Ib().c, osList, i1, i1, 1);
            }
        }
    }

    /**
     * Returns newObject itself when it is an unfrozen proxy whose realm has the same path as
     * realm, and throws when the two realms' h fields differ. A cache hit returns the result
     * produced earlier, so one source object maps to one result. With update set, an existing row
     * found by primary key is wrapped and updated; otherwise copy inserts a new row.
     */
    public static Section copyOrUpdate(Realm realm, ProductInfoGroupColumnInfo columnInfo, Section newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (newObject instanceof RealmObjectProxy && !RealmObject.isFrozen(newObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.Ib().d != null) {
                BaseRealm realm$realm = proxy.Ib().d;
                if (realm$realm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The string compared here is the one that equals and hashCode treat as the realm
                // path.
                if (realm$realm.i.c.equals(realm.i.c)) {
                    return newObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Section) cachedRealmObject;
        }

        Section realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.p.getTable(Section.class);
            long pkColumnKey = columnInfo.productInfoGroupIDIndex;
            // Example: when id 7 is absent, NO_MATCH clears canUpdate and copy inserts a new row
            // with key 7.
            long rowIndex = table.findFirstLong(pkColumnKey, newObject.getProductInfoGroupID());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context must hold this row and column info before construction, so that
                    // A7 picks them up; objectContext.a() runs in finally whether or not
                    // construction throws.
                    objectContext.a = realm;
                    objectContext.b = table.getUncheckedRow(rowIndex);
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.emptyList();
                    realmObject = new ProductInfoGroupRealmProxy();
                    // Caching before update means that links leading back to newObject resolve to
                    // this proxy instead of recursing again.
                    cache.put(newObject, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, newObject, cache, flags);
        } else {
            // We could not find the object or canUpdate is false so just insert it
            return copy(realm, columnInfo, newObject, update, cache, flags);
        }
    }

    /**
     * Writes the four scalar fields, including the primary key, into a new row in one builder
     * call. It then wraps and caches the row, and only after that sets the link fields, so a cycle
     * back to newObject finds the cache entry.
     */
    private static Section copy(Realm realm, ProductInfoGroupColumnInfo columnInfo, Section newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Object proxy = cache.get(newObject);
        if (proxy != null) {
            return (Section) proxy;
        } else {
            OsObjectBuilder builder = new OsObjectBuilder(realm.p.getTable(Section.class), flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo.productInfoGroupIDIndex, newObject.getProductInfoGroupID());
            builder.addString(columnInfo.contentIndex, newObject.getContent());
            builder.addInteger(columnInfo.positionIndex, newObject.getPosition());
            builder.addString(columnInfo.titleIndex, newObject.getTitle());

            UncheckedRow row = builder.createNewObject();
            final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
            // checkColumnInfo runs before each read of columnIndices in this class.
            realm.p.checkColumnInfo();
            ColumnInfo objectColumnInfo = realm.p.columnIndices.getColumnInfo(Section.class);
            objectContext.a = realm;
            objectContext.b = row;
            objectContext.c = objectColumnInfo;
            objectContext.d = false;
            objectContext.e = Collections.emptyList();
            ProductInfoGroupRealmProxy realmObjectCopy = new ProductInfoGroupRealmProxy();
            // The context is handed back right after construction, because A7 has already copied
            // what it needs.
            objectContext.a();
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            ProductItem product = newObject.getProduct();
            if (product == null) {
                realmObjectCopy.setProduct(null);
            } else {
                ProductItem cachedproduct = (ProductItem) cache.get(product);
                if (cachedproduct != null) {
                    realmObjectCopy.setProduct(cachedproduct);
                } else {
                    realm.p.checkColumnInfo();
                    // An uncached product is copied recursively, passing the same update flag and
                    // cache.
                    realmObjectCopy.setProduct(ItemRealmProxy.copyOrUpdate(realm, (ItemRealmProxy.ItemColumnInfo) realm.p.columnIndices.getColumnInfo(ProductItem.class), product, update, cache, flags));
                }
            }

            RealmList<Item2> productInfosList = newObject.getProductInfos();
            if (productInfosList != null) {
                RealmList<Item2> productInfosRealmList = realmObjectCopy.getProductInfos();
                // Cleared first so the stored list holds only the source items, appended in source
                // order, with cached copies reused.
                productInfosRealmList.clear();
                for (int i = 0; i < productInfosList.size(); i++) {
                    Item2 productInfosItem = productInfosList.get(i);
                    Item2 cacheproductInfos = (Item2) cache.get(productInfosItem);
                    if (cacheproductInfos != null) {
                        productInfosRealmList.add(cacheproductInfos);
                    } else {
                        realm.p.checkColumnInfo();
                        productInfosRealmList.add(ProductInfoRealmProxy.copyOrUpdate(realm, (ProductInfoRealmProxy.ProductInfoColumnInfo) realm.p.columnIndices.getColumnInfo(Item2.class), productInfosItem, update, cache, flags));
                    }
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Rewrites every column of the found row from newObject in one builder pass; the key is
     * rewritten with the same value it was found by. Linked objects are copied with update forced
     * to true, and nothing is stored until updateExistingTopLevelObject.
     */
    private static Section update(Realm realm, ProductInfoGroupColumnInfo columnInfo, Section realmObject, Section newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        OsObjectBuilder builder = new OsObjectBuilder(realm.p.getTable(Section.class), flags);
        builder.addInteger(columnInfo.productInfoGroupIDIndex, newObject.getProductInfoGroupID());
        builder.addString(columnInfo.contentIndex, newObject.getContent());
        builder.addInteger(columnInfo.positionIndex, newObject.getPosition());
        builder.addString(columnInfo.titleIndex, newObject.getTitle());

        ProductItem product = newObject.getProduct();
        if (product == null) {
            // A null product is written as an empty link, clearing any earlier target.
            builder.addNull(columnInfo.productIndex);
        } else {
            ProductItem cacheproduct = (ProductItem) cache.get(product);
            if (cacheproduct != null) {
                builder.addObject(columnInfo.productIndex, cacheproduct);
            } else {
                realm.p.checkColumnInfo();
                builder.addObject(columnInfo.productIndex, ItemRealmProxy.copyOrUpdate(realm, (ItemRealmProxy.ItemColumnInfo) realm.p.columnIndices.getColumnInfo(ProductItem.class), product, true, cache, flags));
            }
        }

        RealmList<Item2> productInfosList = newObject.getProductInfos();
        if (productInfosList != null) {
            // A fresh list is collected, then handed to the builder as the whole new content of
            // the list column.
            RealmList<Item2> productInfosRealmList = new RealmList<>();
            for (int i = 0; i < productInfosList.size(); i++) {
                Item2 productInfosItem = productInfosList.get(i);
                Item2 cacheproductInfos = (Item2) cache.get(productInfosItem);
                if (cacheproductInfos != null) {
                    productInfosRealmList.add(cacheproductInfos);
                } else {
                    realm.p.checkColumnInfo();
                    productInfosRealmList.add(ProductInfoRealmProxy.copyOrUpdate(realm, (ProductInfoRealmProxy.ProductInfoColumnInfo) realm.p.columnIndices.getColumnInfo(Item2.class), productInfosItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.productInfosIndex, productInfosRealmList);
        } else {
            android.support.v4.media.b_2.d(builder, columnInfo.productInfosIndex);
        }

        builder.updateExistingTopLevelObject();
        // The returned proxy is the one cached in copyOrUpdate, and it reads the new values from
        // the row.
        return realmObject;
    }

    /**
     * Builds an unmanaged Section from a stored one, following links down to maxDepth. Each cache
     * entry pairs the copy with the currentDepth it was made at.
     */
    public static Section createDetachedCopy(Section realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example with maxDepth 1: this object is copied at depth 0, and its product and list
        // items at depth 1, but their own links at depth 2 become null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already in the cache
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Section unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Section();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Reached at the same or a greater depth than before, so the existing copy already
                // holds at least as much and is returned unchanged.
                return (Section) cachedObject.b;
            } else {
                // Met at a shallower depth, so the same instance is refilled and its links are
                // followed further than before.
                unmanagedObject = (Section) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }

        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;

        unmanagedObject.setProductInfoGroupID(realmObject.getProductInfoGroupID());
        unmanagedObject.setContent(realmObject.getContent());
        unmanagedObject.setPosition(realmObject.getPosition());
        unmanagedObject.setTitle(realmObject.getTitle());

        // Deep copy of product
        unmanagedObject.setProduct(ItemRealmProxy.createDetachedCopy(realmObject.getProduct(), currentDepth + 1, maxDepth, cache));

        // Deep copy of productInfos
        if (currentDepth == maxDepth) {
            unmanagedObject.setProductInfos(null);
        } else {
            RealmList<Item2> managedproductInfosList = realmObject.getProductInfos();
            RealmList<Item2> unmanagedproductInfosList = new RealmList<Item2>();
            unmanagedObject.setProductInfos(unmanagedproductInfosList);
            // Every list item is copied at the same next depth, in the stored list's order.
            int nextDepth = currentDepth + 1;
            int size = managedproductInfosList.size();
            for (int i = 0; i < size; i++) {
                Item2 item = ProductInfoRealmProxy.createDetachedCopy(managedproductInfosList.get(i), nextDepth, maxDepth, cache);
                unmanagedproductInfosList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key with the factors 17 and 31. The 64-bit
     * key is folded by XOR of its high and low halves; for example, key 0x100000002 contributes 1
     * ^ 2 = 3. All three inputs are also compared by equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d.i.c;
        String tableName = proxyState.c.getTable().getName();
        long objectIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectIndex ^ (objectIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ProductInfoGroupRealmProxy.class != o.getClass()) return false;
        ProductInfoGroupRealmProxy aProductInfoGroup = (ProductInfoGroupRealmProxy) o;

        BaseRealm otherRealm = aProductInfoGroup.proxyState.d;

        String path = proxyState.d.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (proxyState.d.isFrozen() != otherRealm.isFrozen()) return false;

        if (!proxyState.d.k.getVersionID().equals(otherRealm.k.getVersionID())) return false;

        String tableName = proxyState.c.getTable().getName();
        String otherTableName = aProductInfoGroup.proxyState.c.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aProductInfoGroup.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductInfoGroup = proxy[");
        stringBuilder.append("{productInfoGroupID:");
        stringBuilder.append(getProductInfoGroupID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(getContent() != null ? getContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product:");
        stringBuilder.append(getProduct() != null ? "Item" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productInfos:");
        stringBuilder.append("RealmList<ProductInfo>[").append(getProductInfos().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
