/*
 * Maps a category-shaped model onto a Realm table row. CategoryColumnInfo resolves the sixteen
 * column keys of the "Category" schema, and each getter and setter on the proxy reads or writes
 * one of those columns through the row held in proxyState, after calling checkIfValid on the
 * owning realm. A7 binds a proxy to its realm, row and column info from the object context in
 * BaseRealm.o, and copyOrUpdate fills that context just before constructing each proxy and resets
 * it right after. copyOrUpdate turns an unmanaged object into a managed one: it either inserts a
 * new row or overwrites the row with the same categoryID, and it recurses into the children list
 * and the image link while a shared map stops repeated copies. createDetachedCopy goes the other
 * way, building unmanaged copies down to a depth limit, and toString renders the managed row field
 * by field.
 */
package io.realm;

import app.model.CatalogItem;
import app.model.CustomerAddress;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for the "Category" model; reads and writes go straight to the backing row.
 */
public class CategoryRealmProxy extends CatalogItem implements RealmObjectProxy {
    /**
     * Expected layout of the "Category" table, built once when the class loads by
     * createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys this proxy uses for every read and write; set by A7 from the object context.
     */
    public CategoryColumnInfo columnInfo;
    /**
     * Holds the realm (d, cast to Realm and checked with checkIfValid) and the row (c) behind this
     * proxy. Every accessor goes through it, and Ib hands it out so other proxies can read this
     * object's row key.
     */
    public ProxyState<CatalogItem> proxyState;
    /**
     * Created lazily by y0 and reused afterwards, so repeated calls return the same list wrapper
     * over the children column.
     */
    public RealmList<CatalogItem> childrenList;

    /**
     * Column keys of the "Category" schema, looked up by field name.
     */
    public static final class CategoryColumnInfo extends ColumnInfo {
        /**
         * Each field holds the key that addColumnDetails returned for the property of the same
         * name, so the keys come from the schema rather than from the order of declaration.
         */
        public long categoryIDIndex;
        public long nameIndex;
        public long handleIndex;
        public long shopifyCategoryIdIndex;
        public long shopifyCategoryUniqueIdIndex;
        public long createDateIndex;
        public long updateDateIndex;
        public long childrenIndex;
        public long parentCatIdIndex;
        public long imageIndex;
        public long showCaseIndex;
        public long menuIdIndex;
        public long dominantColorIndex;
        public long activeIndex;
        public long onlineIndex;
        public long hideFromSearchIndex;

        /**
         * Looks up the "Category" object schema and records one key per property. The 16 passed to
         * super equals the number of addColumnDetails calls below, so keep the two in step when a
         * property is added or removed.
         */
        public CategoryColumnInfo(OsSchemaInfo schemaInfo) {
            super(16, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Category");
            this.categoryIDIndex = this.addColumnDetails("categoryID", "categoryID", objectSchemaInfo);
            this.nameIndex = this.addColumnDetails("name", "name", objectSchemaInfo);
            this.handleIndex = this.addColumnDetails("handle", "handle", objectSchemaInfo);
            this.shopifyCategoryIdIndex = this.addColumnDetails("shopifyCategoryId", "shopifyCategoryId", objectSchemaInfo);
            this.shopifyCategoryUniqueIdIndex = this.addColumnDetails("shopifyCategoryUniqueId", "shopifyCategoryUniqueId", objectSchemaInfo);
            this.createDateIndex = this.addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.updateDateIndex = this.addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.childrenIndex = this.addColumnDetails("children", "children", objectSchemaInfo);
            this.parentCatIdIndex = this.addColumnDetails("parentCatId", "parentCatId", objectSchemaInfo);
            this.imageIndex = this.addColumnDetails("image", "image", objectSchemaInfo);
            this.showCaseIndex = this.addColumnDetails("showCase", "showCase", objectSchemaInfo);
            this.menuIdIndex = this.addColumnDetails("menuId", "menuId", objectSchemaInfo);
            this.dominantColorIndex = this.addColumnDetails("dominantColor", "dominantColor", objectSchemaInfo);
            this.activeIndex = this.addColumnDetails("active", "active", objectSchemaInfo);
            this.onlineIndex = this.addColumnDetails("online", "online", objectSchemaInfo);
            this.hideFromSearchIndex = this.addColumnDetails("hideFromSearch", "hideFromSearch", objectSchemaInfo);
        }

        /**
         * Copies all sixteen keys from source into dest. Both arguments are cast to
         * CategoryColumnInfo, so passing any other ColumnInfo type throws ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo source, ColumnInfo dest) {
            final CategoryColumnInfo src = (CategoryColumnInfo) source;
            final CategoryColumnInfo dst = (CategoryColumnInfo) dest;
            dst.categoryIDIndex = src.categoryIDIndex;
            dst.nameIndex = src.nameIndex;
            dst.handleIndex = src.handleIndex;
            dst.shopifyCategoryIdIndex = src.shopifyCategoryIdIndex;
            dst.shopifyCategoryUniqueIdIndex = src.shopifyCategoryUniqueIdIndex;
            dst.createDateIndex = src.createDateIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.childrenIndex = src.childrenIndex;
            dst.parentCatIdIndex = src.parentCatIdIndex;
            dst.imageIndex = src.imageIndex;
            dst.showCaseIndex = src.showCaseIndex;
            dst.menuIdIndex = src.menuIdIndex;
            dst.dominantColorIndex = src.dominantColorIndex;
            dst.activeIndex = src.activeIndex;
            dst.onlineIndex = src.onlineIndex;
            dst.hideFromSearchIndex = src.hideFromSearchIndex;
        }
    }

    public CategoryRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info of the current thread's object context.
     */
    @Override
    public void A7() {
        // Returns at once when a ProxyState already exists, so a second call keeps the original
        // binding instead of replacing it with whatever context is current.
        if (this.proxyState != null) return;
        // The context supplies the realm, row, column info and the two values copied into
        // proxyState.e and proxyState.f. The proxy keeps them after the caller resets the context.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        this.columnInfo = (CategoryColumnInfo) context.c;
        this.proxyState = new ProxyState<>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * Exposes the proxy state so the link and list setters here can reach a linked object's row
     * and its object key.
     */
    @Override
    public ProxyState<?> Ib() {
        return this.proxyState;
    }

    /**
     * Reads categoryID, the primary key column. checkIfValid runs first so that an invalid realm
     * fails before the row is touched.
     */
    @Override
    public String f4() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.categoryIDIndex);
    }

