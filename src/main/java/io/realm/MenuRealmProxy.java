/*
 * Binds a MenuItem to one row of the Menu table in a Realm database. Every getter and setter reads
 * or writes a column of that row, using column keys that MenuColumnInfo resolves by property name.
 * A7 binds proxyState from the object context held in BaseRealm.o, and copyOrUpdate sets that
 * context before each new MenuRealmProxy and resets it afterwards. copyOrUpdate stores a plain
 * MenuItem, or passes it to update when a row with the same id exists. createDetachedCopy builds
 * plain copies down to a depth limit, and createExpectedObjectSchemaInfo declares the table's
 * thirty expected properties.
 */
package io.realm;

import app.model.ProductModel;
import app.model.MenuItem;
import app.model.CustomerAddress;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses MenuItem so callers keep the model type, while each overridden accessor goes to the
 * bound row instead of to Java fields. It also implements RealmObjectProxy, so the link setters
 * and copy code can reach another proxy's realm and row through Ib.
 */
public class MenuRealmProxy extends MenuItem implements RealmObjectProxy {

    /**
     * Column keys for the Menu table, assigned in A7 from the context's column info. Every
     * accessor reads its key from here, so these keys must come from the same schema as the bound
     * row.
     */
    public MenuColumnInfo columnInfo;
    /**
     * Holds the realm, row, construction flag and import options for this proxy. It is null until
     * A7 runs, and A7 leaves it alone once set, so the first binding stays.
     */
    public ProxyState<MenuItem> proxyState;
    /**
     * Wrapper for the children link list, made on the first getChildren call and returned on every
     * later one. Nothing in this class clears it.
     */
    public RealmList<MenuItem> childrenCache;
    /**
     * The same kind of cache for the categoryRelationList link list, filled by
     * getCategoryRelationList.
     */
    public RealmList<ProductModel> categoryRelationListCache;
    /**
     * Expected shape of the Menu table, built once by createExpectedObjectSchemaInfo when the
     * class is loaded.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds one long key per persisted property, thirty in all, matching the thirty properties
     * declared in createExpectedObjectSchemaInfo. The keys are what every Row and Table call in
     * this class is given.
     */
    public static final class MenuColumnInfo extends ColumnInfo {
        public long idColKey;
        public long typeColKey;
        public long nameColKey;
        public long createDateColKey;
        public long updateDateColKey;
        public long activeColKey;
        public long sequenceColKey;
        public long onlineColKey;
        public long categoryIdColKey;
        public long shopifyCategoryIdColKey;
        public long shopifyCategoryUniqueIdColKey;
        public long categoryRelationListColKey;
        public long menuIconTypeColKey;
        public long customIconColKey;
        public long selectedCustomIconColKey;
        public long titleAlignTypeColKey;
        public long urlColKey;
        public long openExternalBrowserColKey;
        public long allCollectionTypeColKey;
        public long childrenColKey;
        public long parentIdColKey;
        public long menuIconNameColKey;
        public long textColorColKey;
        public long selectedTextColorColKey;
        public long enableColoredIconColKey;
        public long selectedMenuIconNameColKey;
        public long shopifyPageUniqueIdColKey;
        public long shopifyBlogUniqueIdColKey;
        public long showcaseIdColKey;
        public long hideTitleColKey;

        public MenuColumnInfo(OsSchemaInfo schemaInfo) {
            // The 30 equals the number of addColumnDetails calls that follow. Adding or removing a
            // property means changing this count, the copy method and the schema builder together.
            super(30, true);
            // Each addColumnDetails call looks up one property of this object schema by its Java
            // name and its stored name, and returns that property's column key. The two names are
            // identical for every Menu property.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Menu");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.nameColKey = addColumnDetails("name", "name", objectSchemaInfo);
            this.createDateColKey = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.updateDateColKey = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.activeColKey = addColumnDetails("active", "active", objectSchemaInfo);
            this.sequenceColKey = addColumnDetails("sequence", "sequence", objectSchemaInfo);
            this.onlineColKey = addColumnDetails("online", "online", objectSchemaInfo);
            this.categoryIdColKey = addColumnDetails("categoryId", "categoryId", objectSchemaInfo);
            this.shopifyCategoryIdColKey = addColumnDetails("shopifyCategoryId", "shopifyCategoryId", objectSchemaInfo);
            this.shopifyCategoryUniqueIdColKey = addColumnDetails("shopifyCategoryUniqueId", "shopifyCategoryUniqueId", objectSchemaInfo);
            this.categoryRelationListColKey = addColumnDetails("categoryRelationList", "categoryRelationList", objectSchemaInfo);
            this.menuIconTypeColKey = addColumnDetails("menuIconType", "menuIconType", objectSchemaInfo);
            this.customIconColKey = addColumnDetails("customIcon", "customIcon", objectSchemaInfo);
            this.selectedCustomIconColKey = addColumnDetails("selectedCustomIcon", "selectedCustomIcon", objectSchemaInfo);
            this.titleAlignTypeColKey = addColumnDetails("titleAlignType", "titleAlignType", objectSchemaInfo);
            this.urlColKey = addColumnDetails("url", "url", objectSchemaInfo);
            this.openExternalBrowserColKey = addColumnDetails("openExternalBrowser", "openExternalBrowser", objectSchemaInfo);
            this.allCollectionTypeColKey = addColumnDetails("allCollectionType", "allCollectionType", objectSchemaInfo);
            this.childrenColKey = addColumnDetails("children", "children", objectSchemaInfo);
            this.parentIdColKey = addColumnDetails("parentId", "parentId", objectSchemaInfo);
            this.menuIconNameColKey = addColumnDetails("menuIconName", "menuIconName", objectSchemaInfo);
            this.textColorColKey = addColumnDetails("textColor", "textColor", objectSchemaInfo);
            this.selectedTextColorColKey = addColumnDetails("selectedTextColor", "selectedTextColor", objectSchemaInfo);
            this.enableColoredIconColKey = addColumnDetails("enableColoredIcon", "enableColoredIcon", objectSchemaInfo);
            this.selectedMenuIconNameColKey = addColumnDetails("selectedMenuIconName", "selectedMenuIconName", objectSchemaInfo);
            this.shopifyPageUniqueIdColKey = addColumnDetails("shopifyPageUniqueId", "shopifyPageUniqueId", objectSchemaInfo);
            this.shopifyBlogUniqueIdColKey = addColumnDetails("shopifyBlogUniqueId", "shopifyBlogUniqueId", objectSchemaInfo);
            this.showcaseIdColKey = addColumnDetails("showcaseId", "showcaseId", objectSchemaInfo);
            this.hideTitleColKey = addColumnDetails("hideTitle", "hideTitle", objectSchemaInfo);
        }

