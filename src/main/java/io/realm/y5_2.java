/*
 * Maps the ShowcaseTarget model onto a Realm table named ShowcaseItemDetail. A static block
 * declares the table's 19 columns, and the nested a_2 class resolves a key for each column from
 * the live schema. The proxy's getters and setters read and write those columns on a bound row
 * through proxyState. A7 binds a proxy lazily from a context object that copyOrUpdate fills in
 * just before it calls the constructor, so that context must be populated first and reset
 * afterwards. copyOrUpdate turns a plain or foreign object into a managed one, either by
 * overwriting the row found by id or by inserting a new row; createDetachedCopy goes the other way
 * and builds an unmanaged copy down to a depth limit, and both share an identity cache that reuses
 * copies and ends cycles through the image link.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.CustomerAddress;
import app.model.ShowcaseTarget;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every accessor here reads or writes the Row held in proxyState, not the fields inherited from
 * ShowcaseTarget. A value set on a plain ShowcaseTarget therefore reaches storage only when
 * copyOrUpdate copies it into a row.
 */
public class y5_2 extends ShowcaseTarget implements RealmObjectProxy {

    /**
     * Holds one long column key per model field, looked up by name in the ShowcaseItemDetail
     * object schema. The 19 passed to super matches the nineteen key fields below and the column
     * count given to the schema builder in the static block.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Key of the primary-key column; copyOrUpdate searches by it in update mode, and setId
         * refuses to change it.
         */
        public long idColumn;
        /**
         * Key of the link column. It is read with isNullLink and getLink and written with setLink
         * or nullifyLink, never with the value calls used for the other columns.
         */
        public long imageColumn;
        /**
         * Each remaining field is the key of the same-named column. openExternalBrowser, storyUrl
         * and the five video flags are boolean columns; all the others are string columns.
         */
        public long referenceIdColumn;
        public long shopifyReferenceIdColumn;
        public long shopifyReferenceUniqueIdColumn;
        public long typeColumn;
        public long urlColumn;
        public long openExternalBrowserColumn;
        public long titleColumn;
        public long customerDiscountCodeColumn;
        public long discountCodeColumn;
        public long storyUrlColumn;
        public long videoRatioColumn;
        public long videoAutoPlayColumn;
        public long videoLoopColumn;
        public long videoMuteBtnColumn;
        public long videoRestartBtnColumn;
        public long videoControlBarColumn;
        /**
         * Last of the 19 keys. Adding a column means adding a field here, a lookup in the
         * constructor, a copy in b, a builder entry in the static block, an accessor pair, lines
         * in both copy paths of copyOrUpdate, one in createDetachedCopy and one in toString.
         */
        public long videoDisplayTypeColumn;

        /**
         * Resolves all 19 keys once from the given schema, so the accessors afterwards only pass
         * plain long keys to the row.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(19, true);
            // The lookup uses the stored table name ShowcaseItemDetail, not the Java class name;
            // the static block and toString use the same string, so all three must change
            // together.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ShowcaseItemDetail");
            this.idColumn = a("id", "id", objectSchemaInfo);
            this.imageColumn = a("image", "image", objectSchemaInfo);
            this.referenceIdColumn = a("referenceId", "referenceId", objectSchemaInfo);
            this.shopifyReferenceIdColumn = a("shopifyReferenceId", "shopifyReferenceId", objectSchemaInfo);
            this.shopifyReferenceUniqueIdColumn = a("shopifyReferenceUniqueId", "shopifyReferenceUniqueId", objectSchemaInfo);
            this.typeColumn = a("type", "type", objectSchemaInfo);
            this.urlColumn = a("url", "url", objectSchemaInfo);
            this.openExternalBrowserColumn = a("openExternalBrowser", "openExternalBrowser", objectSchemaInfo);
            this.titleColumn = a("title", "title", objectSchemaInfo);
            this.customerDiscountCodeColumn = a("customerDiscountCode", "customerDiscountCode", objectSchemaInfo);
            this.discountCodeColumn = a("discountCode", "discountCode", objectSchemaInfo);
            this.storyUrlColumn = a("storyUrl", "storyUrl", objectSchemaInfo);
            this.videoRatioColumn = a("videoRatio", "videoRatio", objectSchemaInfo);
            this.videoAutoPlayColumn = a("videoAutoPlay", "videoAutoPlay", objectSchemaInfo);
            this.videoLoopColumn = a("videoLoop", "videoLoop", objectSchemaInfo);
            this.videoMuteBtnColumn = a("videoMuteBtn", "videoMuteBtn", objectSchemaInfo);
            this.videoRestartBtnColumn = a("videoRestartBtn", "videoRestartBtn", objectSchemaInfo);
            this.videoControlBarColumn = a("videoControlBar", "videoControlBar", objectSchemaInfo);
            this.videoDisplayTypeColumn = a("videoDisplayType", "videoDisplayType", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst. Both arguments must be a_2 instances or the casts
         * throw ClassCastException, and any key field added to a_2 must also be copied here, or
         * dst keeps its old value for it.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final a_2 src1 = (a_2)src;
            final a_2 dst1 = (a_2)dst;
            dst1.idColumn = src1.idColumn;
            dst1.imageColumn = src1.imageColumn;
            dst1.referenceIdColumn = src1.referenceIdColumn;
            dst1.shopifyReferenceIdColumn = src1.shopifyReferenceIdColumn;
            dst1.shopifyReferenceUniqueIdColumn = src1.shopifyReferenceUniqueIdColumn;
            dst1.typeColumn = src1.typeColumn;
            dst1.urlColumn = src1.urlColumn;
            dst1.openExternalBrowserColumn = src1.openExternalBrowserColumn;
            dst1.titleColumn = src1.titleColumn;
            dst1.customerDiscountCodeColumn = src1.customerDiscountCodeColumn;
            dst1.discountCodeColumn = src1.discountCodeColumn;
            dst1.storyUrlColumn = src1.storyUrlColumn;
            dst1.videoRatioColumn = src1.videoRatioColumn;
            dst1.videoAutoPlayColumn = src1.videoAutoPlayColumn;
            dst1.videoLoopColumn = src1.videoLoopColumn;
            dst1.videoMuteBtnColumn = src1.videoMuteBtnColumn;
            dst1.videoRestartBtnColumn = src1.videoRestartBtnColumn;
            dst1.videoControlBarColumn = src1.videoControlBarColumn;
            dst1.videoDisplayTypeColumn = src1.videoDisplayTypeColumn;
        }
    }

    /**
     * Column keys for the row this proxy is bound to. A7 sets it from the context's c field, and
     * it stays null until then.
     */
    public a_2 columnInfo;
    /**
     * Binding used by every accessor: d holds the realm (set from the context's a, which
     * copyOrUpdate fills with the realm), and c holds the Row (read as a Row in the setters). The
     * flags b and e and the exclude list f are copied in the same way.
     */
    public ProxyState<ShowcaseTarget> proxyState;