    /**
     * Setting the primary key returns silently, without writing, only while proxyState.b is set.
     * In every other state it throws, so a managed row's categoryID never changes through this
     * proxy.
     */
    @Override
    public void ra(String value) {
        if (this.proxyState.b) return;
        // Primary key fields are not allowed to be changed after the object is managed.
        throw android.support.v4.media.a_2.a(this.proxyState.d, "Primary key field 'categoryID' cannot be changed after object was created.");
    }

    @Override
    public String h() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.nameIndex);
    }

    /**
     * Uses one of two write paths. When proxyState.b is set, the write is skipped entirely if
     * proxyState.e is false; otherwise it goes straight to the table by object key with a final
     * true argument. When proxyState.b is not set, the realm is checked and the row setter is
     * used. A null value clears the column with setNull instead of storing an empty string.
     */
    @Override
    public void e(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) return;
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.nameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.nameIndex, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.nameIndex);
            } else {
                this.proxyState.c.setString(this.columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public String K() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.handleIndex);
    }

    /**
     * Follows the same two-path write as e, on the handle column; null clears it.
     */
    @Override
    public void N(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) return;
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.handleIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.handleIndex, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.handleIndex);
            } else {
                this.proxyState.c.setString(this.columnInfo.handleIndex, value);
            }
        }
    }

    @Override
    public String oc() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.shopifyCategoryIdIndex);
    }

    /**
     * Follows the same two-path write, on the shopifyCategoryId column.
     */
    @Override
    public void Y4(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) return;
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.shopifyCategoryIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.shopifyCategoryIdIndex, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.shopifyCategoryIdIndex);
            } else {
                this.proxyState.c.setString(this.columnInfo.shopifyCategoryIdIndex, value);
            }
        }
    }

    @Override
    public String p0() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.shopifyCategoryUniqueIdIndex);
    }

    /**
     * Follows the same two-path write, on the shopifyCategoryUniqueId column.
     */
    @Override
    public void r1(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) return;
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.shopifyCategoryUniqueIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.shopifyCategoryUniqueIdIndex, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.shopifyCategoryUniqueIdIndex);
            } else {
                this.proxyState.c.setString(this.columnInfo.shopifyCategoryUniqueIdIndex, value);
            }
        }
    }

    /**
     * A null column is reported as null before getDate is called, so callers must handle a missing
     * creation date.
     */
    @Override
    public Date i() {
        this.proxyState.d.checkIfValid();
        if (this.proxyState.c.isNull(this.columnInfo.createDateIndex)) return null;
        return this.proxyState.c.getDate(this.columnInfo.createDateIndex);
    }

    /**
     * Follows the same two-path write as e but uses setDate; a null Date clears the column instead
     * of storing a timestamp.
     */
    @Override
    public void m(Date value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) return;
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.createDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(this.columnInfo.createDateIndex, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.createDateIndex);
            } else {
                this.proxyState.c.setDate(this.columnInfo.createDateIndex, value);
            }
        }
    }

    /**
     * Reads updateDate the same way i reads createDate, returning null for an empty column.
     */
    @Override
    public Date j() {
        this.proxyState.d.checkIfValid();
        if (this.proxyState.c.isNull(this.columnInfo.updateDateIndex)) return null;
        return this.proxyState.c.getDate(this.columnInfo.updateDateIndex);
    }

    @Override
    public void k(Date value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) return;
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.updateDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(this.columnInfo.updateDateIndex, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.updateDateIndex);
            } else {
                this.proxyState.c.setDate(this.columnInfo.updateDateIndex, value);
            }
        }
    }

    /**
     * checkIfValid runs on every call, even when the cached list is returned, so a stale proxy
     * still fails. The first call wraps the row's children OsList in a RealmList tied to this
     * proxy's realm and stores it in childrenList.
     */
    @Override
    public RealmList<CatalogItem> y0() {
        this.proxyState.d.checkIfValid();
        if (this.childrenList != null) return this.childrenList;
        final Class class$CatalogItem = CatalogItem.class;
        final OsList modelList = this.proxyState.c.getModelList(this.columnInfo.childrenIndex);
        return this.childrenList = new RealmList<>(class$CatalogItem, modelList, this.proxyState.d);
    }

    /**
     * Replaces the children links with the given list. Unlike the scalar setters, the proxyState.b
     * branch can fall through to the shared write below.
     */
    @Override
    public void g1(RealmList<CatalogItem> value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) return;
            // When proxyState.f contains "children", the call returns without writing anything.
            if (this.proxyState.f.contains("children")) return;
            // An unmanaged list is rebuilt so that each element is usable here. Null elements and
            // elements that are already proxies are kept, and all others are copied in through
            // copyToRealmOrUpdate, which needs the realm to be a Realm instance.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.d;
                final RealmList<CatalogItem> list = new RealmList<>();
                for (final CatalogItem catalogItemRealmModel : value) {
                    if (catalogItemRealmModel == null || catalogItemRealmModel instanceof RealmObjectProxy) {
                        list.add(catalogItemRealmModel);
                    } else {
                        list.add(realm.copyToRealmOrUpdate(catalogItemRealmModel));
                    }
                }
                value = list;
            }
        }
        // Both branches reach this shared write, with either the original value or the rebuilt
        // list.
        this.proxyState.d.checkIfValid();
        final OsList modelList = this.proxyState.c.getModelList(this.columnInfo.childrenIndex);
        // When the sizes differ, or value is null, the stored list is emptied and refilled. For
        // example, 3 stored links and a 2-element value give removeAll followed by two addRow
        // calls, while a null value leaves the list empty.
        if (value == null || value.size() != modelList.size()) {
            modelList.removeAll();
            if (value == null) return;
            for (int i = 0, size = value.size(); i < size; ++i) {
                final RealmModel linkedObject = value.get(i);
                // Each element is validated before its object key is read through Ib, and the cast
                // to RealmObjectProxy requires it to be a proxy.
                this.proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy) linkedObject).Ib().c.getObjectKey());
            }
        } else {
            // When the sizes are equal, slots are overwritten one by one with setRow. For example,
            // 3 stored and 3 new links give setRow at 0, 1 and 2 with no removal.
            for (int i = 0, size = value.size(); i < size; ++i) {
                final RealmModel linkedObject = value.get(i);
                this.proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy) linkedObject).Ib().c.getObjectKey());
            }
        }
    }

    @Override
    public String R0() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.parentCatIdIndex);
    }

    /**
     * Follows the same two-path write, on the parentCatId column; a null value clears it.
     */
    @Override
    public void D0(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) return;
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.parentCatIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.parentCatIdIndex, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.parentCatIdIndex);
            } else {
                this.proxyState.c.setString(this.columnInfo.parentCatIdIndex, value);
            }
        }
    }

    /**
     * isNullLink is checked first so that an empty link yields null. Otherwise the linked row key
     * is resolved through the realm into a CustomerAddress, with no excluded fields.
     */
    @Override
    public CustomerAddress D() {
        this.proxyState.d.checkIfValid();
        if (this.proxyState.c.isNullLink(this.columnInfo.imageIndex)) return null;
        return this.proxyState.d.get(CustomerAddress.class, this.proxyState.c.getLink(this.columnInfo.imageIndex), false, Collections.emptyList());
    }

    @Override
    public void F(CustomerAddress value) {
        final ProxyState<CatalogItem> proxyState = this.proxyState;
        final BaseRealm baseRealm = proxyState.d;
        final Realm realm = (Realm) baseRealm;
        // While proxyState.b is set, the call is skipped when proxyState.e is false or
        // proxyState.f contains "image". An unmanaged value is first copied into the realm so that
        // a row key exists to link to.
        if (proxyState.b) {
            if (!proxyState.e) return;
            if (proxyState.f.contains("image")) return;
            RealmModel linkedObject = value;
            if (value != null && !(value instanceof RealmObjectProxy)) {
                linkedObject = realm.copyToRealmOrUpdate(value);
            }
            final Row row = this.proxyState.c;
            // A null target clears the link with nullifyLink.
            if (linkedObject == null) {
                row.nullifyLink(this.columnInfo.imageIndex);
            } else {
                this.proxyState.checkValidObject(linkedObject);
                row.getTable().setLink(this.columnInfo.imageIndex, row.getObjectKey(),
                        ((RealmObjectProxy) linkedObject).Ib().c.getObjectKey(), true);
            }
        } else {
            // On this path no copy is made, so the value must already be a proxy, because its row
            // key is read through Ib after checkValidObject.
            baseRealm.checkIfValid();
            if (value == null) {
                this.proxyState.c.nullifyLink(this.columnInfo.imageIndex);
            } else {
                this.proxyState.checkValidObject(value);
                this.proxyState.c.setLink(this.columnInfo.imageIndex, ((RealmObjectProxy) value).Ib().c.getObjectKey());
            }
        }
    }

    @Override
    public String s() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.menuIdIndex);
    }

    /**
     * Follows the same two-path write, on the menuId column.
     */
    @Override
    public void t(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) return;
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.menuIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.menuIdIndex, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.menuIdIndex);
            } else {
                this.proxyState.c.setString(this.columnInfo.menuIdIndex, value);
            }
        }
    }

    @Override
    public String O() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.dominantColorIndex);
    }

    /**
     * Follows the same two-path write, on the dominantColor column.
     */
    @Override
    public void M(String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) return;
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.dominantColorIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.dominantColorIndex, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.dominantColorIndex);
            } else {
                this.proxyState.c.setString(this.columnInfo.dominantColorIndex, value);
            }
        }
    }

    /**
     * showCase is nullable, so a null column returns null rather than false.
     */
    @Override
    public Boolean l() {
        this.proxyState.d.checkIfValid();
        if (this.proxyState.c.isNull(this.columnInfo.showCaseIndex)) return null;
        return this.proxyState.c.getBoolean(this.columnInfo.showCaseIndex);
    }

    /**
     * Follows the same two-path write with setBoolean; null clears the column instead of storing
     * false.
     */
    @Override
    public void o(Boolean value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) return;
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.showCaseIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(this.columnInfo.showCaseIndex, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.showCaseIndex);
            } else {
                this.proxyState.c.setBoolean(this.columnInfo.showCaseIndex, value);
            }
        }
    }

    /**
     * online is read as a primitive boolean with no null check, unlike the other boolean columns.
     */
    @Override
    public boolean Z() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getBoolean(this.columnInfo.onlineIndex);
    }

    /**
     * Has no null branch because the parameter is primitive; otherwise both paths match the other
     * setters.
     */
    @Override
    public void W(boolean value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) return;
            final Row row = this.proxyState.c;
            row.getTable().setBoolean(this.columnInfo.onlineIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.d.checkIfValid();
            this.proxyState.c.setBoolean(this.columnInfo.onlineIndex, value);
        }
    }

    /**
     * Reads active as a nullable Boolean, returning null for an empty column.
     */
    @Override
    public Boolean Q7() {
        this.proxyState.d.checkIfValid();
        if (this.proxyState.c.isNull(this.columnInfo.activeIndex)) return null;
        return this.proxyState.c.getBoolean(this.columnInfo.activeIndex);
    }

    /**
     * Follows the same two-path write, on the active column; null clears it.
     */
    @Override
    public void y9(Boolean value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) return;
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.activeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(this.columnInfo.activeIndex, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.activeIndex);
            } else {
                this.proxyState.c.setBoolean(this.columnInfo.activeIndex, value);
            }
        }
    }

    /**
     * Reads hideFromSearch as a nullable Boolean, returning null for an empty column.
     */
    @Override
    public Boolean z7() {
        this.proxyState.d.checkIfValid();
        if (this.proxyState.c.isNull(this.columnInfo.hideFromSearchIndex)) return null;
        return this.proxyState.c.getBoolean(this.columnInfo.hideFromSearchIndex);
    }

    /**
     * Follows the same two-path write, on the hideFromSearch column.
     */
    @Override
    public void Ga(Boolean value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) return;
            final Row row = this.proxyState.c;
            if (value == null) {
                row.getTable().setNull(this.columnInfo.hideFromSearchIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(this.columnInfo.hideFromSearchIndex, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.hideFromSearchIndex);
            } else {
                this.proxyState.c.setBoolean(this.columnInfo.hideFromSearchIndex, value);
            }
        }
    }

    /**
     * Describes the table this proxy expects. The builder is sized for 16 persisted properties and
     * 0 computed ones, which matches the sixteen add calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder0 = new OsObjectSchemaInfo.Builder("", "Category", false, 16, 0);
        // The first boolean after the type is true only for categoryID, which matches ra refusing
        // to change that field.
        builder0.addPersistedProperty("", "categoryID", RealmFieldType.STRING, true, false, false);
        builder0.addPersistedProperty("", "name", RealmFieldType.STRING, false, false, false);
        builder0.addPersistedProperty("", "handle", RealmFieldType.STRING, false, false, false);
        builder0.addPersistedProperty("", "shopifyCategoryId", RealmFieldType.STRING, false, false, false);
        builder0.addPersistedProperty("", "shopifyCategoryUniqueId", RealmFieldType.STRING, false, false, false);
        builder0.addPersistedProperty("", "createDate", RealmFieldType.DATE, false, false, false);
        builder0.addPersistedProperty("", "updateDate", RealmFieldType.DATE, false, false, false);
        // children is a list of links and image a single link; each names its target table rather
        // than a Java type.
        builder0.addPersistedLinkProperty("", "children", RealmFieldType.LIST, "Category");
        builder0.addPersistedProperty("", "parentCatId", RealmFieldType.STRING, false, false, false);
        builder0.addPersistedLinkProperty("", "image", RealmFieldType.OBJECT, "Upload");
        builder0.addPersistedProperty("", "showCase", RealmFieldType.BOOLEAN, false, false, false);
        builder0.addPersistedProperty("", "menuId", RealmFieldType.STRING, false, false, false);
        builder0.addPersistedProperty("", "dominantColor", RealmFieldType.STRING, false, false, false);
        builder0.addPersistedProperty("", "active", RealmFieldType.BOOLEAN, false, false, false);
        // online is the only property whose last flag is true, which matches Z returning a
        // primitive boolean.
        builder0.addPersistedProperty("", "online", RealmFieldType.BOOLEAN, false, false, true);
        builder0.addPersistedProperty("", "hideFromSearch", RealmFieldType.BOOLEAN, false, false, false);
        return builder0.build();
    }

    /**
     * Builds an unmanaged copy of a managed object, following links down to maxDepth.
     */
    public static CatalogItem createDetachedCopy(CatalogItem realmObject, int curDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null when the depth limit is passed or the input is null. For example, with
        // maxDepth 1 a root at depth 0 gets its children copied at depth 1, and those children get
        // a null children list.
        if (curDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cacheData = cache.get(realmObject);
            CatalogItem unmanagedObject;
            // The new copy is cached before any recursion, so a cycle back to this object finds it
            // instead of recursing without end.
            if (cacheData == null) {
                unmanagedObject = new CatalogItem();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(curDepth, unmanagedObject));
            } else {
                // A cached copy made at the same or a shallower depth is reused as is. One made
                // deeper is refilled here with its depth lowered, so an object first reached at
                // depth 2 and later at depth 1 gets its links copied one level further.
                if (curDepth >= cacheData.a) {
                    return (CatalogItem) cacheData.b;
                }
                unmanagedObject = (CatalogItem) cacheData.b;
                cacheData.a = curDepth;
            }
            final Realm realm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;
            unmanagedObject.ra(realmObject.f4());
            unmanagedObject.e(realmObject.h());
            unmanagedObject.N(realmObject.K());
            unmanagedObject.Y4(realmObject.oc());
            unmanagedObject.r1(realmObject.p0());
            unmanagedObject.m(realmObject.i());
            unmanagedObject.k(realmObject.j());
            // At the limit the children list is set to null, not to an empty list.
            if (curDepth == maxDepth) {
                unmanagedObject.g1(null);
            } else {
                final RealmList<CatalogItem> managedChildrenList = realmObject.y0();
                final RealmList<CatalogItem> unmanagedChildrenList = new RealmList<>();
                // The empty list is attached before it is filled, and each child recurses one
                // level deeper with the same cache.
                unmanagedObject.g1(unmanagedChildrenList);
                for (int i = 0, size = managedChildrenList.size(); i < size; ++i) {
                    unmanagedChildrenList.add(createDetachedCopy(managedChildrenList.get(i), curDepth + 1, maxDepth, cache));
                }
            }
            unmanagedObject.D0(realmObject.R0());
            // image is delegated to UploadRealmProxy at depth curDepth + 1, and its result is
            // stored as returned.
            unmanagedObject.F(UploadRealmProxy.createDetachedCopy(realmObject.D(), curDepth + 1, maxDepth, cache));
            unmanagedObject.o(realmObject.l());
            unmanagedObject.t(realmObject.s());
            unmanagedObject.M(realmObject.O());
            unmanagedObject.y9(realmObject.Q7());
            unmanagedObject.W(realmObject.Z());
            unmanagedObject.Ga(realmObject.z7());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Copies the object into the realm. When update is set and a row with the same categoryID exists,
     * that row is overwritten instead. The map tracks objects already copied and their proxies.
     */
    public static CatalogItem copyOrUpdate(final Realm realm, CategoryColumnInfo columnInfo,
                                           CatalogItem job, boolean boolean_value, Map<RealmModel, RealmObjectProxy> map_flags,
                                           Set<ImportFlag> set_flags) {
        // An unfrozen proxy with a realm gets two checks. Differing h values throw
        // IllegalArgumentException, and equal i.c values return job itself with no copy.
        if (job instanceof RealmObjectProxy && !RealmObject.isFrozen(job)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) job;
            if (realmObjectProxy.Ib().d != null) {
                final BaseRealm realmType = realmObjectProxy.Ib().d;
                if (realmType.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realmType.i.c.equals(realm.i.c)) {
                    return job;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        // The map records objects already copied in this call tree. A hit returns the earlier
        // proxy, which keeps a shared child from being copied twice.
        final RealmObjectProxy realmProxy = map_flags.get(job);
        if (realmProxy != null) {
            return (CatalogItem) realmProxy;
        }
        CategoryRealmProxy categoryValueType = null;
        boolean flag = boolean_value;
        // With update requested, the row is looked up by categoryID, and a null key is searched
        // with findFirstNull. No match (-1) clears flag, which turns the call into a plain insert.
        if (flag) {
            final Table table = realm.p.getTable(CatalogItem.class);
            final long primaryKeyValue = columnInfo.categoryIDIndex;
            final String value = job.f4();
            final long rowIndex = (value == null) ? table.findFirstNull(primaryKeyValue) : table.findFirstString(primaryKeyValue, value);
            if (rowIndex != -1L) {
                try {
                    final UncheckedRow row = table.getUncheckedRow(rowIndex);
                    final List<String> excludeFields = Collections.emptyList();
                    // The context is filled only to construct the proxy for the existing row. The
                    // finally block calls objectContext.a() whether or not construction throws.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    categoryValueType = new CategoryRealmProxy();
                    // Recording the proxy before the fields are written lets nested copies that
                    // lead back to this object reuse it.
                    map_flags.put(job, categoryValueType);
                } finally {
                    objectContext.a();
                }
            } else {
                flag = false;
            }
        }
        if (flag) {
            // Overwrite the existing row with the values of the given object.
            final Table table = realm.p.getTable(CatalogItem.class);
            // Every column is rewritten from job, including unchanged ones, and set_flags is
            // handed to the builder.
            final OsObjectBuilder builder = new OsObjectBuilder(table, set_flags);
            builder.addString(columnInfo.categoryIDIndex, job.f4());
            builder.addString(columnInfo.nameIndex, job.h());
            builder.addString(columnInfo.handleIndex, job.K());
            builder.addString(columnInfo.shopifyCategoryIdIndex, job.oc());
            builder.addString(columnInfo.shopifyCategoryUniqueIdIndex, job.p0());
            builder.addDate(columnInfo.createDateIndex, job.i());
            builder.addDate(columnInfo.updateDateIndex, job.j());
            final RealmList<CatalogItem> tags = job.y0();
            if (tags != null) {
                final RealmList<CatalogItem> list = new RealmList<>();
                // Children recurse with update true, which equals boolean_value on this path;
                // children already in the map are taken from it.
                for (int i = 0; i < tags.size(); ++i) {
                    final CatalogItem child = tags.get(i);
                    final CatalogItem cachedChild = (CatalogItem) map_flags.get(child);
                    if (cachedChild != null) {
                        list.add(cachedChild);
                    } else {
                        final RealmSchema schema = realm.p;
                        schema.a();
                        list.add(copyOrUpdate(realm, (CategoryColumnInfo) schema.g.getColumnInfo(CatalogItem.class), child, true, map_flags, set_flags));
                    }
                }
                builder.addObjectList(columnInfo.childrenIndex, list);
            } else {
                android.support.v4.media.b_2.d(builder, columnInfo.childrenIndex);
            }
            builder.addString(columnInfo.parentCatIdIndex, job.R0());
            final CustomerAddress address = job.D();
            // A null image writes a null link. Otherwise a cached proxy is used, or the address is
            // copied through UploadRealmProxy with update true.
            if (address == null) {
                builder.addNull(columnInfo.imageIndex);
            } else {
                final CustomerAddress cachedAddress = (CustomerAddress) map_flags.get(address);
                if (cachedAddress != null) {
                    builder.addObject(columnInfo.imageIndex, cachedAddress);
                } else {
                    final long imageIndex = columnInfo.imageIndex;
                    final RealmSchema schema = realm.p;
                    schema.a();
                    builder.addObject(imageIndex, UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) schema.g.getColumnInfo(CustomerAddress.class), address, true, map_flags, set_flags));
                }
            }
            builder.addBoolean(columnInfo.showCaseIndex, job.l());
            builder.addString(columnInfo.menuIdIndex, job.s());
            builder.addString(columnInfo.dominantColorIndex, job.O());
            builder.addBoolean(columnInfo.activeIndex, job.Q7());
            builder.addBoolean(columnInfo.onlineIndex, job.Z());
            builder.addBoolean(columnInfo.hideFromSearchIndex, job.z7());
            // Applies the collected values to the row found above. The proxy returned was created
            // before this write and is bound to that same row.
            builder.updateExistingTopLevelObject();
            return categoryValueType;
        }

        // The map is checked again just before insertion; this point is reached when update was
        // false or no row matched.
        final RealmObjectProxy cachedProxy = map_flags.get(job);
        if (cachedProxy != null) {
            return (CatalogItem) cachedProxy;
        }
        final Table table = realm.p.getTable(CatalogItem.class);
        // Only scalar columns are added here, and createNewObject creates the row with these
        // values.
        final OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set_flags);
        osObjectBuilder.addString(columnInfo.categoryIDIndex, job.f4());
        osObjectBuilder.addString(columnInfo.nameIndex, job.h());
        osObjectBuilder.addString(columnInfo.handleIndex, job.K());
        osObjectBuilder.addString(columnInfo.shopifyCategoryIdIndex, job.oc());
        osObjectBuilder.addString(columnInfo.shopifyCategoryUniqueIdIndex, job.p0());
        osObjectBuilder.addDate(columnInfo.createDateIndex, job.i());
        osObjectBuilder.addDate(columnInfo.updateDateIndex, job.j());
        osObjectBuilder.addString(columnInfo.parentCatIdIndex, job.R0());
        osObjectBuilder.addBoolean(columnInfo.showCaseIndex, job.l());
        osObjectBuilder.addString(columnInfo.menuIdIndex, job.s());
        osObjectBuilder.addString(columnInfo.dominantColorIndex, job.O());
        osObjectBuilder.addBoolean(columnInfo.activeIndex, job.Q7());
        osObjectBuilder.addBoolean(columnInfo.onlineIndex, job.Z());
        osObjectBuilder.addBoolean(columnInfo.hideFromSearchIndex, job.z7());
        final UncheckedRow rowFromSchema = osObjectBuilder.createNewObject();
        // The column info comes from the schema rather than from the columnInfo argument, and the
        // context is cleared right after the proxy is constructed.
        final BaseRealm.RealmObjectContext objectContext2 = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        final RealmSchema schema = realm.p;
        schema.a();
        final ColumnInfo categoryColumnInfo = schema.g.getColumnInfo(CatalogItem.class);
        final List<String> emptyList = Collections.emptyList();
        objectContext2.a = realm;
        objectContext2.b = rowFromSchema;
        objectContext2.c = categoryColumnInfo;
        objectContext2.d = false;
        objectContext2.e = emptyList;
        final CategoryRealmProxy categoryRealmProxy = new CategoryRealmProxy();
        objectContext2.clear();
        // Registered before children are copied, so a child whose list leads back to job gets this
        // proxy instead of a second row.
        map_flags.put(job, categoryRealmProxy);

        // Lists and links are filled in after the row exists.
        final RealmList<CatalogItem> realmList = job.y0();
        if (realmList != null) {
            // The managed list is emptied first, then filled with cached proxies or with recursive
            // copies that pass the caller's boolean_value.
            final RealmList<CatalogItem> managedList = categoryRealmProxy.y0();
            managedList.clear();
            for (int i = 0; i < realmList.size(); i++) {
                final CatalogItem item = realmList.get(i);
                final CatalogItem cachedItem = (CatalogItem) map_flags.get(item);
                if (cachedItem != null) {
                    managedList.add(cachedItem);
                } else {
                    final RealmSchema childSchema = realm.p;
                    childSchema.a();
                    managedList.add(copyOrUpdate(realm, (CategoryColumnInfo) childSchema.g.getColumnInfo(CatalogItem.class), item, boolean_value, map_flags, set_flags));
                }
            }
        }

        final CustomerAddress address = job.D();
        if (address == null) {
            // The image goes through F, so F's copy and validation rules apply; a null address
            // clears the link.
            categoryRealmProxy.F(null);
        } else {
            final CustomerAddress cachedAddress = (CustomerAddress) map_flags.get(address);
            if (cachedAddress != null) {
                categoryRealmProxy.F(cachedAddress);
            } else {
                final RealmSchema addressSchema = realm.p;
                addressSchema.a();
                categoryRealmProxy.F(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) addressSchema.g.getColumnInfo(CustomerAddress.class), address, boolean_value, map_flags, set_flags));
            }
        }
        return categoryRealmProxy;
    }

    @Override
    public String toString() {
        // A deleted or closed object prints "Invalid object" without reading any columns.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder sb = new StringBuilder("Category = proxy[");
        sb.append("{categoryID:");
        // Each non-null value is read twice, once to test and once to print, and a null value
        // prints the text null.
        final String nickname = this.f4();
        Object value = "null";
        String value2;
        if (nickname != null) {
            value2 = this.f4();
        }
        else {
            value2 = "null";
        }
        sb.append(value2);
        sb.append("}");
        sb.append(",");
        sb.append("{name:");
        final String email = this.h();
        String s;
        if (email != null) {
            s = this.h();
        }
        else {
            s = "null";
        }
        sb.append(s);
        sb.append("}");
        sb.append(",");
        sb.append("{handle:");
        final String city = this.K();
        String s2;
        if (city != null) {
            s2 = this.K();
        }
        else {
            s2 = "null";
        }
        sb.append(s2);
        sb.append("}");
        sb.append(",");
        sb.append("{shopifyCategoryId:");
        final String country = this.oc();
        String s3;
        if (country != null) {
            s3 = this.oc();
        }
        else {
            s3 = "null";
        }
        sb.append(s3);
        sb.append("}");
        sb.append(",");
        sb.append("{shopifyCategoryUniqueId:");
        final String phone = this.p0();
        String s4;
        if (phone != null) {
            s4 = this.p0();
        }
        else {
            s4 = "null";
        }
        sb.append(s4);
        sb.append("}");
        sb.append(",");
        sb.append("{createDate:");
        final Date createdAt = this.i();
        Date date;
        if (createdAt != null) {
            date = this.i();
        }
        else {
            date = null;
        }
        sb.append(date);
        sb.append("}");
        sb.append(",");
        sb.append("{updateDate:");
        final Date updatedAt = this.j();
        Date date2;
        if (updatedAt != null) {
            date2 = this.j();
        }
        else {
            date2 = null;
        }
        sb.append(date2);
        sb.append("}");
        sb.append(",");
        // children shows only its size, for example RealmList<Category>[3] for three links.
        sb.append("{children:");
        sb.append("RealmList<Category>[");
        sb.append(this.y0().size());
        sb.append("]");
        sb.append("}");
        sb.append(",");
        sb.append("{parentCatId:");
        final String postalCode = this.R0();
        String s5;
        if (postalCode != null) {
            s5 = this.R0();
        }
        else {
            s5 = "null";
        }
        sb.append(s5);
        sb.append("}");
        sb.append(",");
        // image prints the target table name or null, never the linked object's fields.
        sb.append("{image:");
        String str;
        if (this.D() != null) {
            str = "Upload";
        }
        else {
            str = "null";
        }
        sb.append(str);
        sb.append("}");
        sb.append(",");
        sb.append("{showCase:");
        final Boolean deleted = this.l();
        Object value3;
        if (deleted != null) {
            value3 = this.l();
        }
        else {
            value3 = "null";
        }
        sb.append(value3);
        sb.append("}");
        sb.append(",");
        sb.append("{menuId:");
        final String region = this.s();
        String s6;
        if (region != null) {
            s6 = this.s();
        }
        else {
            s6 = "null";
        }
        sb.append(s6);
        sb.append("}");
        sb.append(",");
        sb.append("{dominantColor:");
        final String street = this.O();
        String s7;
        if (street != null) {
            s7 = this.O();
        }
        else {
            s7 = "null";
        }
        sb.append(s7);
        sb.append("}");
        sb.append(",");
        sb.append("{active:");
        final Boolean flagged = this.Q7();
        Object value4;
        if (flagged != null) {
            value4 = this.Q7();
        }
        else {
            value4 = "null";
        }
        sb.append(value4);
        sb.append("}");
        sb.append(",");
        sb.append("{online:");
        // online has no null case and prints true or false.
        sb.append(this.Z());
        sb.append("}");
        sb.append(",");
        sb.append("{hideFromSearch:");
        final Boolean archived = this.z7();
        // value starts as the string "null", which is what gets printed when hideFromSearch is
        // null.
        if (archived != null) {
            value = this.z7();
        }
        sb.append(value);
        sb.append("}");
        sb.append("]");
        return sb.toString();
    }
}
