/*
 * Binds the Category model to a persisted object type named "Folder" with six properties, so that
 * reading or writing a Category reads or writes a row in the realm. The static schema description
 * lists the properties, FolderColumnInfo resolves their column indexes, and every getter and
 * setter goes through the row and realm that A7 places in proxyState from the context in
 * BaseRealm.o. copyOrUpdate turns a Category graph into managed rows, recursing into linked File
 * and Folder objects with a shared cache so each source object is copied once. createDetachedCopy
 * goes the other way, down to a depth limit, and the short-named accessors at the end forward to
 * the named ones.
 */
package io.realm;

import app.model.Category;
import app.model.ShopItem;
import io.realm.internal.OsList;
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
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * RealmProxy to provide access to persisted data.
 * It acts like a normal class and access methods are overriden to save data to the local realm file.
 */
public class FolderRealmProxy extends Category implements RealmObjectProxy {

    /**
     * Built once when the class loads, it describes the Folder type with six persisted properties
     * and no computed ones.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    @SuppressWarnings("all")
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Properties are declared in this order: folderId, the two link lists, then modifiedDate,
        // name and description.
        long[] persistedProperties = new long[6];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("folderId", "", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), true, false);
        // files links to the type named File, which this proxy exposes as getItems over ShopItem;
        // folders links back to Folder itself, so folders can nest.
        persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("files", "", Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "File");
        persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("folders", "", Property.convertFromRealmFieldType(RealmFieldType.LIST, false), "Folder");
        persistedProperties[3] = Property.nativeCreatePersistedProperty("modifiedDate", "", Property.convertFromRealmFieldType(RealmFieldType.DATE, false), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("name", "", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        persistedProperties[5] = Property.nativeCreatePersistedProperty("description", "", Property.convertFromRealmFieldType(RealmFieldType.STRING, false), false, false);
        final OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "Folder", false, null);
        OsObjectSchemaInfo.nativeAddProperties(info.a, persistedProperties, computedProperties);

        return info;
    }

    /**
     * Holds the column index of each Folder property, resolved by name in the constructor, so the
     * accessors read a stored index instead of looking a column up on every call.
     */
    public static final class FolderColumnInfo extends ColumnInfo {
        public long folderIdColumnIndex;
        public long filesColumnIndex;
        public long foldersColumnIndex;
        public long modifiedDateColumnIndex;
        public long nameColumnIndex;
        public long descriptionColumnIndex;

        /**
         * Each addColumnDetails call looks up one property of the Folder schema and returns its
         * index; the six calls match the six persisted properties declared above.
         */
        public FolderColumnInfo(OsSchemaInfo schemaInfo) {
            super(6, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Folder");
            this.folderIdColumnIndex = addColumnDetails("folderId", "folderId", objectSchemaInfo);
            this.filesColumnIndex = addColumnDetails("files", "files", objectSchemaInfo);
            this.foldersColumnIndex = addColumnDetails("folders", "folders", objectSchemaInfo);
            this.modifiedDateColumnIndex = addColumnDetails("modifiedDate", "modifiedDate", objectSchemaInfo);
            this.nameColumnIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.descriptionColumnIndex = addColumnDetails("description", "description", objectSchemaInfo);
        }

        /**
         * Copies all six indexes from src into dst; both arguments must be FolderColumnInfo, or
         * the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FolderColumnInfo src = (FolderColumnInfo) rawSrc;
            final FolderColumnInfo dst = (FolderColumnInfo) rawDst;
            dst.folderIdColumnIndex = src.folderIdColumnIndex;
            dst.filesColumnIndex = src.filesColumnIndex;
            dst.foldersColumnIndex = src.foldersColumnIndex;
            dst.modifiedDateColumnIndex = src.modifiedDateColumnIndex;
            dst.nameColumnIndex = src.nameColumnIndex;
            dst.descriptionColumnIndex = src.descriptionColumnIndex;
        }
    }

    /**
     * Set in A7 from the construction context, and read by every accessor for its column index.
     */
    public FolderColumnInfo columnInfo;
    /**
     * Created in A7; its d, c, e and f fields are filled there from the context's realm, row,
     * default-value flag and excluded fields.
     */
    public ProxyState<Category> proxyState;
    /**
     * Wrapper around the files link list, created on the first getItems call and returned
     * unchanged after that.
     */
    public RealmList<ShopItem> filesList;
    public RealmList<Category> foldersList;

    /**
     * In this file, proxies are created only while BaseRealm.o holds a realm, row and
     * column info. The context is cleared right after construction.
     */
    public FolderRealmProxy() {
        // Relies on A7 having already set proxyState; if it is still null, this line throws
        // NullPointerException.
        proxyState.finishConstruction();
    }

    /**
     * Copies the realm, row, default-value flag and excluded fields from the context in
     * BaseRealm.o into a new ProxyState. The early return keeps a second call from replacing state
     * that is already set, and the cast requires the context to hold FolderColumnInfo.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void A7() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (FolderColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Category>(this);
        proxyState.d = context.getRealm();
        proxyState.c = context.getRow();
        proxyState.e = context.getAcceptDefaultValue();
        proxyState.f = context.getExcludeFields();
    }

    /**
     * Checks that the realm in d is still valid, then reads folderId from the row in c.
     */
    @Override
    public String getKey() {
        proxyState.d.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.folderIdColumnIndex);
    }