    static {
        /* Build the schema for this RealmObject */
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ShowcaseItemDetail", false, 19, 0);
        // id is the only column whose first boolean flag is true; it is the column copyOrUpdate
        // looks rows up by, and the one setId will not change.
        builder.b("", "id", RealmFieldType.STRING, true, false, false);
        // image is declared as a link to the Upload table, not as a value column, so this call
        // takes a target table name instead of the three flags.
        builder.a("", "image", RealmFieldType.OBJECT, "Upload");
        builder.b("", "referenceId", RealmFieldType.STRING, false, false, false);
        builder.b("", "shopifyReferenceId", RealmFieldType.STRING, false, false, false);
        builder.b("", "shopifyReferenceUniqueId", RealmFieldType.STRING, false, false, false);
        builder.b("", "type", RealmFieldType.STRING, false, false, false);
        builder.b("", "url", RealmFieldType.STRING, false, false, false);
        // openExternalBrowser is the first of seven BOOLEAN columns; their accessors use isNull,
        // getBoolean and setBoolean instead of the string calls.
        builder.b("", "openExternalBrowser", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "title", RealmFieldType.STRING, false, false, false);
        builder.b("", "customerDiscountCode", RealmFieldType.STRING, false, false, false);
        builder.b("", "discountCode", RealmFieldType.STRING, false, false, false);
        // storyUrl is declared BOOLEAN, so its accessors are Boolean-typed and go through the
        // boolean calls, like the video flags.
        builder.b("", "storyUrl", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "videoRatio", RealmFieldType.STRING, false, false, false);
        builder.b("", "videoAutoPlay", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "videoLoop", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "videoMuteBtn", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "videoRestartBtn", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "videoControlBar", RealmFieldType.BOOLEAN, false, false, false);
        builder.b("", "videoDisplayType", RealmFieldType.STRING, false, false, false);

        // The finished schema is stored in expectedObjectSchemaInfo. Java allows this assignment
        // before the field's declaration because the field is a blank static final, so it is set
        // exactly once, when the class loads.
        expectedObjectSchemaInfo = builder.d();
    }

