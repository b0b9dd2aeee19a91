/*
 * Maps a Collection2 model object onto a row of the "Gallery" table, so each getter and setter
 * reads or writes the stored row instead of Java fields. The static block builds the table's
 * schema, GalleryColumnInfo resolves each property name to a column index, and A7 binds an
 * instance to a realm, row and column info taken from the shared object context. Every accessor
 * needs that binding to have happened first. copyOrUpdate turns an unmanaged or foreign object
 * into a managed one, either overwriting the row with the same id or creating a new row, and
 * recurses into the two link lists through FileRealmProxy and FolderRealmProxy. A cache map passed
 * down that recursion keeps one managed copy per source object.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.Category;
import app.model.Collection2;
import app.model.ShopItem;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Every accessor dereferences proxyState and columnInfo, so both must already be set by A7 before
 * any getter or setter is called.
 */
public class GalleryRealmProxy extends Collection2 implements RealmObjectProxy {
    /**
     * Built once in the static initializer and shared by all instances.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    public GalleryColumnInfo columnInfo;
    public ProxyState<Collection2> proxyState;
    /**
     * Created by getFiles on its first call and reused afterwards, so repeated calls return the
     * same RealmList instance.
     */
    public RealmList<ShopItem> filesList;
    /**
     * Same lazy caching as filesList, filled by getFolders.
     */
    public RealmList<Category> foldersList;

    @SuppressWarnings("all")
    public static final class GalleryColumnInfo extends ColumnInfo {
        public long idIndex;
        public long menuIdIndex;
        public long updateDateIndex;
        public long createDateIndex;
        public long activeIndex;
        public long filesIndex;
        public long foldersIndex;

        public GalleryColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 7 matches the seven addColumnDetails calls below.
            super(7);
            // Columns are found by name in the "Gallery" object schema, so each name here must
            // match one registered in the static block.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Gallery");
            this.idIndex = this.addColumnDetails("id", "id", objectSchemaInfo);
            this.menuIdIndex = this.addColumnDetails("menuId", "menuId", objectSchemaInfo);
            this.updateDateIndex = this.addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.createDateIndex = this.addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.activeIndex = this.addColumnDetails("active", "active", objectSchemaInfo);
            this.filesIndex = this.addColumnDetails("files", "files", objectSchemaInfo);
            this.foldersIndex = this.addColumnDetails("folders", "folders", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            GalleryColumnInfo src = (GalleryColumnInfo)rawSrc;
            GalleryColumnInfo dst = (GalleryColumnInfo)rawDst;
            dst.idIndex = src.idIndex;
            dst.menuIdIndex = src.menuIdIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.createDateIndex = src.createDateIndex;
            dst.activeIndex = src.activeIndex;
            dst.filesIndex = src.filesIndex;
            dst.foldersIndex = src.foldersIndex;
        }
    }