    /**
     * When b is set, the call returns without writing anything; otherwise it always throws after
     * the validity check, so this setter never writes folderId.
     */
    @Override
    public void setKey(String value) {
        if (proxyState.b) {
            return;
        }

        // Primary key field, setter throws an error always unless new object
        proxyState.d.checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'folderId' cannot be changed after object was created.");
    }

    /**
     * Builds the RealmList over the row's files link list once and keeps it in filesList, so
     * repeated calls return the same instance.
     */
    @Override
    public RealmList<ShopItem> getItems() {
        proxyState.d.checkIfValid();
        // use the cached value if available
        if (filesList != null) {
            return filesList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.filesColumnIndex);
            filesList = new RealmList<ShopItem>(ShopItem.class, osList, proxyState.d);
            return filesList;
        }
    }

    /**
     * Replaces the links in files with the objects in list, in order. When list has as many
     * elements as the stored list, each position is overwritten in place with setRow; otherwise
     * the stored list is emptied and refilled with addRow. For example, 3 new items over 3 stored
     * gives three setRow calls, while 2 over 3 clears the list and appends two; a null list leaves
     * the stored list empty.
     */
    @Override
    public void setItems(RealmList<ShopItem> list) {
        // In the b branch, the call is skipped when e is false or when f names "files".
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            if (proxyState.f.contains("files")) {
                return;
            }
            // Unmanaged elements are copied into the Realm first
            if (list != null && !list.isManaged()) {
                final Realm realm = (Realm) this.proxyState.d;
                final RealmList<ShopItem> oldList = list;
                list = new RealmList<ShopItem>();
                for (ShopItem item : oldList) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        list.add(item);
                    } else {
                        list.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.d.checkIfValid();
        final OsList newList = proxyState.c.getModelList(columnInfo.filesColumnIndex);
        if (list != null && list.size() == newList.size()) {
            final int size = list.size();
            for (int i = 0; i < size; i++) {
                final RealmModel linkedObject = list.get(i);
                // Each element must pass checkValidObject before the cast; its object key is read
                // from its own row through Ib.
                proxyState.checkValidObject(linkedObject);
                newList.setRow(i, ((RealmObjectProxy) linkedObject).Ib().c.getObjectKey());
            }
        } else {
            newList.removeAll();
            if (list == null) {
                return;
            }
            final int size = list.size();
            for (int i = 0; i < size; i++) {
                final RealmModel linkedObject = list.get(i);
                proxyState.checkValidObject(linkedObject);
                newList.addRow(((RealmObjectProxy) linkedObject).Ib().c.getObjectKey());
            }
        }
    }

    @Override
    public RealmList<Category> getChildren() {
        proxyState.d.checkIfValid();
        // use the cached value if available
        if (foldersList != null) {
            return foldersList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.foldersColumnIndex);
            foldersList = new RealmList<Category>(Category.class, osList, proxyState.d);
            return foldersList;
        }
    }