        /**
         * Copies all thirty keys from source to destination. Both arguments are cast to
         * MenuColumnInfo, so a ColumnInfo of another model type throws ClassCastException. A key
         * field added to the class but left out here would keep the destination's old value.
         */
        @Override
        public final void copy(ColumnInfo source, ColumnInfo destination) {
            MenuColumnInfo src = (MenuColumnInfo) source;
            MenuColumnInfo dst = (MenuColumnInfo) destination;
            dst.idColKey = src.idColKey;
            dst.typeColKey = src.typeColKey;
            dst.nameColKey = src.nameColKey;
            dst.createDateColKey = src.createDateColKey;
            dst.updateDateColKey = src.updateDateColKey;
            dst.activeColKey = src.activeColKey;
            dst.sequenceColKey = src.sequenceColKey;
            dst.onlineColKey = src.onlineColKey;
            dst.categoryIdColKey = src.categoryIdColKey;
            dst.shopifyCategoryIdColKey = src.shopifyCategoryIdColKey;
            dst.shopifyCategoryUniqueIdColKey = src.shopifyCategoryUniqueIdColKey;
            dst.categoryRelationListColKey = src.categoryRelationListColKey;
            dst.menuIconTypeColKey = src.menuIconTypeColKey;
            dst.customIconColKey = src.customIconColKey;
            dst.selectedCustomIconColKey = src.selectedCustomIconColKey;
            dst.titleAlignTypeColKey = src.titleAlignTypeColKey;
            dst.urlColKey = src.urlColKey;
            dst.openExternalBrowserColKey = src.openExternalBrowserColKey;
            dst.allCollectionTypeColKey = src.allCollectionTypeColKey;
            dst.childrenColKey = src.childrenColKey;
            dst.parentIdColKey = src.parentIdColKey;
            dst.menuIconNameColKey = src.menuIconNameColKey;
            dst.textColorColKey = src.textColorColKey;
            dst.selectedTextColorColKey = src.selectedTextColorColKey;
            dst.enableColoredIconColKey = src.enableColoredIconColKey;
            dst.selectedMenuIconNameColKey = src.selectedMenuIconNameColKey;
            dst.shopifyPageUniqueIdColKey = src.shopifyPageUniqueIdColKey;
            dst.shopifyBlogUniqueIdColKey = src.shopifyBlogUniqueIdColKey;
            dst.showcaseIdColKey = src.showcaseIdColKey;
            dst.hideTitleColKey = src.hideTitleColKey;
        }
    }

