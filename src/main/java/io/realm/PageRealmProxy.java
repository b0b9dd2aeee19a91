/*
 * Backs a MessageThread with a row of the Realm table "Page": each getter reads one column of the
 * row in proxyState.c, and each setter other than setKey writes one. Accessor names do not match
 * the columns they reach; getTitle reads bodyHtml, getSender reads title, getLastMessage reads
 * handle, getStatus reads link, getPreview reads menuId and getTimestamp reads shopifyPageId.
 * copyOrUpdate finds or builds the row, puts realm, row and PageColumnInfo into the thread-local
 * context BaseRealm.o, then constructs the proxy. A7 copies that context into columnInfo and
 * proxyState. equals and hashCode identify a proxy by realm, table and object key rather than by
 * field values.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import app.model.MessageThread;
import util.ObjectStrings;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class PageRealmProxy extends MessageThread implements RealmObjectProxy {
    /**
     * Shape of the Page table as this proxy expects it, built once by the static block below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys of the Page table, taken from the thread-local context in A7; every accessor
     * looks its column up here.
     */
    public PageColumnInfo columnInfo;
    /**
     * Holds the realm in d, the row in c, and the booleans b and e that the setters branch on;
     * null until A7 runs.
     */
    public ProxyState<MessageThread> proxyState;

    // Schema of the "Page" table as this proxy expects it
    static {
        // The sizes 9 and 0 match the nine properties added below; each addPersistedProperty
        // passes primary-key, indexed and required flags in that order, so ıd is the primary key
        // and shopifyPageId, read as a primitive long, is the only required column.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Page", false, 9, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        // This column name is spelled the same way in PageColumnInfo, in the setKey message and in
        // toString; lookups go by this exact string.
        builder.addPersistedProperty("", "ıd", stringType, true, false, false);
        builder.addPersistedProperty("", "bodyHtml", stringType, false, false, false);
        RealmFieldType dateType = RealmFieldType.DATE;
        builder.addPersistedProperty("", "createDate", dateType, false, false, false);
        builder.addPersistedProperty("", "menuId", stringType, false, false, false);
        builder.addPersistedProperty("", "shopifyPageId", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "title", stringType, false, false, false);
        builder.addPersistedProperty("", "updateDate", dateType, false, false, false);
        builder.addPersistedProperty("", "link", stringType, false, false, false);
        builder.addPersistedProperty("", "handle", stringType, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * proxyState must already be set when this line runs, as A7 sets it, or the call throws
     * NullPointerException; copyOrUpdate fills the context that A7 reads before calling this
     * constructor.
     */
    public PageRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns at once when proxyState already exists, so a second call changes nothing. Otherwise
     * it reads the thread-local context: context.c becomes columnInfo, and a, b, d, e go to
     * proxyState d, c, e, f. For a proxy from copyOrUpdate, context.d is false, so proxyState.e is
     * false and the setters' first branch writes nothing.
     */
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (PageColumnInfo)context.c;
        this.proxyState = new ProxyState<MessageThread>(this);
        this.proxyState.d = context.a;
        this.proxyState.c = context.b;
        this.proxyState.e = context.d;
        this.proxyState.f = context.e;
    }

    /**
     * The key can't be rewritten here: while proxyState.b is set the call does nothing, and
     * otherwise it throws the exception that a_2.a builds from proxyState.d and the message.
     */
    @Override
    public void setKey(String value) {
        if (this.proxyState.b) {
            return;
        }
        throw android.support.v4.media.a_2.a(this.proxyState.d,
                "Primary key field 'ıd' cannot be changed after object was created.");
    }

    /**
     * Reads the bodyHtml column, the same column setTitle writes; it can return null, since
     * bodyHtml is not a required column.
     */
    @Override
    public java.lang.String getTitle() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.bodyHtmlColKey);
    }

    /**
     * Exposes proxyState; copyOrUpdate calls it to compare the realm an object belongs to with the
     * target realm.
     */
    @Override
    public ProxyState<?> Ib() {
        return this.proxyState;
    }

    /**
     * Writes the handle column. While proxyState.b is set, the write is dropped unless
     * proxyState.e is also set, and then goes through the table by object key with a final true;
     * otherwise proxyState.d is checked valid and the row is written directly. null clears the
     * column with setNull. The other setters follow this pattern on their own columns.
     */
    @Override
    public void setLastMessage(java.lang.String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }
            Row row;
            if (value == null) {
                row = this.proxyState.c;
                row.getTable().setNull(this.columnInfo.handleColKey, row.getObjectKey(), true);
            } else {
                row = this.proxyState.c;
                row.getTable().setString(this.columnInfo.handleColKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.handleColKey);
            } else {
                this.proxyState.c.setString(this.columnInfo.handleColKey, value);
            }
        }
    }

    /**
     * Reads the handle column that setLastMessage writes.
     */
    @Override
    public java.lang.String getLastMessage() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.handleColKey);
    }

    /**
     * Reads the link column, which setStatus writes.
     */
    @Override
    public java.lang.String getStatus() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.linkColKey);
    }

    /**
     * Writes link, with the same two branches as setLastMessage.
     */
    @Override
    public void setStatus(java.lang.String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }
            Row row;
            if (value == null) {
                row = this.proxyState.c;
                row.getTable().setNull(this.columnInfo.linkColKey, row.getObjectKey(), true);
            } else {
                row = this.proxyState.c;
                row.getTable().setString(this.columnInfo.linkColKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.linkColKey);
            } else {
                this.proxyState.c.setString(this.columnInfo.linkColKey, value);
            }
        }
    }

    /**
     * Writes shopifyPageId; the value is a primitive long, so there is no null branch, matching
     * the column's required flag.
     */
    @Override
    public void setTimestamp(long value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }
            Row row = this.proxyState.c;
            row.getTable().setLong(this.columnInfo.shopifyPageIdColKey, row.getObjectKey(), value, true);
        } else {
            this.proxyState.d.checkIfValid();
            this.proxyState.c.setLong(this.columnInfo.shopifyPageIdColKey, value);
        }
    }

    /**
     * Reads the title column, not bodyHtml; setSender is its writer.
     */
    @Override
    public java.lang.String getSender() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.titleColKey);
    }

    /**
     * Writes bodyHtml, the column getTitle reads.
     */
    @Override
    public void setTitle(java.lang.String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }
            Row row;
            if (value == null) {
                row = this.proxyState.c;
                row.getTable().setNull(this.columnInfo.bodyHtmlColKey, row.getObjectKey(), true);
            } else {
                row = this.proxyState.c;
                row.getTable().setString(this.columnInfo.bodyHtmlColKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.bodyHtmlColKey);
            } else {
                this.proxyState.c.setString(this.columnInfo.bodyHtmlColKey, value);
            }
        }
    }

    /**
     * Writes the title column read by getSender.
     */
    @Override
    public void setSender(java.lang.String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }
            Row row;
            if (value == null) {
                row = this.proxyState.c;
                row.getTable().setNull(this.columnInfo.titleColKey, row.getObjectKey(), true);
            } else {
                row = this.proxyState.c;
                row.getTable().setString(this.columnInfo.titleColKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.titleColKey);
            } else {
                this.proxyState.c.setString(this.columnInfo.titleColKey, value);
            }
        }
    }

    /**
     * Equal only when both are exactly PageRealmProxy (a subclass fails the getClass test) and
     * match in realm.i.c (null equals null), frozen state, version ID, table name and object key.
     * Column values are never compared, so two rows with equal fields stay unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class<?> otherClass = o.getClass();
            if (PageRealmProxy.class == otherClass) {
                PageRealmProxy other = (PageRealmProxy) o;
                BaseRealm realm = this.proxyState.d;
                BaseRealm otherRealm = other.proxyState.d;
                String path = realm.i.c;
                String otherPath = otherRealm.i.c;
                if (path != null ? !path.equals(otherPath) : otherPath != null) {
                    return false;
                }
                if (realm.isFrozen() != otherRealm.isFrozen()) {
                    return false;
                }
                // The same object key read at different version IDs compares unequal.
                if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) {
                    return false;
                }
                String tableName = this.proxyState.c.getTable().getName();
                String otherTableName = other.proxyState.c.getTable().getName();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                return this.proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
            }
        }
        return false;
    }

    /**
     * Hashes realm.i.c, the table name and the object key, all of which equals also requires to
     * match, so equal proxies hash alike. The key folds its high and low 32 bits. Example: null
     * path and table name with key 5 give 527 * 31 * 31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmPath = this.proxyState.d.i.c;
        String tableName = this.proxyState.c.getTable().getName();
        long objectKey = this.proxyState.c.getObjectKey();
        return ((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31
                + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    /**
     * Returns null when createDate is null; isNull is tested before getDate is called.
     */
    @Override
    public java.util.Date getCreatedAt() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.isNull(this.columnInfo.createDateColKey) ? (java.util.Date)null : this.proxyState.c.getDate(this.columnInfo.createDateColKey);
    }

    /**
     * Same null test for updateDate.
     */
    @Override
    public java.util.Date getUpdatedAt() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.isNull(this.columnInfo.updateDateColKey) ? (java.util.Date)null : this.proxyState.c.getDate(this.columnInfo.updateDateColKey);
    }

    /**
     * Writes updateDate via setDate, with the same branches as the string setters.
     */
    @Override
    public void setUpdatedAt(java.util.Date value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }
            Row row;
            if (value == null) {
                row = this.proxyState.c;
                row.getTable().setNull(this.columnInfo.updateDateColKey, row.getObjectKey(), true);
            } else {
                row = this.proxyState.c;
                row.getTable().setDate(this.columnInfo.updateDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.updateDateColKey);
            } else {
                this.proxyState.c.setDate(this.columnInfo.updateDateColKey, value);
            }
        }
    }

    /**
     * Reads shopifyPageId as a long; no null test, since the column is required.
     */
    @Override
    public long getTimestamp() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getLong(this.columnInfo.shopifyPageIdColKey);
    }

    /**
     * Writes createDate, in the same way as setUpdatedAt.
     */
    @Override
    public void setCreatedAt(java.util.Date value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }
            Row row;
            if (value == null) {
                row = this.proxyState.c;
                row.getTable().setNull(this.columnInfo.createDateColKey, row.getObjectKey(), true);
            } else {
                row = this.proxyState.c;
                row.getTable().setDate(this.columnInfo.createDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.createDateColKey);
            } else {
                this.proxyState.c.setDate(this.columnInfo.createDateColKey, value);
            }
        }
    }

    /**
     * Reads the menuId column.
     */
    @Override
    public java.lang.String getPreview() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.menuIdColKey);
    }

    /**
     * Writes the menuId column that getPreview reads.
     */
    @Override
    public void setPreview(java.lang.String value) {
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }
            Row row;
            if (value == null) {
                row = this.proxyState.c;
                row.getTable().setNull(this.columnInfo.menuIdColKey, row.getObjectKey(), true);
            } else {
                row = this.proxyState.c;
                row.getTable().setString(this.columnInfo.menuIdColKey, row.getObjectKey(), value, true);
            }
        } else {
            this.proxyState.d.checkIfValid();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.menuIdColKey);
            } else {
                this.proxyState.c.setString(this.columnInfo.menuIdColKey, value);
            }
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid is false, so no getter runs on an invalid
     * object. Otherwise each label names a column and the value beside it comes from the getter
     * for that column, so bodyHtml pairs with getTitle and title with getSender; null values print
     * as "null".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = ObjectStrings.startBuilder("Page = proxy[", "{ıd:");
        ObjectStrings.appendAll(builder, this.getKey() != null ? this.getKey() : "null", "}", ",", "{bodyHtml:");
        ObjectStrings.appendAll(builder, this.getTitle() != null ? this.getTitle() : "null", "}", ",", "{createDate:");
        ObjectStrings.appendAll(builder, this.getCreatedAt() != null ? this.getCreatedAt() : "null", "}", ",", "{menuId:");
        ObjectStrings.appendAll(builder, this.getPreview() != null ? this.getPreview() : "null", "}", ",", "{shopifyPageId:");
        // shopifyPageId is a long and never null, so it is appended without the null test.
        builder.append(this.getTimestamp());
        builder.append("}");
        builder.append(",");
        builder.append("{title:");
        ObjectStrings.appendAll(builder, this.getSender() != null ? this.getSender() : "null", "}", ",", "{updateDate:");
        ObjectStrings.appendAll(builder, this.getUpdatedAt() != null ? this.getUpdatedAt() : "null", "}", ",", "{link:");
        ObjectStrings.appendAll(builder, this.getStatus() != null ? this.getStatus() : "null", "}", ",", "{handle:");
        // The last value and closing brackets go to b_2.c, whose result is the returned string.
        return android.support.v4.media.b_2.c(builder, this.getLastMessage() != null ? this.getLastMessage() : "null", "}", "]");
    }

    @Override
    public java.lang.String getKey() {
        this.proxyState.d.checkIfValid();
        return this.proxyState.c.getString(this.columnInfo.idColKey);
    }

    /**
     * Column keys of Page, one per persisted property, resolved by name from the schema; the
     * accessors read them through columnInfo.
     */
    public static final class PageColumnInfo extends ColumnInfo {
        public long idColKey;
        public long bodyHtmlColKey;
        public long createDateColKey;
        public long menuIdColKey;
        public long shopifyPageIdColKey;
        public long titleColKey;
        public long updateDateColKey;
        public long linkColKey;
        public long handleColKey;

        public PageColumnInfo(OsSchemaInfo schemaInfo) {
            // 9 is the column count, equal to the nine addColumnDetails calls here and the nine
            // properties of the static schema.
            super(9, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Page");
            // Each name is the same string used in the static schema, ıd included.
            this.idColKey = this.addColumnDetails("ıd", "ıd", objectSchemaInfo);
            this.bodyHtmlColKey = this.addColumnDetails("bodyHtml", "bodyHtml", objectSchemaInfo);
            this.createDateColKey = this.addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.menuIdColKey = this.addColumnDetails("menuId", "menuId", objectSchemaInfo);
            this.shopifyPageIdColKey = this.addColumnDetails("shopifyPageId", "shopifyPageId", objectSchemaInfo);
            this.titleColKey = this.addColumnDetails("title", "title", objectSchemaInfo);
            this.updateDateColKey = this.addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.linkColKey = this.addColumnDetails("link", "link", objectSchemaInfo);
            this.handleColKey = this.addColumnDetails("handle", "handle", objectSchemaInfo);
        }

        /**
         * Copies all nine keys from src into dst; both must be PageColumnInfo or the casts throw
         * ClassCastException. A new column needs a line here as well.
         */
        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            PageColumnInfo srcInfo = (PageColumnInfo)src;
            PageColumnInfo dstInfo = (PageColumnInfo)dst;
            dstInfo.idColKey = srcInfo.idColKey;
            dstInfo.bodyHtmlColKey = srcInfo.bodyHtmlColKey;
            dstInfo.createDateColKey = srcInfo.createDateColKey;
            dstInfo.menuIdColKey = srcInfo.menuIdColKey;
            dstInfo.shopifyPageIdColKey = srcInfo.shopifyPageIdColKey;
            dstInfo.titleColKey = srcInfo.titleColKey;
            dstInfo.updateDateColKey = srcInfo.updateDateColKey;
            dstInfo.linkColKey = srcInfo.linkColKey;
            dstInfo.handleColKey = srcInfo.handleColKey;
        }
    }

    // The model's own accessors read and write the row through the ones above.

    @Override
    public String y8() {
        return getKey();
    }

    /**
     * Goes to setKey, so it throws unless proxyState.b is set.
     */
    @Override
    public void I4(String value) {
        setKey(value);
    }

    /**
     * c and d reach the bodyHtml column.
     */
    @Override
    public String c() {
        return getTitle();
    }

    @Override
    public void d(String value) {
        setTitle(value);
    }

    /**
     * S and T reach the handle column.
     */
    @Override
    public String S() {
        return getLastMessage();
    }

    @Override
    public void T(String value) {
        setLastMessage(value);
    }

    /**
     * c0 writes link, and J below reads it.
     */
    @Override
    public void c0(String value) {
        setStatus(value);
    }

    /**
     * k1 and Xb reach shopifyPageId.
     */
    @Override
    public long k1() {
        return getTimestamp();
    }

    @Override
    public void Xb(long value) {
        setTimestamp(value);
    }

    /**
     * t writes the title column, which s below reads.
     */
    @Override
    public void t(String value) {
        setSender(value);
    }

    /**
     * i and m reach createDate, j and k updateDate, O and M menuId.
     */
    @Override
    public java.util.Date i() {
        return getCreatedAt();
    }

    @Override
    public void m(java.util.Date value) {
        setCreatedAt(value);
    }

    @Override
    public java.util.Date j() {
        return getUpdatedAt();
    }

    @Override
    public void k(java.util.Date value) {
        setUpdatedAt(value);
    }

    @Override
    public String O() {
        return getPreview();
    }

    @Override
    public void M(String value) {
        setPreview(value);
    }

    @Override
    public String J() {
        return getStatus();
    }

    @Override
    public String s() {
        return getSender();
    }
    /**
     * A page copied into the realm as a row of "Page" (a managed page of this realm stays as it is);
     * with update, the row of the same id is overwritten.
     */
    public static MessageThread copyOrUpdate(Realm realm, PageColumnInfo info, MessageThread object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // An object already tied to a realm with the same i.c string is returned unchanged; a
        // proxy whose Ib().d is null falls through and is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).Ib().d != null
                && ((RealmObjectProxy) object).Ib().d.i.c.equals(realm.i.c)) {
            return object;
        }
        // The cache maps a source object to its proxy, so an object met twice through one cache
        // yields one row and one proxy.
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (MessageThread) cached;
        }
        // The table is looked up by the MessageThread class; the builder collects all nine values,
        // each getter going to the column it reads on a proxy, e.g. getSender into title.
        Table table = realm.p.getTable(MessageThread.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(info.idColKey, object.getKey());
        builder.addString(info.bodyHtmlColKey, object.getTitle());
        builder.addDate(info.createDateColKey, object.getCreatedAt());
        builder.addString(info.menuIdColKey, object.getPreview());
        builder.addInteger(info.shopifyPageIdColKey, object.getTimestamp());
        builder.addString(info.titleColKey, object.getSender());
        builder.addDate(info.updateDateColKey, object.getUpdatedAt());
        builder.addString(info.linkColKey, object.getStatus());
        builder.addString(info.handleColKey, object.getLastMessage());
        // Without update this is always -1, so a new row is created; with update, a null key is
        // matched by findFirstNull and any other by findFirstString on ıd. Example: update true
        // and key "p1" found at object key 7 gives 7, and that row is overwritten.
        long existing = !update ? -1L : object.getKey() == null ? table.findFirstNull(info.idColKey) : table.findFirstString(info.idColKey, object.getKey());
        UncheckedRow row;
        // A found row is overwritten in place by the builder, then fetched by key; otherwise the
        // builder inserts a new row.
        if (existing != -1L) {
            builder.updateExistingTopLevelObject();
            row = table.getUncheckedRow(existing);
        } else {
            row = builder.createNewObject();
        }
        // The constructor reads realm, row and column info from this thread-local context through
        // A7; d set to false makes proxyState.e false.
        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        context.a = realm;
        context.b = row;
        context.c = info;
        context.d = false;
        context.e = Collections.emptyList();
        PageRealmProxy proxy;
        try {
            proxy = new PageRealmProxy();
        } finally {
            context.a();
        }
        // Records the proxy so later lookups of the same source object in this cache reuse it.
        cache.put(object, proxy);
        return proxy;
    }
}