    /**
     * Follows the same steps as setItems, applied to the folders list with Category elements and
     * with "folders" as the name checked against f.
     */
    @Override
    public void setChildren(RealmList<Category> list) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            if (proxyState.f.contains("folders")) {
                return;
            }
            // Unmanaged elements are copied into the Realm first
            if (list != null && !list.isManaged()) {
                final Realm realm = (Realm) this.proxyState.d;
                final RealmList<Category> oldList = list;
                list = new RealmList<Category>();
                for (Category item : oldList) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        list.add(item);
                    } else {
                        list.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        proxyState.d.checkIfValid();
        final OsList newList = proxyState.c.getModelList(columnInfo.foldersColumnIndex);
        if (list != null && list.size() == newList.size()) {
            final int size = list.size();
            for (int i = 0; i < size; i++) {
                final RealmModel linkedObject = list.get(i);
                proxyState.checkValidObject(linkedObject);
                newList.setRow(i, ((RealmObjectProxy) linkedObject).Ib().c.getObjectKey());
            }
        } else {
            newList.removeAll();
            if (list == null) {
                return;
            }
            final int size = list.size();
            for (int i = 0; i < size; i++) {
                final RealmModel linkedObject = list.get(i);
                proxyState.checkValidObject(linkedObject);
                newList.addRow(((RealmObjectProxy) linkedObject).Ib().c.getObjectKey());
            }
        }
    }

    @Override
    public java.util.Date getDate() {
        proxyState.d.checkIfValid();
        // A null column is returned as null and is not read with getDate.
        if (proxyState.c.isNull(columnInfo.modifiedDateColumnIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.c.getDate(columnInfo.modifiedDateColumnIndex);
    }

    /**
     * In the b branch, the value is written through the row's table by object key, without the
     * validity check, and the call does nothing when e is false. Outside that branch, the realm is
     * checked first and the row is written directly. In both branches a null value becomes
     * setNull.
     */
    @Override
    public void setDate(java.util.Date value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.modifiedDateColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.modifiedDateColumnIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.modifiedDateColumnIndex);
            return;
        }
        proxyState.c.setDate(columnInfo.modifiedDateColumnIndex, value);
    }