    /**
     * Calls setConstructionFinished, after which setters stop taking the construction branch and
     * check the realm before each write. proxyState has to be bound before this body runs;
     * copyOrUpdate sets the object context just before each new MenuRealmProxy.
     */
    public MenuRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy from the context in BaseRealm.o: column info, realm, row, the
     * accept-default-value flag and the excluded field names. It does nothing when proxyState is
     * already set, so a second call cannot rebind. The cast fails if the context carries column
     * info for another model.
     */
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.columnInfo = (MenuColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MenuItem>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key string. checkIfValid runs first, so an invalid realm fails before the
     * row is read.
     */
    @Override
    public String getId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.idColKey);
    }

    /**
     * Never writes anything. Under construction it returns without touching the row, and
     * afterwards it always throws. The id reaches the table only through the builder in
     * copyOrUpdate, so changing an object's id means creating a new row.
     */
    @Override
    public void setId(String id) {
        // The primary key can only be written while the object is being built.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            throw new IllegalArgumentException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * type is not required in the schema, so this getter can return null.
     */
    @Override
    public String getType() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.typeColKey);
    }

    /**
     * Shows the pattern of the nullable setters here. Under construction, the value is written
     * through the Table with a final true argument, but only when acceptDefaultValue is set;
     * otherwise it is dropped without error. Once construction is finished, the realm is checked
     * and the row is written directly. In both branches, null goes to setNull rather than to
     * setString.
     */
    @Override
    public void setType(String type) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (type == null) {
                row.getTable().setNull(this.columnInfo.typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(
                        this.columnInfo.typeColKey,
                        row.getObjectKey() ,
                        type ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (type == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.typeColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.typeColKey, type);
            }
        }
    }

    /**
     * name is nullable and is read straight from the row after the realm check.
     */
    @Override
    public String getName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.nameColKey);
    }

    /**
     * Uses the same two branches as setType. When acceptDefaultValue is false during construction,
     * a name passed here is lost.
     */
    @Override
    public void setName(String name) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (name == null) {
                row.getTable().setNull(this.columnInfo.nameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(
                        this.columnInfo.nameColKey,
                        row.getObjectKey() ,
                        name ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (name == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.nameColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.nameColKey, name);
            }
        }
    }

    /**
     * The isNull test returns null for an empty cell, so getDate only reads a value that is set.
     */
    @Override
    public Date getCreateDate() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.createDateColKey)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.createDateColKey);
    }

    /**
     * Dates go through setDate, and null clears the cell through setNull in either branch.
     */
    @Override
    public void setCreateDate(Date createDate) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (createDate == null) {
                row.getTable().setNull(this.columnInfo.createDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(
                        this.columnInfo.createDateColKey,
                        row.getObjectKey() ,
                        createDate ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (createDate == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.createDateColKey);
            } else {
                this.proxyState.getRow$realm().setDate(this.columnInfo.createDateColKey, createDate);
            }
        }
    }

    /**
     * Applies the same null test as getCreateDate to the updateDate column.
     */
    @Override
    public Date getUpdateDate() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.updateDateColKey)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.updateDateColKey);
    }

    /**
     * Uses the same branches as setCreateDate. No order between createDate and updateDate is
     * checked.
     */
    @Override
    public void setUpdateDate(Date updateDate) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (updateDate == null) {
                row.getTable().setNull(this.columnInfo.updateDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(
                        this.columnInfo.updateDateColKey,
                        row.getObjectKey() ,
                        updateDate ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (updateDate == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.updateDateColKey);
            } else {
                this.proxyState.getRow$realm().setDate(this.columnInfo.updateDateColKey, updateDate);
            }
        }
    }

    /**
     * Returns a Boolean so that an unset cell can be told apart from false: null when the cell is
     * null, otherwise the stored value.
     */
    @Override
    public Boolean getActive() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.activeColKey)) {
            return null;
        }
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.activeColKey);
    }

    /**
     * The Boolean is unboxed only in the non-null branch, so null never reaches setBoolean.
     */
    @Override
    public void setActive(Boolean active) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (active == null) {
                row.getTable().setNull(this.columnInfo.activeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(
                        this.columnInfo.activeColKey,
                        row.getObjectKey() ,
                        active ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (active == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.activeColKey);
            } else {
                this.proxyState.getRow$realm().setBoolean(this.columnInfo.activeColKey, active);
            }
        }
    }

    /**
     * The stored value is a long narrowed to int, which keeps only the low 32 bits: a stored
     * 4294967297 would come back as 1. Values written through setSequence always fit, since they
     * start as an Integer.
     */
    @Override
    public Integer getSequence() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.sequenceColKey)) {
            return null;
        }
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.sequenceColKey);
    }

    /**
     * The Integer widens to long for setLong. Null is written as a null cell, not as zero.
     */
    @Override
    public void setSequence(Integer sequence) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (sequence == null) {
                row.getTable().setNull(this.columnInfo.sequenceColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(
                        this.columnInfo.sequenceColKey,
                        row.getObjectKey() ,
                        sequence ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (sequence == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.sequenceColKey);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.sequenceColKey, sequence);
            }
        }
    }

    /**
     * online is declared required in the schema, so it has no null check and a primitive boolean
     * is returned.
     */
    @Override
    public boolean getOnline() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.onlineColKey);
    }

    /**
     * Has no null branch because a primitive cannot be null. The two paths differ only in the
     * realm check and the final true argument.
     */
    @Override
    public void setOnline(boolean online) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(
                    this.columnInfo.onlineColKey,
                    row.getObjectKey() ,
                    online ,
                    true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.onlineColKey, online);
        }
    }

    /**
     * categoryId is a plain string column, and nothing here checks it against
     * categoryRelationList.
     */
    @Override
    public String getCategoryId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.categoryIdColKey);
    }

    /**
     * Follows the nullable-string pattern of setType.
     */
    @Override
    public void setCategoryId(String categoryId) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (categoryId == null) {
                row.getTable().setNull(this.columnInfo.categoryIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(
                        this.columnInfo.categoryIdColKey,
                        row.getObjectKey() ,
                        categoryId ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (categoryId == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.categoryIdColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.categoryIdColKey, categoryId);
            }
        }
    }

    /**
     * A nullable string column, read without a null test.
     */
    @Override
    public String getShopifyCategoryId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.shopifyCategoryIdColKey);
    }

    /**
     * Null clears the column, while an empty string is stored as given.
     */
    @Override
    public void setShopifyCategoryId(String shopifyCategoryId) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (shopifyCategoryId == null) {
                row.getTable().setNull(this.columnInfo.shopifyCategoryIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(
                        this.columnInfo.shopifyCategoryIdColKey,
                        row.getObjectKey() ,
                        shopifyCategoryId ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (shopifyCategoryId == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.shopifyCategoryIdColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.shopifyCategoryIdColKey, shopifyCategoryId);
            }
        }
    }

    /**
     * Another nullable string, read after the realm check.
     */
    @Override
    public String getShopifyCategoryUniqueId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.shopifyCategoryUniqueIdColKey);
    }

    /**
     * Follows setType: a table write during construction and a checked row write afterwards.
     */
    @Override
    public void setShopifyCategoryUniqueId(String shopifyCategoryUniqueId) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (shopifyCategoryUniqueId == null) {
                row.getTable().setNull(this.columnInfo.shopifyCategoryUniqueIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(
                        this.columnInfo.shopifyCategoryUniqueIdColKey,
                        row.getObjectKey() ,
                        shopifyCategoryUniqueId ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (shopifyCategoryUniqueId == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.shopifyCategoryUniqueIdColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.shopifyCategoryUniqueIdColKey, shopifyCategoryUniqueId);
            }
        }
    }

    /**
     * On the first call, builds a RealmList of ProductModel over the row's link list and keeps it
     * in categoryRelationListCache. Later calls return that same object without touching the row,
     * although the realm is still checked each time.
     */
    @Override
    public RealmList<ProductModel> getCategoryRelationList() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (categoryRelationListCache != null) return categoryRelationListCache;
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.categoryRelationListColKey);
        categoryRelationListCache = new RealmList<ProductModel>(ProductModel.class, osList, this.proxyState.getRealm$realm());
        return categoryRelationListCache;
    }

    /**
     * Under construction, returns early when defaults are refused or the field is excluded, and
     * rebuilds an unmanaged list. Then it writes the stored list: with equal sizes each slot is
     * overwritten in place, otherwise the list is emptied and refilled. For example, three new
     * items over three stored ones give setRow at 0, 1 and 2. Two over three give removeAll and
     * then two addRow calls. Null empties the list and returns.
     */
    @Override
    public void setCategoryRelationList(RealmList<ProductModel> categoryRelationList) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            if (this.proxyState.getExcludeFields$realm().contains("categoryRelationList")) {
                return;
            }
            if (categoryRelationList != null && !categoryRelationList.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<ProductModel> result = new RealmList<>();
                Iterator<ProductModel> it = categoryRelationList.iterator();
                while (it.hasNext()) {
                    ProductModel item = it.next();
                    // Nulls and proxies are kept as they are; only plain objects go through
                    // copyToRealm, and proxies still face checkValidObject below.
                    if (item == null || item instanceof RealmObjectProxy) {
                        result.add(item);
                    } else {
                        result.add(realm.copyToRealm(item));
                    }
                }
                categoryRelationList = result;
            }
        }

        // The realm is checked on both paths, and the OsList is fetched fresh from the row rather
        // than taken from categoryRelationListCache.
        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.categoryRelationListColKey);
        if (categoryRelationList != null && categoryRelationList.size() == osList.size()) {
            // Same length: overwrite each row in place.
            int objects = categoryRelationList.size();
            for (int i = 0; i < objects; i++) {
                ProductModel linkedObject = categoryRelationList.get(i);
                // checkValidObject runs before the cast, so each element's object key is read only
                // after that check has passed.
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).Ib().getRow$realm().getObjectKey());
            }
        } else {
            // removeAll runs even for a null argument, so passing null leaves an empty list
            // instead of the old contents.
            osList.removeAll();
            if (categoryRelationList == null) {
                return;
            }
            // Otherwise we need to clear the entire list and re-populate it again.
            int objects = categoryRelationList.size();
            for (int i = 0; i < objects; i++) {
                ProductModel linkedObject = categoryRelationList.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).Ib().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * A nullable string, read like type.
     */
    @Override
    public String getMenuIconType() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.menuIconTypeColKey);
    }

    /**
     * Same nullable-string branches as setType.
     */
    @Override
    public void setMenuIconType(String menuIconType) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (menuIconType == null) {
                row.getTable().setNull(this.columnInfo.menuIconTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(
                        this.columnInfo.menuIconTypeColKey,
                        row.getObjectKey() ,
                        menuIconType ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (menuIconType == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.menuIconTypeColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.menuIconTypeColKey, menuIconType);
            }
        }
    }

    /**
     * Returns null when the link is empty. Otherwise it asks the realm for a CustomerAddress at
     * the linked object key, passing false and an empty list of excluded fields.
     */
    @Override
    public CustomerAddress getCustomIcon() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.customIconColKey)) {
            return null;
        }
        return this.proxyState.getRealm$realm().get(CustomerAddress.class, this.proxyState.getRow$realm().getLink(this.columnInfo.customIconColKey), false, Collections.<String>emptyList());
    }

    /**
     * The Realm cast runs before either branch, so this setter needs a Realm instance even for a
     * null argument. Under construction, refused defaults or an excluded field end the call, and a
     * plain object is copied with copyToRealm before linking. After construction only
     * checkValidObject runs, and the argument is linked by its object key.
     */
    @Override
    public void setCustomIcon(CustomerAddress customIcon) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            if (this.proxyState.getExcludeFields$realm().contains("customIcon")) {
                return;
            }

            if (customIcon != null && !(customIcon instanceof RealmObjectProxy)) {
                customIcon = realm.copyToRealm(customIcon);
            }
            Row row = this.proxyState.getRow$realm();
            if (customIcon == null) {
                // nullifyLink clears only this row's link, leaving the previously linked row in
                // its table.
                row.nullifyLink(this.columnInfo.customIconColKey);
            } else {
                this.proxyState.checkValidObject(customIcon);
                // The target's object key is reached through Ib on the proxy, which is why the
                // value must be a RealmObjectProxy by this point.
                row.getTable().setLink(this.columnInfo.customIconColKey, row.getObjectKey(), ((RealmObjectProxy) customIcon).Ib().getRow$realm().getObjectKey(), true);
            }
        } else {
            realm.checkIfValid();
            if (customIcon == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.customIconColKey);
            } else {
                this.proxyState.checkValidObject(customIcon);
                this.proxyState.getRow$realm().setLink(this.columnInfo.customIconColKey, ((RealmObjectProxy) customIcon).Ib().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Performs the same null test and realm lookup as getCustomIcon, for the selectedCustomIcon
     * link.
     */
    @Override
    public CustomerAddress getSelectedCustomIcon() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.selectedCustomIconColKey)) {
            return null;
        }
        return this.proxyState.getRealm$realm().get(CustomerAddress.class, this.proxyState.getRow$realm().getLink(this.columnInfo.selectedCustomIconColKey), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors setCustomIcon for the selectedCustomIcon column, including the copyToRealm step for
     * plain objects during construction.
     */
    @Override
    public void setSelectedCustomIcon(CustomerAddress selectedCustomIcon) {
        Realm realm = (Realm) this.proxyState.getRealm$realm();
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            if (this.proxyState.getExcludeFields$realm().contains("selectedCustomIcon")) {
                return;
            }

            if (selectedCustomIcon != null && !(selectedCustomIcon instanceof RealmObjectProxy)) {
                selectedCustomIcon = realm.copyToRealm(selectedCustomIcon);
            }
            Row row = this.proxyState.getRow$realm();
            if (selectedCustomIcon == null) {
                row.nullifyLink(this.columnInfo.selectedCustomIconColKey);
            } else {
                this.proxyState.checkValidObject(selectedCustomIcon);
                row.getTable().setLink(this.columnInfo.selectedCustomIconColKey, row.getObjectKey(), ((RealmObjectProxy) selectedCustomIcon).Ib().getRow$realm().getObjectKey(), true);
            }
        } else {
            realm.checkIfValid();
            if (selectedCustomIcon == null) {
                this.proxyState.getRow$realm().nullifyLink(this.columnInfo.selectedCustomIconColKey);
            } else {
                this.proxyState.checkValidObject(selectedCustomIcon);
                this.proxyState.getRow$realm().setLink(this.columnInfo.selectedCustomIconColKey, ((RealmObjectProxy) selectedCustomIcon).Ib().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * A nullable string, read after the realm check.
     */
    @Override
    public String getTitleAlignType() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.titleAlignTypeColKey);
    }

    /**
     * Same nullable-string branches as setType.
     */
    @Override
    public void setTitleAlignType(String titleAlignType) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (titleAlignType == null) {
                row.getTable().setNull(this.columnInfo.titleAlignTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(
                        this.columnInfo.titleAlignTypeColKey,
                        row.getObjectKey() ,
                        titleAlignType ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (titleAlignType == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.titleAlignTypeColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.titleAlignTypeColKey, titleAlignType);
            }
        }
    }

    /**
     * url is a nullable string, and nothing here checks its format.
     */
    @Override
    public String getUrl() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.urlColKey);
    }

    /**
     * Stores the string unchanged; null becomes a null cell.
     */
    @Override
    public void setUrl(String url) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (url == null) {
                row.getTable().setNull(this.columnInfo.urlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(
                        this.columnInfo.urlColKey,
                        row.getObjectKey() ,
                        url ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (url == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.urlColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.urlColKey, url);
            }
        }
    }

    /**
     * Uses a Boolean wrapper so that an unset value reads as null rather than false.
     */
    @Override
    public Boolean getOpenExternalBrowser() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.openExternalBrowserColKey)) {
            return null;
        }
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.openExternalBrowserColKey);
    }

    /**
     * Same nullable Boolean handling as setActive.
     */
    @Override
    public void setOpenExternalBrowser(Boolean openExternalBrowser) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (openExternalBrowser == null) {
                row.getTable().setNull(this.columnInfo.openExternalBrowserColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(
                        this.columnInfo.openExternalBrowserColKey,
                        row.getObjectKey() ,
                        openExternalBrowser ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (openExternalBrowser == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.openExternalBrowserColKey);
            } else {
                this.proxyState.getRow$realm().setBoolean(this.columnInfo.openExternalBrowserColKey, openExternalBrowser);
            }
        }
    }

    /**
     * A nullable string column, read directly.
     */
    @Override
    public String getAllCollectionType() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.allCollectionTypeColKey);
    }

    /**
     * Same nullable-string branches as setType.
     */
    @Override
    public void setAllCollectionType(String allCollectionType) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (allCollectionType == null) {
                row.getTable().setNull(this.columnInfo.allCollectionTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(
                        this.columnInfo.allCollectionTypeColKey,
                        row.getObjectKey() ,
                        allCollectionType ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (allCollectionType == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.allCollectionTypeColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.allCollectionTypeColKey, allCollectionType);
            }
        }
    }

    /**
     * Works like getCategoryRelationList, but the list links back into the Menu table, so items
     * can nest to any depth. The wrapper is cached in childrenCache.
     */
    @Override
    public RealmList<MenuItem> getChildren() {
        this.proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (childrenCache != null) return childrenCache;
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.childrenColKey);
        childrenCache = new RealmList<MenuItem>(MenuItem.class, osList, this.proxyState.getRealm$realm());
        return childrenCache;
    }

    /**
     * Takes the same steps as setCategoryRelationList for a list of MenuItem. During construction,
     * plain children are copied with copyToRealm. A list holding the same item twice produces two
     * links to one row.
     */
    @Override
    public void setChildren(RealmList<MenuItem> children) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            if (this.proxyState.getExcludeFields$realm().contains("children")) {
                return;
            }
            if (children != null && !children.isManaged()) {
                Realm realm = (Realm) this.proxyState.getRealm$realm();
                RealmList<MenuItem> result = new RealmList<>();
                Iterator<MenuItem> it = children.iterator();
                while (it.hasNext()) {
                    MenuItem item = it.next();
                    if (item == null || item instanceof RealmObjectProxy) {
                        result.add(item);
                    } else {
                        result.add(realm.copyToRealm(item));
                    }
                }
                children = result;
            }
        }

        this.proxyState.getRealm$realm().checkIfValid();
        OsList osList = this.proxyState.getRow$realm().getModelList(this.columnInfo.childrenColKey);
        if (children != null && children.size() == osList.size()) {
            // Same length: overwrite each row in place.
            int objects = children.size();
            for (int i = 0; i < objects; i++) {
                MenuItem linkedObject = children.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).Ib().getRow$realm().getObjectKey());
            }
        } else {
            // As with the other list, null empties the stored children before returning.
            osList.removeAll();
            if (children == null) {
                return;
            }
            // Otherwise we need to clear the entire list and re-populate it again.
            int objects = children.size();
            for (int i = 0; i < objects; i++) {
                MenuItem linkedObject = children.get(i);
                this.proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).Ib().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * parentId is a plain string column, separate from the children links; nothing here keeps the
     * two consistent.
     */
    @Override
    public String getParentId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.parentIdColKey);
    }

    /**
     * Same nullable-string branches as setType.
     */
    @Override
    public void setParentId(String parentId) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (parentId == null) {
                row.getTable().setNull(this.columnInfo.parentIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(
                        this.columnInfo.parentIdColKey,
                        row.getObjectKey() ,
                        parentId ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (parentId == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.parentIdColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.parentIdColKey, parentId);
            }
        }
    }

    /**
     * A nullable string, read after the realm check.
     */
    @Override
    public String getMenuIconName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.menuIconNameColKey);
    }

    /**
     * Under construction, the write is skipped when defaults are refused; afterwards the realm is
     * checked first.
     */
    @Override
    public void setMenuIconName(String menuIconName) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (menuIconName == null) {
                row.getTable().setNull(this.columnInfo.menuIconNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(
                        this.columnInfo.menuIconNameColKey,
                        row.getObjectKey() ,
                        menuIconName ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (menuIconName == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.menuIconNameColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.menuIconNameColKey, menuIconName);
            }
        }
    }

    /**
     * Returns the stored string, or null for an empty cell.
     */
    @Override
    public String getTextColor() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.textColorColKey);
    }

    /**
     * Stores the string unchanged, with no format check on the colour text.
     */
    @Override
    public void setTextColor(String textColor) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (textColor == null) {
                row.getTable().setNull(this.columnInfo.textColorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(
                        this.columnInfo.textColorColKey,
                        row.getObjectKey() ,
                        textColor ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (textColor == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.textColorColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.textColorColKey, textColor);
            }
        }
    }

    /**
     * A nullable string, read directly from the row.
     */
    @Override
    public String getSelectedTextColor() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.selectedTextColorColKey);
    }

    /**
     * Same nullable-string branches as setType.
     */
    @Override
    public void setSelectedTextColor(String selectedTextColor) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (selectedTextColor == null) {
                row.getTable().setNull(this.columnInfo.selectedTextColorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(
                        this.columnInfo.selectedTextColorColKey,
                        row.getObjectKey() ,
                        selectedTextColor ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (selectedTextColor == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.selectedTextColorColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.selectedTextColorColKey, selectedTextColor);
            }
        }
    }

    /**
     * Returns null for an unset cell, otherwise the stored Boolean.
     */
    @Override
    public Boolean getEnableColoredIcon() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.enableColoredIconColKey)) {
            return null;
        }
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.enableColoredIconColKey);
    }

    /**
     * The Boolean is unboxed only when it is non-null, as in setActive.
     */
    @Override
    public void setEnableColoredIcon(Boolean enableColoredIcon) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (enableColoredIcon == null) {
                row.getTable().setNull(this.columnInfo.enableColoredIconColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(
                        this.columnInfo.enableColoredIconColKey,
                        row.getObjectKey() ,
                        enableColoredIcon ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (enableColoredIcon == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.enableColoredIconColKey);
            } else {
                this.proxyState.getRow$realm().setBoolean(this.columnInfo.enableColoredIconColKey, enableColoredIcon);
            }
        }
    }

    /**
     * A nullable string, read after the realm check.
     */
    @Override
    public String getSelectedMenuIconName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.selectedMenuIconNameColKey);
    }

    /**
     * Same nullable-string branches as setType.
     */
    @Override
    public void setSelectedMenuIconName(String selectedMenuIconName) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (selectedMenuIconName == null) {
                row.getTable().setNull(this.columnInfo.selectedMenuIconNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(
                        this.columnInfo.selectedMenuIconNameColKey,
                        row.getObjectKey() ,
                        selectedMenuIconName ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (selectedMenuIconName == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.selectedMenuIconNameColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.selectedMenuIconNameColKey, selectedMenuIconName);
            }
        }
    }

    /**
     * A nullable string column, read without a null test.
     */
    @Override
    public String getShopifyPageUniqueId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.shopifyPageUniqueIdColKey);
    }

    /**
     * Null clears the cell, and any other string is stored as given.
     */
    @Override
    public void setShopifyPageUniqueId(String shopifyPageUniqueId) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (shopifyPageUniqueId == null) {
                row.getTable().setNull(this.columnInfo.shopifyPageUniqueIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(
                        this.columnInfo.shopifyPageUniqueIdColKey,
                        row.getObjectKey() ,
                        shopifyPageUniqueId ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (shopifyPageUniqueId == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.shopifyPageUniqueIdColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.shopifyPageUniqueIdColKey, shopifyPageUniqueId);
            }
        }
    }

    /**
     * A nullable string, read after the realm check.
     */
    @Override
    public String getShopifyBlogUniqueId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.shopifyBlogUniqueIdColKey);
    }

    /**
     * Same nullable-string branches as setType.
     */
    @Override
    public void setShopifyBlogUniqueId(String shopifyBlogUniqueId) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (shopifyBlogUniqueId == null) {
                row.getTable().setNull(this.columnInfo.shopifyBlogUniqueIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(
                        this.columnInfo.shopifyBlogUniqueIdColKey,
                        row.getObjectKey() ,
                        shopifyBlogUniqueId ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (shopifyBlogUniqueId == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.shopifyBlogUniqueIdColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.shopifyBlogUniqueIdColKey, shopifyBlogUniqueId);
            }
        }
    }

    /**
     * Returns the stored string, or null for an empty cell.
     */
    @Override
    public String getShowcaseId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.showcaseIdColKey);
    }

    /**
     * Same nullable-string branches as setType.
     */
    @Override
    public void setShowcaseId(String showcaseId) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if (showcaseId == null) {
                row.getTable().setNull(this.columnInfo.showcaseIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(
                        this.columnInfo.showcaseIdColKey,
                        row.getObjectKey() ,
                        showcaseId ,
                        true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (showcaseId == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.showcaseIdColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.showcaseIdColKey, showcaseId);
            }
        }
    }

    /**
     * hideTitle is declared required, so it is read without a null test.
     */
    @Override
    public boolean getHideTitle() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.hideTitleColKey);
    }

    /**
     * A primitive setter like setOnline, with no null branch.
     */
    @Override
    public void setHideTitle(boolean hideTitle) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            row.getTable().setBoolean(
                    this.columnInfo.hideTitleColKey,
                    row.getObjectKey() ,
                    hideTitle ,
                    true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.hideTitleColKey, hideTitle);
        }
    }

    /**
     * Returns proxyState, which the link setters and copyOrUpdate here call on other proxies to
     * reach their realm and row. It is null until A7 has bound the proxy.
     */
    @Override
    public ProxyState<?> Ib() {
        return this.proxyState;
    }

    /**
     * Stores a MenuItem and returns its managed proxy. A live proxy whose realm has the same path
     * comes back unchanged. Otherwise the cache is consulted, and with update true the id is
     * looked up: a match goes to update. With no match or update false, a new row is made from the
     * scalar columns, and then its lists and links are filled, copying related objects recursively
     * with the same cache.
     */
    public static MenuItem copyOrUpdate(Realm realm, MenuRealmProxy.MenuColumnInfo columnInfo, MenuItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip these checks and are copied like plain objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Throws when the object's realm has a different h from this realm's h.
            if (objectProxy.Ib().getRealm$realm() != null && objectProxy.Ib().getRealm$realm().h != realm.h) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            // The same file path means the object is already stored in this realm, so nothing is
            // copied.
            if (objectProxy.Ib().getRealm$realm() != null && objectProxy.Ib().getRealm$realm().getConfiguration().getPath().equals(realm.getConfiguration().getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // The cache maps source objects to proxies made during this call tree, so an object
        // reached twice yields only one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MenuItem) cachedRealmObject;
        }

        MenuItem realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(MenuItem.class);
            long pkColumnIndex = columnInfo.idColKey;
            String value = object.getId();
            long objectKey;
            // A null id is looked up with findFirstNull, so the first row whose id is null is the
            // one matched.
            if (value == null) {
                objectKey = table.findFirstNull(pkColumnIndex);
            } else {
                objectKey = table.findFirstString(pkColumnIndex , value);
            }
            // NO_MATCH turns the call into an insert, even though an update was requested.
            if (objectKey != Table.NO_MATCH) {
                try {
                    // The context is set just long enough to construct a proxy bound to the found
                    // row, and a() runs in the finally block whether or not construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new MenuRealmProxy();
                    // Caching the proxy before update walks the related objects lets a cycle back
                    // to this item reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // Checks the cache again before inserting; a hit returns the earlier proxy instead of
            // making a second row.
            RealmObjectProxy cachedRealmObject1 = cache.get(object);
            if (cachedRealmObject1 != null) {
                return (MenuItem) cachedRealmObject1;
            }
            Table table = realm.getTable(MenuItem.class);
            // Only scalar columns go into the builder. The two lists and two links are set after
            // the row exists, because they need the new proxy and may recurse.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.idColKey, object.getId());
            builder.addString(columnInfo.typeColKey, object.getType());
            builder.addString(columnInfo.nameColKey, object.getName());
            builder.addDate(columnInfo.createDateColKey, object.getCreateDate());
            builder.addDate(columnInfo.updateDateColKey, object.getUpdateDate());
            builder.addBoolean(columnInfo.activeColKey, object.getActive());
            builder.addInteger(columnInfo.sequenceColKey, object.getSequence());
            builder.addBoolean(columnInfo.onlineColKey, object.getOnline());
            builder.addString(columnInfo.categoryIdColKey, object.getCategoryId());
            builder.addString(columnInfo.shopifyCategoryIdColKey, object.getShopifyCategoryId());
            builder.addString(columnInfo.shopifyCategoryUniqueIdColKey, object.getShopifyCategoryUniqueId());
            builder.addString(columnInfo.menuIconTypeColKey, object.getMenuIconType());
            builder.addString(columnInfo.titleAlignTypeColKey, object.getTitleAlignType());
            builder.addString(columnInfo.urlColKey, object.getUrl());
            builder.addBoolean(columnInfo.openExternalBrowserColKey, object.getOpenExternalBrowser());
            builder.addString(columnInfo.allCollectionTypeColKey, object.getAllCollectionType());
            builder.addString(columnInfo.parentIdColKey, object.getParentId());
            builder.addString(columnInfo.menuIconNameColKey, object.getMenuIconName());
            builder.addString(columnInfo.textColorColKey, object.getTextColor());
            builder.addString(columnInfo.selectedTextColorColKey, object.getSelectedTextColor());
            builder.addBoolean(columnInfo.enableColoredIconColKey, object.getEnableColoredIcon());
            builder.addString(columnInfo.selectedMenuIconNameColKey, object.getSelectedMenuIconName());
            builder.addString(columnInfo.shopifyPageUniqueIdColKey, object.getShopifyPageUniqueId());
            builder.addString(columnInfo.shopifyBlogUniqueIdColKey, object.getShopifyBlogUniqueId());
            builder.addString(columnInfo.showcaseIdColKey, object.getShowcaseId());
            builder.addBoolean(columnInfo.hideTitleColKey, object.getHideTitle());

            // createNewObject inserts the row with the given flags and returns it as an
            // UncheckedRow.
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext objectContext1 = BaseRealm.o.get();
            ColumnInfo menuColumnInfo = realm.getSchema().getColumnInfo(MenuItem.class);
            // Unlike the update path, this binding uses column info fetched from the schema, and
            // the context is cleared with clear() right after construction.
            objectContext1.set(realm, row, menuColumnInfo, false, Collections.<String>emptyList());
            MenuRealmProxy proxy = new MenuRealmProxy();
            objectContext1.clear();
            // The proxy is cached before any links are walked. If this item's children list
            // contains the item itself, the nested copyOrUpdate finds it here and links the row to
            // itself instead of recursing without end.
            cache.put(object, proxy);

            // A null list on the source leaves the new row's list as the table created it. A
            // non-null list is cleared and refilled in order, each element taken from the cache or
            // copied with CategoryRelationRealmProxy.copyOrUpdate using the same update flag.
            RealmList<ProductModel> categoryRelationListList = object.getCategoryRelationList();
            if (categoryRelationListList != null) {
                RealmList<ProductModel> categoryRelationListRealmList = proxy.getCategoryRelationList();
                categoryRelationListRealmList.clear();
                for (int i = 0; i < categoryRelationListList.size(); i++) {
                    ProductModel categoryRelationListItem = categoryRelationListList.get(i);
                    ProductModel cachecategoryRelationList = (ProductModel) cache.get(categoryRelationListItem);
                    if (cachecategoryRelationList != null) {
                        categoryRelationListRealmList.add(cachecategoryRelationList);
                    } else {
                        categoryRelationListRealmList.add(CategoryRelationRealmProxy.copyOrUpdate(realm, (CategoryRelationRealmProxy.CategoryRelationColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class), categoryRelationListItem, update, cache, flags));
                    }
                }
            }

            // setCustomIcon runs after construction has finished, so it takes the checked path.
            // The value passed is null, the cached proxy or the result of
            // UploadRealmProxy.copyOrUpdate.
            CustomerAddress customIconObj = object.getCustomIcon();
            if (customIconObj == null) {
                proxy.setCustomIcon(null);
            } else {
                CustomerAddress cachecustomIcon = (CustomerAddress) cache.get(customIconObj);
                if (cachecustomIcon != null) {
                    proxy.setCustomIcon(cachecustomIcon);
                } else {
                    proxy.setCustomIcon(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) realm.getSchema().getColumnInfo(CustomerAddress.class), customIconObj, update, cache, flags));
                }
            }

            // Handles selectedCustomIcon the same way. If both links point at one source object,
            // the cache makes them share one row.
            CustomerAddress selectedCustomIconObj = object.getSelectedCustomIcon();
            if (selectedCustomIconObj == null) {
                proxy.setSelectedCustomIcon(null);
            } else {
                CustomerAddress cacheselectedCustomIcon = (CustomerAddress) cache.get(selectedCustomIconObj);
                if (cacheselectedCustomIcon != null) {
                    proxy.setSelectedCustomIcon(cacheselectedCustomIcon);
                } else {
                    proxy.setSelectedCustomIcon(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) realm.getSchema().getColumnInfo(CustomerAddress.class), selectedCustomIconObj, update, cache, flags));
                }
            }

            // Children recurse into this same method with the same cache and update flag, so a
            // whole menu tree is stored in one call.
            RealmList<MenuItem> childrenList = object.getChildren();
            if (childrenList != null) {
                RealmList<MenuItem> childrenRealmList = proxy.getChildren();
                childrenRealmList.clear();
                for (int i = 0; i < childrenList.size(); i++) {
                    MenuItem childrenItem = childrenList.get(i);
                    MenuItem cachechildren = (MenuItem) cache.get(childrenItem);
                    if (cachechildren != null) {
                        childrenRealmList.add(cachechildren);
                    } else {
                        childrenRealmList.add(MenuRealmProxy.copyOrUpdate(realm, (MenuRealmProxy.MenuColumnInfo) realm.getSchema().getColumnInfo(MenuItem.class), childrenItem, update, cache, flags));
                    }
                }
            }

            return proxy;
        }
    }

    /**
     * Builds an unmanaged MenuItem from a managed one, following links down to maxDepth. Results
     * are shared through the cache, so an object reached along several paths gets one copy.
     */
    public static MenuItem createDetachedCopy(MenuItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null link, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        MenuItem unmanagedObject;
        if (cachedObject != null) {
            // The cached copy is returned as it is when currentDepth is at least the entry's a.
            // Otherwise the entry's a is set to currentDepth and the same copy is filled again, so
            // links that were cut off before can now be copied. For example, with currentDepth 1
            // and an entry whose a is 3, the test 1 >= 3 fails, so the copy is refilled from depth
            // 1.
            if (currentDepth >= cachedObject.a) {
                return (MenuItem) cachedObject.b;
            }
            unmanagedObject = (MenuItem) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            // A new copy is cached before its fields are filled, so a link cycle back to this
            // object finds this entry in the cache.
            unmanagedObject = new MenuItem();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        MenuItem unmanagedCopy = unmanagedObject;
        MenuItem realmSource = realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).Ib().getRealm$realm();
        // Scalar fields are copied through the plain object's setters, in the order the columns
        // are declared.
        unmanagedCopy.setId(realmSource.getId());
        unmanagedCopy.setType(realmSource.getType());
        unmanagedCopy.setName(realmSource.getName());
        unmanagedCopy.setCreateDate(realmSource.getCreateDate());
        unmanagedCopy.setUpdateDate(realmSource.getUpdateDate());
        unmanagedCopy.setActive(realmSource.getActive());
        unmanagedCopy.setSequence(realmSource.getSequence());
        unmanagedCopy.setOnline(realmSource.getOnline());
        unmanagedCopy.setCategoryId(realmSource.getCategoryId());
        unmanagedCopy.setShopifyCategoryId(realmSource.getShopifyCategoryId());
        unmanagedCopy.setShopifyCategoryUniqueId(realmSource.getShopifyCategoryUniqueId());
        // At maxDepth the lists are set to null rather than to empty lists, so a cut-off list can
        // be told apart from an empty one.
        if (currentDepth == maxDepth) {
            unmanagedCopy.setCategoryRelationList(null);
        } else {
            RealmList<ProductModel> managedcategoryRelationListList = realmSource.getCategoryRelationList();
            RealmList<ProductModel> unmanagedcategoryRelationListList = new RealmList<ProductModel>();
            unmanagedCopy.setCategoryRelationList(unmanagedcategoryRelationListList);
            int nextDepth = currentDepth + 1;
            int size = managedcategoryRelationListList.size();
            for (int i = 0; i < size; i++) {
                ProductModel item = CategoryRelationRealmProxy.createDetachedCopy(managedcategoryRelationListList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategoryRelationListList.add(item);
            }
        }
        unmanagedCopy.setMenuIconType(realmSource.getMenuIconType());
        // Single links go to UploadRealmProxy.createDetachedCopy one level deeper, with the same
        // cache and limit; that call decides what is returned at the limit.
        unmanagedCopy.setCustomIcon(UploadRealmProxy.createDetachedCopy(realmSource.getCustomIcon(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.setSelectedCustomIcon(UploadRealmProxy.createDetachedCopy(realmSource.getSelectedCustomIcon(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.setTitleAlignType(realmSource.getTitleAlignType());
        unmanagedCopy.setUrl(realmSource.getUrl());
        unmanagedCopy.setOpenExternalBrowser(realmSource.getOpenExternalBrowser());
        unmanagedCopy.setAllCollectionType(realmSource.getAllCollectionType());
        if (currentDepth == maxDepth) {
            unmanagedCopy.setChildren(null);
        } else {
            RealmList<MenuItem> managedchildrenList = realmSource.getChildren();
            RealmList<MenuItem> unmanagedchildrenList = new RealmList<MenuItem>();
            unmanagedCopy.setChildren(unmanagedchildrenList);
            int nextDepth = currentDepth + 1;
            int size = managedchildrenList.size();
            for (int i = 0; i < size; i++) {
                // Children recurse into this method. nextDepth never exceeds maxDepth here,
                // because this branch runs only when currentDepth is below maxDepth.
                MenuItem item = createDetachedCopy((MenuItem) managedchildrenList.get(i), nextDepth, maxDepth, cache);
                unmanagedchildrenList.add(item);
            }
        }
        unmanagedCopy.setParentId(realmSource.getParentId());
        unmanagedCopy.setMenuIconName(realmSource.getMenuIconName());
        unmanagedCopy.setTextColor(realmSource.getTextColor());
        unmanagedCopy.setSelectedTextColor(realmSource.getSelectedTextColor());
        unmanagedCopy.setEnableColoredIcon(realmSource.getEnableColoredIcon());
        unmanagedCopy.setSelectedMenuIconName(realmSource.getSelectedMenuIconName());
        unmanagedCopy.setShopifyPageUniqueId(realmSource.getShopifyPageUniqueId());
        unmanagedCopy.setShopifyBlogUniqueId(realmSource.getShopifyBlogUniqueId());
        unmanagedCopy.setShowcaseId(realmSource.getShowcaseId());
        unmanagedCopy.setHideTitle(realmSource.getHideTitle());
        // Returns the cached or new copy, now holding every field.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every column of newObject, including
     * null ones, and returns that same proxy. Related objects are taken from the cache or copied
     * with update true.
     */
    private static MenuItem update(Realm realm, MenuRealmProxy.MenuColumnInfo columnInfo, MenuItem realmObject, MenuItem newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.getTable(MenuItem.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.idColKey, newObject.getId());
        builder.addString(columnInfo.typeColKey, newObject.getType());
        builder.addString(columnInfo.nameColKey, newObject.getName());
        builder.addDate(columnInfo.createDateColKey, newObject.getCreateDate());
        builder.addDate(columnInfo.updateDateColKey, newObject.getUpdateDate());
        builder.addBoolean(columnInfo.activeColKey, newObject.getActive());
        builder.addInteger(columnInfo.sequenceColKey, newObject.getSequence());
        builder.addBoolean(columnInfo.onlineColKey, newObject.getOnline());
        builder.addString(columnInfo.categoryIdColKey, newObject.getCategoryId());
        builder.addString(columnInfo.shopifyCategoryIdColKey, newObject.getShopifyCategoryId());
        builder.addString(columnInfo.shopifyCategoryUniqueIdColKey, newObject.getShopifyCategoryUniqueId());

        RealmList<ProductModel> categoryRelationListList = newObject.getCategoryRelationList();
        if (categoryRelationListList != null) {
            RealmList<ProductModel> categoryRelationListRealmList = new RealmList<ProductModel>();
            for (int i = 0; i < categoryRelationListList.size(); i++) {
                ProductModel categoryRelationListItem = categoryRelationListList.get(i);
                ProductModel cachecategoryRelationList = (ProductModel) cache.get(categoryRelationListItem);
                if (cachecategoryRelationList != null) {
                    categoryRelationListRealmList.add(cachecategoryRelationList);
                } else {
                    categoryRelationListRealmList.add(CategoryRelationRealmProxy.copyOrUpdate(realm, (CategoryRelationRealmProxy.CategoryRelationColumnInfo) realm.getSchema().getColumnInfo(ProductModel.class), categoryRelationListItem, true, cache, flags));
                }
            }
            // Here a null source list is written as an empty list, clearing the stored links. The
            // insert path in copyOrUpdate instead leaves the list untouched for a null source.
            builder.addObjectList(columnInfo.categoryRelationListColKey, categoryRelationListRealmList);
        } else {
            builder.addObjectList(columnInfo.categoryRelationListColKey, new RealmList<ProductModel>());
        }

        builder.addString(columnInfo.menuIconTypeColKey, newObject.getMenuIconType());

        CustomerAddress customIconObj = newObject.getCustomIcon();
        if (customIconObj == null) {
            // A null link is written with addNull, which clears the stored link.
            builder.addNull(columnInfo.customIconColKey);
        } else {
            CustomerAddress cachecustomIcon = (CustomerAddress) cache.get(customIconObj);
            if (cachecustomIcon != null) {
                builder.addObject(columnInfo.customIconColKey, cachecustomIcon);
            } else {
                builder.addObject(columnInfo.customIconColKey, UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) realm.getSchema().getColumnInfo(CustomerAddress.class), customIconObj, true, cache, flags));
            }
        }

        CustomerAddress selectedCustomIconObj = newObject.getSelectedCustomIcon();
        if (selectedCustomIconObj == null) {
            builder.addNull(columnInfo.selectedCustomIconColKey);
        } else {
            CustomerAddress cacheselectedCustomIcon = (CustomerAddress) cache.get(selectedCustomIconObj);
            if (cacheselectedCustomIcon != null) {
                builder.addObject(columnInfo.selectedCustomIconColKey, cacheselectedCustomIcon);
            } else {
                builder.addObject(columnInfo.selectedCustomIconColKey, UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) realm.getSchema().getColumnInfo(CustomerAddress.class), selectedCustomIconObj, true, cache, flags));
            }
        }

        builder.addString(columnInfo.titleAlignTypeColKey, newObject.getTitleAlignType());
        builder.addString(columnInfo.urlColKey, newObject.getUrl());
        builder.addBoolean(columnInfo.openExternalBrowserColKey, newObject.getOpenExternalBrowser());
        builder.addString(columnInfo.allCollectionTypeColKey, newObject.getAllCollectionType());

        RealmList<MenuItem> childrenList = newObject.getChildren();
        if (childrenList != null) {
            RealmList<MenuItem> childrenRealmList = new RealmList<MenuItem>();
            for (int i = 0; i < childrenList.size(); i++) {
                MenuItem childrenItem = childrenList.get(i);
                MenuItem cachechildren = (MenuItem) cache.get(childrenItem);
                if (cachechildren != null) {
                    childrenRealmList.add(cachechildren);
                } else {
                    childrenRealmList.add(MenuRealmProxy.copyOrUpdate(realm, (MenuRealmProxy.MenuColumnInfo) realm.getSchema().getColumnInfo(MenuItem.class), childrenItem, true, cache, flags));
                }
            }
            // The children are rebuilt as a whole list, so their stored order follows newObject's
            // list exactly.
            builder.addObjectList(columnInfo.childrenColKey, childrenRealmList);
        } else {
            builder.addObjectList(columnInfo.childrenColKey, new RealmList<MenuItem>());
        }

        builder.addString(columnInfo.parentIdColKey, newObject.getParentId());
        builder.addString(columnInfo.menuIconNameColKey, newObject.getMenuIconName());
        builder.addString(columnInfo.textColorColKey, newObject.getTextColor());
        builder.addString(columnInfo.selectedTextColorColKey, newObject.getSelectedTextColor());
        builder.addBoolean(columnInfo.enableColoredIconColKey, newObject.getEnableColoredIcon());
        builder.addString(columnInfo.selectedMenuIconNameColKey, newObject.getSelectedMenuIconName());
        builder.addString(columnInfo.shopifyPageUniqueIdColKey, newObject.getShopifyPageUniqueId());
        builder.addString(columnInfo.shopifyBlogUniqueIdColKey, newObject.getShopifyBlogUniqueId());
        builder.addString(columnInfo.showcaseIdColKey, newObject.getShowcaseId());
        builder.addBoolean(columnInfo.hideTitleColKey, newObject.getHideTitle());
        // Writes everything collected here onto the existing object in one call; realmObject is
        // already bound to that row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Declares the Menu table as Realm expects it, with thirty persisted properties matching the
     * 30 given to the builder. In each addPersistedProperty call, the three flags are primary key,
     * indexed and required. Only id is the primary key, and only online and hideTitle are
     * required, which is why their getters return primitives with no null test. Link properties
     * name their target tables: CategoryRelation for the ProductModel list, Upload for both icons
     * and Menu for children.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Menu", false, 30, 0);
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "createDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "updateDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "active", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "sequence", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "online", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "categoryId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shopifyCategoryId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shopifyCategoryUniqueId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "categoryRelationList", RealmFieldType.LIST, "CategoryRelation");
        builder.addPersistedProperty("", "menuIconType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "customIcon", RealmFieldType.OBJECT, "Upload");
        builder.addPersistedLinkProperty("", "selectedCustomIcon", RealmFieldType.OBJECT, "Upload");
        builder.addPersistedProperty("", "titleAlignType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "openExternalBrowser", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "allCollectionType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("", "children", RealmFieldType.LIST, "Menu");
        builder.addPersistedProperty("", "parentId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "menuIconName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "textColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "selectedTextColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "enableColoredIcon", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "selectedMenuIconName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shopifyPageUniqueId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shopifyBlogUniqueId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "showcaseId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "hideTitle", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }
}