    /**
     * Schema this proxy expects, with 19 columns and the ShowcaseItemDetail name, built once in
     * the static block.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    public y5_2() {
        proxyState.b();
    }

    /**
     * Binds the proxy on its first call and returns at once after that, because proxyState is then
     * non-null. Its values come from the context that copyOrUpdate fills immediately before new
     * y5_2().
     */
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        // The cast assumes the context holds an a_2; both copy paths in copyOrUpdate store column
        // info for ShowcaseTarget there.
        this.columnInfo = (a_2) context.c;
        ProxyState<ShowcaseTarget> state = new ProxyState<>(this);
        this.proxyState = state;
        // The realm, row, two flags and exclude list are copied one by one. copyOrUpdate fills
        // them in the context as a, b, d and e, with c holding the column info.
        state.d = context.a;
        state.c = context.b;
        state.e = context.d;
        state.f = context.e;
    }

    /**
     * Like every getter here, this calls g() on the realm before touching the row, then returns
     * the string stored in the id column.
     */
    @Override
    public String getId() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.idColumn);
    }

    /**
     * The id is write-once on a managed object. When proxyState.b is set, the call is silently
     * dropped; otherwise, after g() on the realm, it always throws RealmException, whatever the
     * value, even one equal to the current id.
     */
    @Override
    public void setId(String value) {
        if (proxyState.b) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.d.g();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns null for an empty link. Otherwise it passes CustomerAddress.class, the linked object
     * key, false and an empty exclude list to the realm's k, and returns that result.
     */
    @Override
    public CustomerAddress getImage() {
        proxyState.d.g();
        // The link is tested with isNullLink before getLink is called, so an unset image never
        // reaches getLink.
        if (proxyState.c.isNullLink(columnInfo.imageColumn)) {
            return null;
        }
        return proxyState.d.k(CustomerAddress.class, proxyState.c.getLink(columnInfo.imageColumn), false, Collections.<String>emptyList());
    }

    /**
     * Two paths. When proxyState.b is set, the link is written through the Table using this row's
     * object key. Otherwise the row itself is changed after g() on the realm.
     */
    @Override
    public void setImage(CustomerAddress value) {
        final Realm realm = (Realm) proxyState.d;
        if (proxyState.b) {
            // On the b path, nothing is written when proxyState.e is false.
            if (!proxyState.e) {
                return;
            }
            // f is the exclude list taken from the context; if it names image, the link is left as
            // it is.
            if (proxyState.f.contains("image")) {
                return;
            }
            // An unmanaged value is first stored with copyToRealmOrUpdate, so there is an object
            // key to link to; a value that is already a proxy is linked as it is.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.imageColumn);
                return;
            }
            // proxyState.a receives the value before the link is written, on both paths.
            proxyState.a(value);
            row.getTable().G(columnInfo.imageColumn, row.getObjectKey(), ((RealmObjectProxy) value).Ib().c.getObjectKey(), true);
            return;
        }

        proxyState.d.g();
        // A null value clears the link instead of storing a key.
        if (value == null) {
            proxyState.c.nullifyLink(columnInfo.imageColumn);
            return;
        }

        proxyState.a(value);
        // On this path the value must already be a RealmObjectProxy, because the target key is
        // read through the value's own Ib() binding.
        proxyState.c.setLink(columnInfo.imageColumn, ((RealmObjectProxy) value).Ib().c.getObjectKey());
    }

    /**
     * Unlike the Boolean getters, the string getters make no isNull check, so what a null column
     * yields rests on getString.
     */
    @Override
    public String getReferenceId() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.referenceIdColumn);
    }

    /**
     * This is the shape shared by every value setter here. With proxyState.b set, the value goes
     * to the Table by object key, or is dropped when proxyState.e is false; otherwise g() runs on
     * the realm and the row is written directly.
     */
    @Override
    public void setReferenceId(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.referenceIdColumn, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.referenceIdColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        // On the direct path, null goes to setNull and any other value to setString, so an empty
        // string is stored as itself, not as null.
        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.referenceIdColumn);
        } else {
            proxyState.c.setString(columnInfo.referenceIdColumn, value);
        }
    }

    /**
     * Reads the first of the two further reference-id columns, in the same way as getReferenceId.
     */
    @Override
    public String getShopifyReferenceId() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.shopifyReferenceIdColumn);
    }

    /**
     * Same two-path shape as setReferenceId, aimed at its own column key.
     */
    @Override
    public void setShopifyReferenceId(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.shopifyReferenceIdColumn, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.shopifyReferenceIdColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.shopifyReferenceIdColumn);
        } else {
            proxyState.c.setString(columnInfo.shopifyReferenceIdColumn, value);
        }
    }

    /**
     * Reads the second further reference-id column; null and empty values come back exactly as
     * stored.
     */
    @Override
    public String getShopifyReferenceUniqueId() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.shopifyReferenceUniqueIdColumn);
    }

    /**
     * Same shape as the other string setters. This column's key comes from
     * shopifyReferenceUniqueIdColumn, so a wrong key there would silently write into another
     * column.
     */
    @Override
    public void setShopifyReferenceUniqueId(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.shopifyReferenceUniqueIdColumn, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.shopifyReferenceUniqueIdColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.shopifyReferenceUniqueIdColumn);
        } else {
            proxyState.c.setString(columnInfo.shopifyReferenceUniqueIdColumn, value);
        }
    }

    /**
     * Returns the type string as stored; no parsing or validation happens in this class.
     */
    @Override
    public String getType() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.typeColumn);
    }

    /**
     * String setter with the shared two-path shape; a null value clears the column rather than
     * being ignored.
     */
    @Override
    public void setType(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.typeColumn, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.typeColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.typeColumn);
        } else {
            proxyState.c.setString(columnInfo.typeColumn, value);
        }
    }

    /**
     * Returns the url string as stored, read from the row after g() on the realm.
     */
    @Override
    public String getUrl() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.urlColumn);
    }

    /**
     * Same shared setter shape. The separate openExternalBrowser flag is not touched when the url
     * changes.
     */
    @Override
    public void setUrl(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.urlColumn, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.urlColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.urlColumn);
        } else {
            proxyState.c.setString(columnInfo.urlColumn, value);
        }
    }

    /**
     * isNull is checked first, so a null column yields null instead of a value from getBoolean;
     * that keeps three states: true, false and null.
     */
    @Override
    public Boolean getOpenExternalBrowser() {
        proxyState.d.g();
        // The same null guard is repeated in each of the seven Boolean getters.
        if (proxyState.c.isNull(columnInfo.openExternalBrowserColumn)) {
            return null;
        }
        return proxyState.c.getBoolean(columnInfo.openExternalBrowserColumn);
    }

    @Override
    public void setOpenExternalBrowser(Boolean value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.openExternalBrowserColumn, row.getObjectKey(), true);
            } else {
                // The Boolean value is passed to D; a null never reaches it, because the branch
                // above handles null.
                row.getTable().D(columnInfo.openExternalBrowserColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.openExternalBrowserColumn);
        } else {
            proxyState.c.setBoolean(columnInfo.openExternalBrowserColumn, value);
        }
    }

    /**
     * Returns the title string as stored in its column.
     */
    @Override
    public String getTitle() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.titleColumn);
    }

    /**
     * Shared string setter shape; writing null makes getTitle return whatever getString gives for
     * a null column.
     */
    @Override
    public void setTitle(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.titleColumn, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.titleColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.titleColumn);
        } else {
            proxyState.c.setString(columnInfo.titleColumn, value);
        }
    }

    /**
     * Reads the first of the two discount-code columns; it is stored separately from discountCode.
     */
    @Override
    public String getCustomerDiscountCode() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.customerDiscountCodeColumn);
    }

    /**
     * Shared string setter shape, on customerDiscountCodeColumn.
     */
    @Override
    public void setCustomerDiscountCode(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.customerDiscountCodeColumn, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.customerDiscountCodeColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.customerDiscountCodeColumn);
        } else {
            proxyState.c.setString(columnInfo.customerDiscountCodeColumn, value);
        }
    }

    /**
     * Reads the second discount-code column; it is independent of customerDiscountCode.
     */
    @Override
    public String getDiscountCode() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.discountCodeColumn);
    }

    /**
     * Shared string setter shape, on discountCodeColumn.
     */
    @Override
    public void setDiscountCode(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.discountCodeColumn, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.discountCodeColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.discountCodeColumn);
        } else {
            proxyState.c.setString(columnInfo.discountCodeColumn, value);
        }
    }

    /**
     * A Boolean getter with the same null guard as getOpenExternalBrowser, because the column is
     * declared BOOLEAN.
     */
    @Override
    public Boolean getStoryUrl() {
        proxyState.d.g();
        if (proxyState.c.isNull(columnInfo.storyUrlColumn)) {
            return null;
        }
        return proxyState.c.getBoolean(columnInfo.storyUrlColumn);
    }

    @Override
    public void setStoryUrl(Boolean value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.storyUrlColumn, row.getObjectKey(), true);
            } else {
                row.getTable().D(columnInfo.storyUrlColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.storyUrlColumn);
        } else {
            proxyState.c.setBoolean(columnInfo.storyUrlColumn, value);
        }
    }

    /**
     * Returns videoRatio as a stored string; it is not parsed as a number here.
     */
    @Override
    public String getVideoRatio() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.videoRatioColumn);
    }

    /**
     * Shared string setter shape on videoRatioColumn.
     */
    @Override
    public void setVideoRatio(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.videoRatioColumn, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.videoRatioColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.videoRatioColumn);
        } else {
            proxyState.c.setString(columnInfo.videoRatioColumn, value);
        }
    }

    /**
     * First of the five video flags; each uses the same null guard, so an unset flag reads as
     * null, not false.
     */
    @Override
    public Boolean getVideoAutoPlay() {
        proxyState.d.g();
        if (proxyState.c.isNull(columnInfo.videoAutoPlayColumn)) {
            return null;
        }
        return proxyState.c.getBoolean(columnInfo.videoAutoPlayColumn);
    }

    /**
     * Boolean setter shape on videoAutoPlayColumn.
     */
    @Override
    public void setVideoAutoPlay(Boolean value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.videoAutoPlayColumn, row.getObjectKey(), true);
            } else {
                row.getTable().D(columnInfo.videoAutoPlayColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.videoAutoPlayColumn);
        } else {
            proxyState.c.setBoolean(columnInfo.videoAutoPlayColumn, value);
        }
    }

    /**
     * A video flag read with the isNull guard before getBoolean.
     */
    @Override
    public Boolean getVideoLoop() {
        proxyState.d.g();
        if (proxyState.c.isNull(columnInfo.videoLoopColumn)) {
            return null;
        }
        return proxyState.c.getBoolean(columnInfo.videoLoopColumn);
    }

    /**
     * Boolean setter shape on videoLoopColumn.
     */
    @Override
    public void setVideoLoop(Boolean value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.videoLoopColumn, row.getObjectKey(), true);
            } else {
                row.getTable().D(columnInfo.videoLoopColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.videoLoopColumn);
        } else {
            proxyState.c.setBoolean(columnInfo.videoLoopColumn, value);
        }
    }

    /**
     * A video flag read with the isNull guard before getBoolean.
     */
    @Override
    public Boolean getVideoMuteBtn() {
        proxyState.d.g();
        if (proxyState.c.isNull(columnInfo.videoMuteBtnColumn)) {
            return null;
        }
        return proxyState.c.getBoolean(columnInfo.videoMuteBtnColumn);
    }

    /**
     * Boolean setter shape on videoMuteBtnColumn.
     */
    @Override
    public void setVideoMuteBtn(Boolean value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.videoMuteBtnColumn, row.getObjectKey(), true);
            } else {
                row.getTable().D(columnInfo.videoMuteBtnColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.videoMuteBtnColumn);
        } else {
            proxyState.c.setBoolean(columnInfo.videoMuteBtnColumn, value);
        }
    }

    /**
     * A video flag read with the isNull guard before getBoolean.
     */
    @Override
    public Boolean getVideoRestartBtn() {
        proxyState.d.g();
        if (proxyState.c.isNull(columnInfo.videoRestartBtnColumn)) {
            return null;
        }
        return proxyState.c.getBoolean(columnInfo.videoRestartBtnColumn);
    }

    /**
     * Boolean setter shape on videoRestartBtnColumn.
     */
    @Override
    public void setVideoRestartBtn(Boolean value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.videoRestartBtnColumn, row.getObjectKey(), true);
            } else {
                row.getTable().D(columnInfo.videoRestartBtnColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.videoRestartBtnColumn);
        } else {
            proxyState.c.setBoolean(columnInfo.videoRestartBtnColumn, value);
        }
    }

    /**
     * Last video flag, read with the isNull guard before getBoolean.
     */
    @Override
    public Boolean getVideoControlBar() {
        proxyState.d.g();
        if (proxyState.c.isNull(columnInfo.videoControlBarColumn)) {
            return null;
        }
        return proxyState.c.getBoolean(columnInfo.videoControlBarColumn);
    }

    /**
     * Boolean setter shape on videoControlBarColumn.
     */
    @Override
    public void setVideoControlBar(Boolean value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.videoControlBarColumn, row.getObjectKey(), true);
            } else {
                row.getTable().D(columnInfo.videoControlBarColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.videoControlBarColumn);
        } else {
            proxyState.c.setBoolean(columnInfo.videoControlBarColumn, value);
        }
    }

    /**
     * Returns videoDisplayType as a stored string, the last column in schema order.
     */
    @Override
    public String getVideoDisplayType() {
        proxyState.d.g();
        return proxyState.c.getString(columnInfo.videoDisplayTypeColumn);
    }

    /**
     * Shared string setter shape on videoDisplayTypeColumn.
     */
    @Override
    public void setVideoDisplayType(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.videoDisplayTypeColumn, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.videoDisplayTypeColumn, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.d.g();
        if (value == null) {
            proxyState.c.setNull(columnInfo.videoDisplayTypeColumn);
        } else {
            proxyState.c.setString(columnInfo.videoDisplayTypeColumn, value);
        }
    }

    /**
     * Exposes the binding. copyOrUpdate, createDetachedCopy and setImage read the realm and row of
     * other proxies through it.
     */
    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    /**
     * Returns a managed ShowcaseTarget for object. An object already held by a realm at the same
     * path is returned unchanged; otherwise, if update is true and a row with the same id exists,
     * that row is overwritten from object, and if not, a new row is inserted. cache maps each
     * source object to its managed copy, so repeated or circular references resolve to a single
     * row.
     */
    public static ShowcaseTarget copyOrUpdate(Realm realm, a_2 columnInfo, ShowcaseTarget object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a proxy for which RealmObject.De returns false goes on to the thread and path
        // checks; anything else is copied.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.Ib().d != null) {
                final BaseRealm otherRealm = proxy.Ib().d;
                // If the object's realm and this realm differ in h, IllegalArgumentException is
                // thrown before anything is written.
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // i.c is the string that equals compares as the path. When it matches, the object
                // is returned as is, and update has no effect.
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        // A source already copied in this call tree returns its earlier copy. This keeps cyclic
        // graphs from recursing without end.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShowcaseTarget) cachedRealmObject;
        }

        ShowcaseTarget realmObject;
        boolean canUpdate;
        if (update) {
            // Update mode looks up the existing row by primary key: a null id goes through i and a
            // non-null one through j, and -1 means no match.
            Table table = realm.p.g(ShowcaseTarget.class);
            long pkColumnIndex = columnInfo.idColumn;
            String primaryKeyValue = object.getId();
            long rowIndex;
            if (primaryKeyValue == null) {
                rowIndex = table.i(pkColumnIndex);
            } else {
                rowIndex = table.j(pkColumnIndex, primaryKeyValue);
            }
            // With no row for this id, control falls through to the insert path with canUpdate
            // false, even though update was requested.
            if (rowIndex == -1L) {
                realmObject = null;
                canUpdate = false;
            } else {
                // The context is filled just before new y5_2(), so A7 binds the proxy to the found
                // row; objectContext.a() sits in finally, so it runs even if construction throws.
                try {
                    UncheckedRow row = table.t(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new y5_2();
                    // The source maps to the existing-row proxy before its fields are rewritten,
                    // so a nested copy that refers back to object finds it in cache.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
                canUpdate = update;
            }
        } else {
            canUpdate = update;
            realmObject = null;
        }

        // Overwrite path: every column, including id and the image link, is written from object
        // through one OsObjectBuilder, and T applies them together.
        if (canUpdate) {
            // Overwrite the existing row with all fields of the given object
            Table table = realm.p.g(ShowcaseTarget.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // The id written here is the one just used for the lookup, so the row keeps its key.
            builder.L(columnInfo.idColumn, object.getId());

            CustomerAddress imageObj = object.getImage();
            // A null image clears the link with z. Otherwise a cached copy is reused, or the
            // linked object is copied or updated recursively with update forced to true.
            if (imageObj == null) {
                builder.z(columnInfo.imageColumn);
            } else {
                CustomerAddress cacheimage = (CustomerAddress) cache.get(imageObj);
                if (cacheimage != null) {
                    builder.I(columnInfo.imageColumn, cacheimage);
                } else {
                    RealmSchema schema = realm.p;
                    schema.a();
                    builder.I(columnInfo.imageColumn, UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) schema.g.a(CustomerAddress.class), imageObj, true, cache, flags));
                }
            }
            // Strings go through L and nullable Booleans through c, each with the source getter's
            // value, null included, so every column ends up matching object.
            builder.L(columnInfo.referenceIdColumn, object.getReferenceId());
            builder.L(columnInfo.shopifyReferenceIdColumn, object.getShopifyReferenceId());
            builder.L(columnInfo.shopifyReferenceUniqueIdColumn, object.getShopifyReferenceUniqueId());
            builder.L(columnInfo.typeColumn, object.getType());
            builder.L(columnInfo.urlColumn, object.getUrl());
            builder.c(columnInfo.openExternalBrowserColumn, object.getOpenExternalBrowser());
            builder.L(columnInfo.titleColumn, object.getTitle());
            builder.L(columnInfo.customerDiscountCodeColumn, object.getCustomerDiscountCode());
            builder.L(columnInfo.discountCodeColumn, object.getDiscountCode());
            builder.c(columnInfo.storyUrlColumn, object.getStoryUrl());
            builder.L(columnInfo.videoRatioColumn, object.getVideoRatio());
            builder.c(columnInfo.videoAutoPlayColumn, object.getVideoAutoPlay());
            builder.c(columnInfo.videoLoopColumn, object.getVideoLoop());
            builder.c(columnInfo.videoMuteBtnColumn, object.getVideoMuteBtn());
            builder.c(columnInfo.videoRestartBtnColumn, object.getVideoRestartBtn());
            builder.c(columnInfo.videoControlBarColumn, object.getVideoControlBar());
            builder.L(columnInfo.videoDisplayTypeColumn, object.getVideoDisplayType());
            // T writes the built values into the existing row; realmObject is already the proxy
            // bound to that row.
            builder.T();
        } else {
            // Insert path. If object is already cached, that copy is returned instead of inserting
            // a second row.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (ShowcaseTarget) cachedCopy;
            } else {
                Table table = realm.p.g(ShowcaseTarget.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.L(columnInfo.idColumn, object.getId());
                builder.L(columnInfo.referenceIdColumn, object.getReferenceId());
                builder.L(columnInfo.shopifyReferenceIdColumn, object.getShopifyReferenceId());
                builder.L(columnInfo.shopifyReferenceUniqueIdColumn, object.getShopifyReferenceUniqueId());
                builder.L(columnInfo.typeColumn, object.getType());
                builder.L(columnInfo.urlColumn, object.getUrl());
                builder.c(columnInfo.openExternalBrowserColumn, object.getOpenExternalBrowser());
                builder.L(columnInfo.titleColumn, object.getTitle());
                builder.L(columnInfo.customerDiscountCodeColumn, object.getCustomerDiscountCode());
                builder.L(columnInfo.discountCodeColumn, object.getDiscountCode());
                builder.c(columnInfo.storyUrlColumn, object.getStoryUrl());
                builder.L(columnInfo.videoRatioColumn, object.getVideoRatio());
                builder.c(columnInfo.videoAutoPlayColumn, object.getVideoAutoPlay());
                builder.c(columnInfo.videoLoopColumn, object.getVideoLoop());
                builder.c(columnInfo.videoMuteBtnColumn, object.getVideoMuteBtn());
                builder.c(columnInfo.videoRestartBtnColumn, object.getVideoRestartBtn());
                builder.c(columnInfo.videoControlBarColumn, object.getVideoControlBar());
                builder.L(columnInfo.videoDisplayTypeColumn, object.getVideoDisplayType());

                // Create the underlying object and cache it before setting any object/objectlist references
                // This will allow us to break any circular dependencies by using the object cache.
                UncheckedRow row = builder.O();
                // The new row's proxy is built as on the update path, but its column info comes
                // from the realm schema's g lookup instead of the columnInfo argument.
                BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
                RealmSchema realmSchema = realm.p;
                realmSchema.a();
                ColumnInfo columnInfo1 = realmSchema.g.a(ShowcaseTarget.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = columnInfo1;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                y5_2 realmObjectCopy = new y5_2();
                realmObject = realmObjectCopy;
                // The context is reset with a() as soon as the constructor has run, before any
                // setter is called on the new proxy.
                newObjectContext.a();
                cache.put(object, realmObjectCopy);

                // The link is set through the new proxy's own setImage. A nested object is copied
                // with the caller's update flag, not forced to true as on the overwrite path.
                CustomerAddress imageObj = object.getImage();
                if (imageObj == null) {
                    realmObjectCopy.setImage(null);
                } else {
                    CustomerAddress cacheimage = (CustomerAddress) cache.get(imageObj);
                    if (cacheimage != null) {
                        realmObjectCopy.setImage(cacheimage);
                    } else {
                        RealmSchema schema = realm.p;
                        schema.a();
                        realmObjectCopy.setImage(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) schema.g.a(CustomerAddress.class), imageObj, update, cache, flags));
                    }
                }
            }
        }
        // Never null here: the result is the existing-row proxy, a cached copy or the newly
        // inserted proxy.
        return realmObject;
    }

    /**
     * Builds an unmanaged ShowcaseTarget with the values of realmObject, following only the image
     * link, one level deeper each time. It returns null when realmObject is null or currentDepth
     * is above maxDepth; with maxDepth 0, the value fields are copied and the image call gets
     * currentDepth 1.
     */
    public static ShowcaseTarget createDetachedCopy(ShowcaseTarget realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth <= maxDepth && realmObject != null) {
            // Each cache entry records the shallowest depth at which its source was copied,
            // together with the unmanaged instance.
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
            ShowcaseTarget unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new ShowcaseTarget();
                cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
            } else {
                // Already copied at this depth or shallower
                if (currentDepth >= cachedObject.a) {
                    return (ShowcaseTarget) cachedObject.b;
                }
                // Reached at a shallower depth than before, so the same instance is reused, the
                // new depth is recorded and its fields are filled again. Example: first seen at
                // depth 2 with maxDepth 2, its image at depth 3 was cut off; seen again at depth
                // 1, the image is copied at depth 2.
                unmanagedObject = (ShowcaseTarget) cachedObject.b;
                cachedObject.a = currentDepth;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;
            unmanagedObject.setId(realmObject.getId());
            // Depth grows only across this link; every other field is a plain value copied from
            // the source getter.
            unmanagedObject.setImage(UploadRealmProxy.createDetachedCopy(realmObject.getImage(), currentDepth + 1, maxDepth, cache));
            unmanagedObject.setReferenceId(realmObject.getReferenceId());
            unmanagedObject.setShopifyReferenceId(realmObject.getShopifyReferenceId());
            unmanagedObject.setShopifyReferenceUniqueId(realmObject.getShopifyReferenceUniqueId());
            unmanagedObject.setType(realmObject.getType());
            unmanagedObject.setUrl(realmObject.getUrl());
            unmanagedObject.setOpenExternalBrowser(realmObject.getOpenExternalBrowser());
            unmanagedObject.setTitle(realmObject.getTitle());
            unmanagedObject.setCustomerDiscountCode(realmObject.getCustomerDiscountCode());
            unmanagedObject.setDiscountCode(realmObject.getDiscountCode());
            unmanagedObject.setStoryUrl(realmObject.getStoryUrl());
            unmanagedObject.setVideoRatio(realmObject.getVideoRatio());
            unmanagedObject.setVideoAutoPlay(realmObject.getVideoAutoPlay());
            unmanagedObject.setVideoLoop(realmObject.getVideoLoop());
            unmanagedObject.setVideoMuteBtn(realmObject.getVideoMuteBtn());
            unmanagedObject.setVideoRestartBtn(realmObject.getVideoRestartBtn());
            unmanagedObject.setVideoControlBar(realmObject.getVideoControlBar());
            unmanagedObject.setVideoDisplayType(realmObject.getVideoDisplayType());
            return unmanagedObject;
        }
        return null;
    }

    /**
     * Returns "Invalid object" when RealmObject.Ee(this) is false. Otherwise it lists every field
     * in schema order as {name:value}, e.g. ShowcaseItemDetail = proxy[{id:a1},{image:null},...];
     * image shows only as Upload or null, so the output stays finite even when links form a cycle.
     */
    @Override
    public String toString() {
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ShowcaseItemDetail = proxy[");
        stringBuilder.append("{id:");
        // Each getter is called twice, once for the null test and once for the value, so each
        // field is read from the row twice.
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        // The linked object is never expanded; only whether the link is set is shown.
        stringBuilder.append(getImage() != null ? "Upload" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referenceId:");
        stringBuilder.append(getReferenceId() != null ? getReferenceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopifyReferenceId:");
        stringBuilder.append(getShopifyReferenceId() != null ? getShopifyReferenceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopifyReferenceUniqueId:");
        stringBuilder.append(getShopifyReferenceUniqueId() != null ? getShopifyReferenceUniqueId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType() != null ? getType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{openExternalBrowser:");
        // Boolean values print as true or false through StringBuilder.append(Object); a null
        // column prints the word null.
        stringBuilder.append(getOpenExternalBrowser() != null ? getOpenExternalBrowser() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerDiscountCode:");
        stringBuilder.append(getCustomerDiscountCode() != null ? getCustomerDiscountCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discountCode:");
        stringBuilder.append(getDiscountCode() != null ? getDiscountCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storyUrl:");
        stringBuilder.append(getStoryUrl() != null ? getStoryUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoRatio:");
        stringBuilder.append(getVideoRatio() != null ? getVideoRatio() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoAutoPlay:");
        stringBuilder.append(getVideoAutoPlay() != null ? getVideoAutoPlay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoLoop:");
        stringBuilder.append(getVideoLoop() != null ? getVideoLoop() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoMuteBtn:");
        stringBuilder.append(getVideoMuteBtn() != null ? getVideoMuteBtn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoRestartBtn:");
        stringBuilder.append(getVideoRestartBtn() != null ? getVideoRestartBtn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoControlBar:");
        stringBuilder.append(getVideoControlBar() != null ? getVideoControlBar() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoDisplayType:");
        stringBuilder.append(getVideoDisplayType() != null ? getVideoDisplayType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Two proxies are equal only when they have the same class and the same object key in the same
     * table, in realms with the same path, the same I() result and the same version. Proxies of
     * one row taken from realms at different versions are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain ShowcaseTarget never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        y5_2 aShowcaseItemDetail = (y5_2)o;

        final BaseRealm realm = proxyState.d;
        final BaseRealm otherRealm = aShowcaseItemDetail.proxyState.d;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        // The path check treats two null paths as equal and a null and a non-null path as unequal;
        // the table-name check below works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // I() results are compared with !=, so they must match exactly.
        if (realm.I() != otherRealm.I()) return false;
        // Versions are compared through the k field of each realm; a realm that has moved to a
        // newer version no longer matches.
        if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) {
            return false;
        }

        // The table name is read from each row's table with r(), so proxies of different tables
        // with equal keys stay unequal.
        String tableName = proxyState.c.getTable().r();
        String otherTableName = aShowcaseItemDetail.proxyState.c.getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are primitive longs, so != compares their values exactly.
        if (proxyState.c.getObjectKey() != aShowcaseItemDetail.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Combines realm path, table name and object key in the usual 17/31 scheme. It leaves out the
     * version and I() that equals also checks, which keeps equal proxies hashing alike, since they
     * share these three inputs.
     */
    @Override
    public int hashCode() {
        final BaseRealm realm = proxyState.d;
        String realmName = realm.i.c;
        String tableName = proxyState.c.getTable().r();
        long objKey = proxyState.c.getObjectKey();

        // Null names add 0, so a proxy whose path and table name are both null hashes only on 17
        // and its key.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into 32 bits: key 5 gives (int)(5 ^ 0) = 5, and key 1L<<32
        // gives (int)((2^32) ^ 1) = 1.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }
}