    @Override
    public String getName() {
        proxyState.d.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.nameColumnIndex);
    }

    /**
     * Uses the same two branches as setDate for the name column: a null value becomes setNull, any
     * other value setString.
     */
    @Override
    public void setName(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.nameColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.nameColumnIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.nameColumnIndex);
            return;
        }
        proxyState.c.setString(columnInfo.nameColumnIndex, value);
    }

    @Override
    public String getDescription() {
        proxyState.d.checkIfValid();
        return (java.lang.String) proxyState.c.getString(columnInfo.descriptionColumnIndex);
    }

    /**
     * Uses the same two branches as setName, applied to the description column.
     */
    @Override
    public void setDescription(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColumnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionColumnIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.descriptionColumnIndex);
            return;
        }
        proxyState.c.setString(columnInfo.descriptionColumnIndex, value);
    }

    /**
     * Exposes proxyState; the setters and copyOrUpdate call it on other proxies to reach their
     * realm and row key.
     */
    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    /**
     * Returns a managed Category for object in realm. A live proxy whose realm has the same h and
     * path is returned as is, and a differing h throws IllegalArgumentException. With update set,
     * a row with the same folderId is overwritten; otherwise, or when no row matches, a new row is
     * created. The cache maps each source object to its copy and is shared with the nested calls,
     * so an object met twice, even a folder listing itself, gets a single copy.
     */
    public static Category copyOrUpdate(Realm realm, FolderColumnInfo columnInfo, Category object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Ib().d != null) {
                final BaseRealm otherRealm = proxy.Ib().d;
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // Returns the copy already made for this source object, which also ends the recursion when
        // the graph loops back.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Category) cachedRealmObject;
        }

        Category realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // Look for an existing object with the same primary key
            Table table = realm.p.getTable(Category.class);
            long pkColumnIndex = columnInfo.folderIdColumnIndex;
            long rowIndex = Table.NO_MATCH;
            // A null key is looked up with findFirstNull and any other key with findFirstString,
            // both on the folderId column.
            String primaryKeyValue = object.getKey();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy constructor takes its realm and row from this context, so the
                    // context must be set before new FolderRealmProxy(); the call in the finally
                    // block runs even when construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new FolderRealmProxy();
                    // Cached before the lists are copied, so a child list that refers back to this
                    // object resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // All six fields go into the existing row through one builder; null source lists are
        // written as empty lists, not left unchanged.
        if (canUpdate) {
            Table table = realm.p.getTable(Category.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.folderIdColumnIndex, object.getKey());

            RealmList<ShopItem> filesList = object.getItems();
            if (filesList != null) {
                RealmList<ShopItem> filesManagedList = new RealmList<ShopItem>();
                for (int i = 0; i < filesList.size(); i++) {
                    ShopItem filesItem = filesList.get(i);
                    ShopItem cachefiles = (ShopItem) cache.get(filesItem);
                    if (cachefiles != null) {
                        filesManagedList.add(cachefiles);
                    } else {
                        // In this branch children are always copied with update true, whatever
                        // update was on entry, using the column info that realm.p returns for
                        // ShopItem.
                        filesManagedList.add(FileRealmProxy.copyOrUpdate(realm, (FileRealmProxy.FileColumnInfo) realm.p.getColumnInfo(ShopItem.class), filesItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.filesColumnIndex, filesManagedList);
            } else {
                builder.addObjectList(columnInfo.filesColumnIndex, new RealmList<ShopItem>());
            }

            RealmList<Category> foldersList = object.getChildren();
            if (foldersList != null) {
                RealmList<Category> foldersManagedList = new RealmList<Category>();
                for (int i = 0; i < foldersList.size(); i++) {
                    Category foldersItem = foldersList.get(i);
                    Category cachefolders = (Category) cache.get(foldersItem);
                    if (cachefolders != null) {
                        foldersManagedList.add(cachefolders);
                    } else {
                        foldersManagedList.add(FolderRealmProxy.copyOrUpdate(realm, (FolderRealmProxy.FolderColumnInfo) realm.p.getColumnInfo(Category.class), foldersItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.foldersColumnIndex, foldersManagedList);
            } else {
                builder.addObjectList(columnInfo.foldersColumnIndex, new RealmList<Category>());
            }

            builder.addDate(columnInfo.modifiedDateColumnIndex, object.getDate());
            builder.addString(columnInfo.nameColumnIndex, object.getName());
            builder.addString(columnInfo.descriptionColumnIndex, object.getDescription());
            // Writes the collected values into the row that matched the key, then returns the
            // proxy created for that row.
            builder.updateExistingTopLevelObject();
            return realmObject;
        }

        RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            return (Category) cachedCopy;
        }

        // Create a new managed object and copy the fields into it
        Table table = realm.p.getTable(Category.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Only the four scalar fields go into the builder; the two lists are filled after the row
        // exists, through the new proxy.
        builder.addString(columnInfo.folderIdColumnIndex, object.getKey());
        builder.addDate(columnInfo.modifiedDateColumnIndex, object.getDate());
        builder.addString(columnInfo.nameColumnIndex, object.getName());
        builder.addString(columnInfo.descriptionColumnIndex, object.getDescription());
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext copyContext = BaseRealm.o.get();
        List<String> excludeFields = Collections.emptyList();
        // Same context steps as in the update branch: set the context, construct the proxy, then
        // clear the context.
        copyContext.set(realm, row, realm.p.getColumnInfo(Category.class), false, excludeFields);
        FolderRealmProxy realmObjectCopy = new FolderRealmProxy();
        copyContext.clear();
        // Cached before the lists are walked, so cycles end at this copy.
        cache.put(object, realmObjectCopy);

        RealmList<ShopItem> filesList = object.getItems();
        if (filesList != null) {
            // getItems on the new proxy returns the row's managed list, and clear empties it
            // before the children are appended in source order.
            RealmList<ShopItem> filesRealmList = realmObjectCopy.getItems();
            filesRealmList.clear();
            for (int i = 0; i < filesList.size(); i++) {
                ShopItem filesItem = filesList.get(i);
                ShopItem cachefiles = (ShopItem) cache.get(filesItem);
                if (cachefiles != null) {
                    filesRealmList.add(cachefiles);
                } else {
                    // In this branch children receive the caller's update flag.
                    filesRealmList.add(FileRealmProxy.copyOrUpdate(realm, (FileRealmProxy.FileColumnInfo) realm.p.getColumnInfo(ShopItem.class), filesItem, update, cache, flags));
                }
            }
        }

        RealmList<Category> foldersList = object.getChildren();
        if (foldersList != null) {
            RealmList<Category> foldersRealmList = realmObjectCopy.getChildren();
            foldersRealmList.clear();
            for (int i = 0; i < foldersList.size(); i++) {
                Category foldersItem = foldersList.get(i);
                Category cachefolders = (Category) cache.get(foldersItem);
                if (cachefolders != null) {
                    foldersRealmList.add(cachefolders);
                } else {
                    foldersRealmList.add(FolderRealmProxy.copyOrUpdate(realm, (FolderRealmProxy.FolderColumnInfo) realm.p.getColumnInfo(Category.class), foldersItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged Category from a managed one, following links down to maxDepth. It
     * returns null when realmObject is null or currentDepth already exceeds maxDepth. Each cache
     * entry is created with the depth of its copy and the unmanaged copy itself, so one managed
     * object yields one unmanaged object.
     */
    public static Category createDetachedCopy(Category realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Category unmanagedObject = null;
        if (cachedObject == null) {
            unmanagedObject = new Category();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A visit at the same depth as the entry's a, or deeper, reuses the copy unchanged; a
            // shallower visit refills that copy and records the new depth, since links can now be
            // followed further. For example, with maxDepth 2 a folder first met at depth 2 has
            // null lists, and met again at depth 1 it is refilled with its lists copied.
            if (currentDepth >= cachedObject.a) {
                return (Category) cachedObject.b;
            }
            unmanagedObject = (Category) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;

        unmanagedObject.setKey(realmObject.getKey());

        // At maxDepth the link lists are set to null instead of being copied, so with maxDepth 0
        // only the scalar fields of the top object are copied.
        if (currentDepth == maxDepth) {
            unmanagedObject.setItems(null);
        } else {
            RealmList<ShopItem> managedfilesList = realmObject.getItems();
            RealmList<ShopItem> unmanagedfilesList = new RealmList<ShopItem>();
            unmanagedObject.setItems(unmanagedfilesList);
            // Each file is copied one level deeper and added in source order.
            int nextDepth = currentDepth + 1;
            int size = managedfilesList.size();
            for(int i = 0; i < size; i++) {
                ShopItem item = FileRealmProxy.createDetachedCopy(managedfilesList.get(i), nextDepth, maxDepth, cache);
                unmanagedfilesList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedObject.setChildren(null);
        } else {
            RealmList<Category> managedfoldersList = realmObject.getChildren();
            RealmList<Category> unmanagedfoldersList = new RealmList<Category>();
            unmanagedObject.setChildren(unmanagedfoldersList);
            // This branch runs only below maxDepth, so nextDepth never exceeds it and the
            // recursive call returns null only for a null element.
            int nextDepth = currentDepth + 1;
            int size = managedfoldersList.size();
            for(int i = 0; i < size; i++) {
                Category item = FolderRealmProxy.createDetachedCopy(managedfoldersList.get(i), nextDepth, maxDepth, cache);
                unmanagedfoldersList.add(item);
            }
        }

        // Scalar fields are copied last, through the unmanaged object's own setters.
        unmanagedObject.setDate(realmObject.getDate());

        unmanagedObject.setName(realmObject.getName());

        unmanagedObject.setDescription(realmObject.getDescription());

        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when the proxy is no longer valid. Otherwise it prints each
     * property, the two link lists only as their sizes and null values as the text null; a folder
     * with no files shows RealmList<File>[0].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Folder = proxy[");
        stringBuilder.append("{folderId:");
        stringBuilder.append(getKey() != null ? getKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{files:");
        stringBuilder.append("RealmList<File>[").append(getItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{folders:");
        stringBuilder.append("RealmList<Folder>[").append(getChildren().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{modifiedDate:");
        stringBuilder.append(getDate() != null ? getDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(getDescription() != null ? getDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // The model's own accessors read and write the row through the ones above.

    @Override
    public String s0() {
        return getKey();
    }

    @Override
    public void h1(String value) {
        // Goes through setKey, so on a proxy this either does nothing or throws; folderId cannot
        // be changed this way.
        setKey(value);
    }

    @Override
    public RealmList<ShopItem> L0() {
        return getItems();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void i0(RealmList value) {
        // The raw RealmList is passed on without a type check, which is why the unchecked warning
        // is suppressed.
        setItems(value);
    }

    @Override
    public RealmList<Category> I0() {
        return getChildren();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void o0(RealmList value) {
        // Like i0, it passes a raw list on to setChildren without checking its element type.
        setChildren(value);
    }

    @Override
    public java.util.Date H0() {
        // Returns null when the modifiedDate column is null.
        return getDate();
    }

    @Override
    public void T0(java.util.Date value) {
        setDate(value);
    }

    @Override
    public String h() {
        return getName();
    }

    @Override
    public void e(String value) {
        // A null name is stored as a null column.
        setName(value);
    }

    @Override
    public String y() {
        return getDescription();
    }

    @Override
    public void v(String value) {
        // A null description is stored as a null column.
        setDescription(value);
    }
}