    /**
     * Marks construction finished, after which the setters stop taking their under-construction
     * branch; proxyState must already be non-null here.
     */
    public GalleryRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (GalleryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Collection2>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String getId() {
        // Every getter first calls checkIfValid on the realm, then reads the current value from
        // the row rather than from any Java field.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.idIndex);
    }

    @Override
    public void setId(String value) {
        // The id is the primary key: during construction the value is ignored, and after
        // construction the call always throws RealmException once the realm is confirmed valid.
        if (this.proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String getMenuId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.menuIdIndex);
    }

    @Override
    public void setMenuId(String value) {
        // During construction a value is written only if the context accepted default values, and
        // it goes through the table with the row's object key instead of the row setters.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            // A null value is stored as a null cell rather than as a string.
            if (value == null) {
                row.getTable().setNull(this.columnInfo.menuIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.menuIdIndex, row.getObjectKey(), value, true);
            return;
        }
        // After construction the value is written through the row only once the realm passes
        // checkIfValid.
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.menuIdIndex);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.menuIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date getUpdateDate() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The null check comes first so an unset date returns null instead of being read with
        // getDate.
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.updateDateIndex)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.updateDateIndex);
    }

    @Override
    public void setUpdateDate(Date value) {
        // Same pattern as setMenuId: skipped during construction unless defaults are accepted, and
        // null becomes a null cell.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.updateDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(this.columnInfo.updateDateIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.updateDateIndex);
            return;
        }
        this.proxyState.getRow$realm().setDate(this.columnInfo.updateDateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date getCreateDate() {
        this.proxyState.getRealm$realm().checkIfValid();
        // As in getUpdateDate, a null cell returns null before any date is read.
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.createDateIndex)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.createDateIndex);
    }

    @Override
    public void setCreateDate(Date value) {
        // Follows setUpdateDate exactly, on the createDate column.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.createDateIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(this.columnInfo.createDateIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.createDateIndex);
            return;
        }
        this.proxyState.getRow$realm().setDate(this.columnInfo.createDateIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean getActive() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The boxed Boolean lets an unset column come back as null rather than false.
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.activeIndex)) {
            return null;
        }
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.activeIndex);
    }

    @Override
    public void setActive(Boolean value) {
        // Same construction and null handling as the other scalar setters, writing a boolean cell.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.activeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(this.columnInfo.activeIndex, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.activeIndex);
            return;
        }
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.activeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<ShopItem> getFiles() {
        // The RealmList wraps the row's OsList for the files column; it is built on the first call
        // and cached in filesList.
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (this.filesList != null) {
            return this.filesList;
        } else {
            OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.filesIndex);
            this.filesList = new RealmList<ShopItem>(ShopItem.class, osList, this.proxyState.getRealm$realm());
            return this.filesList;
        }
    }

    @Override
    public void setFiles(RealmList<ShopItem> value) {
        // During construction the list is skipped when defaults are not accepted or when "files"
        // is among the excluded fields.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("files")) {
                return;
            }
            // An unmanaged list is rebuilt item by item: null entries and already managed items
            // are kept, and the others are copied in with copyToRealm, so each non-null entry has
            // a row key when the links are written below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<ShopItem> managedFilesList = new RealmList<ShopItem>();
                Iterator<ShopItem> it = value.iterator();
                while (it.hasNext()) {
                    ShopItem _item = it.next();
                    if (_item == null || RealmObject.isManaged(_item)) {
                        managedFilesList.add(_item);
                    } else {
                        managedFilesList.add(realm.copyToRealm(_item));
                    }
                }
                value = managedFilesList;
            }
        }

        // Both the construction and normal paths reach this point and write link keys into the
        // stored list.
        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.filesIndex);
        // When sizes match, each position is overwritten in place with setRow; otherwise the
        // stored list is emptied and refilled with addRow. For example, 3 stored links and a
        // 3-item value give three setRow calls, while a 2-item value removes all 3 and adds 2. A
        // null value just empties the stored list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ShopItem linkedObject = value.get(i);
                // checkValidObject runs on each item before its key is read, and the cast to
                // RealmObjectProxy needs the item to be a proxy.
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).Ib().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                ShopItem linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).Ib().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<Category> getFolders() {
        // Same lazy wrapping and caching as getFiles, on the folders column.
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (this.foldersList != null) {
            return this.foldersList;
        } else {
            OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.foldersIndex);
            this.foldersList = new RealmList<Category>(Category.class, osList, this.proxyState.getRealm$realm());
            return this.foldersList;
        }
    }

    @Override
    public void setFolders(RealmList<Category> value) {
        // Mirrors setFiles for the Category list, using the "folders" exclusion name and
        // foldersIndex.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("folders")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.getRealm$realm();
                final RealmList<Category> managedFoldersList = new RealmList<Category>();
                Iterator<Category> it = value.iterator();
                while (it.hasNext()) {
                    Category _item = it.next();
                    if (_item == null || RealmObject.isManaged(_item)) {
                        managedFoldersList.add(_item);
                    } else {
                        managedFoldersList.add(realm.copyToRealm(_item));
                    }
                }
                value = managedFoldersList;
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.foldersIndex);
        // Same in-place overwrite when sizes match, and same clear-and-refill otherwise, as in
        // setFiles.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Category linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).Ib().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Category linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).Ib().getRow$realm().getObjectKey());
            }
        }
    }

    static {
        // Declares the "Gallery" object schema with five scalar properties and two list links, to
        // the "File" and "Folder" schemas; the accessors hold ShopItem and Category objects in
        // those lists.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Gallery", false, 7, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "menuId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "updateDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "createDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "active", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedLinkProperty("", "files", RealmFieldType.LIST, "File");
        builder.addPersistedLinkProperty("", "folders", RealmFieldType.LIST, "Folder");
        schemaInfo = builder.build();
    }

    /**
     * Returns a managed Collection2 for object in realm. cache maps source objects to their
     * managed copies across the whole recursive copy, so an object reached twice, or a cycle back
     * to this one, resolves to a single managed object. update asks for an existing row with the
     * same id to be overwritten, and flags are handed to each OsObjectBuilder and nested copy.
     */
    public static Collection2 copyOrUpdate(Realm realm, GalleryColumnInfo columnInfo, Collection2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A non-frozen proxy that already has a realm is checked first: if its realm's h differs
        // from the target's it throws, if the path matches it is returned unchanged, and otherwise
        // it falls through to be copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            ProxyState<?> pstate = objProxy.Ib();
            if (pstate.getRealm$realm() != null) {
                pstate = objProxy.Ib();
                if (pstate.getRealm$realm().h != realm.h) throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                pstate = objProxy.Ib();
                if (pstate.getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objContext = BaseRealm.o.get();
        // A source object already copied earlier in this call tree gets its existing managed copy,
        // which stops endless recursion on cycles.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Collection2)cachedRealmObject;
        }

        Collection2 realmObject = null;
        boolean canUpdate = update;
        // Finds the row by primary key: a null id looks for the first null id, otherwise the first
        // matching string. For example, update=true with id "g1" absent gives NO_MATCH, clears
        // canUpdate, and the object is created instead.
        if (canUpdate) {
            final Table table = realm.getTable(Collection2.class);
            final long pkColumnIndex = columnInfo.idIndex;
            final String value = object.getId();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled in only for the constructor and cleared in finally, so it
                // is not left set even if construction throws.
                try {
                    objContext.set(realm,
                                             table.getUncheckedRow(rowIndex),
                                             columnInfo,
                                             false,
                                             Collections.<String> emptyList());
                    realmObject = new GalleryRealmProxy();
                    // Cached before the lists are copied so nested items that point back at object
                    // resolve to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Overwrite the existing row with the values of the given object.
            Table table = realm.getTable(Collection2.class);
            // Every scalar property and both lists are passed to the builder, so the existing row
            // is rewritten from object.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.idIndex, object.getId());
            builder.addString(columnInfo.menuIdIndex, object.getMenuId());
            builder.addDate(columnInfo.updateDateIndex, object.getUpdateDate());
            builder.addDate(columnInfo.createDateIndex, object.getCreateDate());
            builder.addBoolean(columnInfo.activeIndex, object.getActive());
            // Each item reuses its cached managed copy or is copied through
            // FileRealmProxy.copyOrUpdate with update forced to true.
            RealmList<ShopItem> filesList = object.getFiles();
            if (filesList != null) {
                RealmList<ShopItem> filesManagedCopy = new RealmList<ShopItem>();
                for (int i = 0; i < filesList.size(); i++) {
                    ShopItem filesItem = filesList.get(i);
                    ShopItem cachefiles = (ShopItem) cache.get(filesItem);
                    if (cachefiles != null) {
                        filesManagedCopy.add(cachefiles);
                    } else {
                        FileRealmProxy.FileColumnInfo columnInfo1 = (FileRealmProxy.FileColumnInfo) realm.getSchema().getColumnInfo(ShopItem.class);
                        filesManagedCopy.add(FileRealmProxy.copyOrUpdate(realm, columnInfo1, filesItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.filesIndex, filesManagedCopy);
            } else {
                builder.addObjectList(columnInfo.filesIndex, new RealmList<ShopItem>());
            }
            // Same treatment as the files list, with FolderRealmProxy and the folders column.
            RealmList<Category> foldersList = object.getFolders();
            if (foldersList != null) {
                RealmList<Category> foldersManagedCopy = new RealmList<Category>();
                for (int i = 0; i < foldersList.size(); i++) {
                    Category foldersItem = foldersList.get(i);
                    Category cachefolders = (Category) cache.get(foldersItem);
                    if (cachefolders != null) {
                        foldersManagedCopy.add(cachefolders);
                    } else {
                        FolderRealmProxy.FolderColumnInfo columnInfo1 = (FolderRealmProxy.FolderColumnInfo) realm.getSchema().getColumnInfo(Category.class);
                        foldersManagedCopy.add(FolderRealmProxy.copyOrUpdate(realm, columnInfo1, foldersItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.foldersIndex, foldersManagedCopy);
            } else {
                builder.addObjectList(columnInfo.foldersIndex, new RealmList<Category>());
            }
            // Applies the builder's values to the matched row; realmObject is already bound to
            // that row and is returned.
            builder.updateExistingTopLevelObject();
            return realmObject;
        } else {
            // Create a new managed object holding a copy of the given object.
            final RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                return (Collection2) cachedObject;
            }
            Table table = realm.getTable(Collection2.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.idIndex, object.getId());
            builder.addString(columnInfo.menuIdIndex, object.getMenuId());
            builder.addDate(columnInfo.updateDateIndex, object.getUpdateDate());
            builder.addDate(columnInfo.createDateIndex, object.getCreateDate());
            builder.addBoolean(columnInfo.activeIndex, object.getActive());
            // Only the scalar fields go into the new row here; the lists are filled afterwards
            // through the managed proxy.
            UncheckedRow row = builder.createNewObject();
            final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
            ColumnInfo rowColumnInfo = realm.getSchema().getColumnInfo(Collection2.class);
            // The context is set so the new proxy binds to the new row, and objectContext.a() is
            // called right after construction.
            objectContext.set(realm, row, rowColumnInfo, false, Collections.<String> emptyList());
            GalleryRealmProxy managedCopy = new GalleryRealmProxy();
            objectContext.a();
            // Caching managedCopy before the lists are copied lets a nested item that refers back
            // to object resolve to this copy instead of copying it again.
            cache.put(object, managedCopy);
            RealmList<ShopItem> filesList = object.getFiles();
            if (filesList != null) {
                RealmList<ShopItem> filesManagedList = managedCopy.getFiles();
                // The managed list is emptied, then filled in source order.
                filesManagedList.clear();
                for (int i = 0; i < filesList.size(); i++) {
                    ShopItem filesItem = filesList.get(i);
                    ShopItem cachefiles = (ShopItem) cache.get(filesItem);
                    if (cachefiles != null) {
                        filesManagedList.add(cachefiles);
                    } else {
                        FileRealmProxy.FileColumnInfo columnInfo1 = (FileRealmProxy.FileColumnInfo) realm.getSchema().getColumnInfo(ShopItem.class);
                        // Nested copies get the caller's update flag here, unlike the update path,
                        // which always passes true.
                        filesManagedList.add(FileRealmProxy.copyOrUpdate(realm, columnInfo1, filesItem, update, cache, flags));
                    }
                }
            }
            RealmList<Category> foldersList = object.getFolders();
            if (foldersList != null) {
                // Same fill as the files list, through getFolders and FolderRealmProxy.
                RealmList<Category> foldersManagedList = managedCopy.getFolders();
                foldersManagedList.clear();
                for (int i = 0; i < foldersList.size(); i++) {
                    Category foldersItem = foldersList.get(i);
                    Category cachefolders = (Category) cache.get(foldersItem);
                    if (cachefolders != null) {
                        foldersManagedList.add(cachefolders);
                    } else {
                        FolderRealmProxy.FolderColumnInfo columnInfo1 = (FolderRealmProxy.FolderColumnInfo) realm.getSchema().getColumnInfo(Category.class);
                        foldersManagedList.add(FolderRealmProxy.copyOrUpdate(realm, columnInfo1, foldersItem, update, cache, flags));
                    }
                }
            }
            // The returned proxy is bound to the newly created row.
            return managedCopy;
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints as "Invalid object" without calling any getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists are shown only by size, and null scalars print as the word null; for example two
        // files and no folders end with
        // {files:RealmList<File>[2]},{folders:RealmList<Folder>[0]}].
        StringBuilder stringBuilder = new StringBuilder("Gallery = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}").append(",").append("{menuId:");
        stringBuilder.append(getMenuId() != null ? getMenuId() : "null");
        stringBuilder.append("}").append(",").append("{updateDate:");
        stringBuilder.append(getUpdateDate() != null ? getUpdateDate() : "null");
        stringBuilder.append("}").append(",").append("{createDate:");
        stringBuilder.append(getCreateDate() != null ? getCreateDate() : "null");
        stringBuilder.append("}").append(",").append("{active:");
        stringBuilder.append(getActive() != null ? getActive() : "null");
        stringBuilder.append("}").append(",").append("{files:");
        stringBuilder.append("RealmList<File>[").append(getFiles().size()).append("]");
        stringBuilder.append("}").append(",").append("{folders:");
        stringBuilder.append("RealmList<Folder>[").append(getFolders().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }
}
