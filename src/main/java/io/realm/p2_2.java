/*
 * Maps an Article onto a stored row of the "Contact" table and copies Article objects into a
 * Realm. The static block builds the table's schema with seventeen properties, and a_2 resolves
 * each property name to a column key. After A7 has bound a ProxyState to a realm and a row, each
 * getter reads that row and each setter writes it. Setters take one path while the proxy is under
 * construction and another once it is live. copyOrUpdate either overwrites the row that matches
 * the primary key or creates a new row, using a cache so each source object is stored once. equals
 * and hashCode identify a proxy by its realm path, table and object key.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.model.Article;
import app.model.RealmFloatRange;

import java.util.Collections;
import java.util.Date;
import java.util.Map;
import java.util.Set;

public class p2_2 extends Article implements RealmObjectProxy {

    // Schema of the "Contact" table
    public static final OsObjectSchemaInfo objectSchemaInfo;

    static {
        // The 17 here equals the number of add calls that follow. If a property is added or
        // removed, this count and the super(17, true) call in a_2 must change with it.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Contact", false, 17, 0);
        // id is the only property whose first flag is true. setId and copyOrUpdate both treat it
        // as the primary key: it cannot change after creation, and the update lookup matches on
        // it.
        builder.addPersistedProperty("", "id", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "districtID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fax", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "phone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "applicationId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cityId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "countryId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "createDate", RealmFieldType.DATE, false, false, false);
        // location is the only link column. It points at the "Location" table, and getLocation
        // reads it back as a RealmFloatRange, so the two must stay in step.
        builder.addPersistedLinkProperty("", "location", RealmFieldType.OBJECT, "Location");
        builder.addPersistedProperty("", "updateDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("", "active", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "districtName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "cityName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "countryName", RealmFieldType.STRING, false, false, false);
        objectSchemaInfo = builder.build();
    }

    /**
     * Holds one column key per persisted property. The accessors and copyOrUpdate use these keys
     * instead of names, so the field order does not matter, but each field must be filled by the
     * constructor.
     */
    public static final class a_2 extends ColumnInfo {
        public long id;
        public long address;
        public long districtID;
        public long email;
        public long fax;
        public long phone;
        public long title;
        public long applicationId;
        public long cityId;
        public long countryId;
        public long createDate;
        public long location;
        public long updateDate;
        public long active;
        public long districtName;
        public long cityName;
        public long countryName;

        /**
         * Looks up the "Contact" schema in the given schema info and resolves each property by
         * name. The key for each property is returned by addColumnDetails and stored in the field
         * of the same name. The 17 passed to super matches the seventeen fields filled below.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(17, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Contact");
            this.id = addColumnDetails("id", "id", objectSchemaInfo);
            this.address = addColumnDetails("address", "address", objectSchemaInfo);
            this.districtID = addColumnDetails("districtID", "districtID", objectSchemaInfo);
            this.email = addColumnDetails("email", "email", objectSchemaInfo);
            this.fax = addColumnDetails("fax", "fax", objectSchemaInfo);
            this.phone = addColumnDetails("phone", "phone", objectSchemaInfo);
            this.title = addColumnDetails("title", "title", objectSchemaInfo);
            this.applicationId = addColumnDetails("applicationId", "applicationId", objectSchemaInfo);
            this.cityId = addColumnDetails("cityId", "cityId", objectSchemaInfo);
            this.countryId = addColumnDetails("countryId", "countryId", objectSchemaInfo);
            this.createDate = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.location = addColumnDetails("location", "location", objectSchemaInfo);
            this.updateDate = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.active = addColumnDetails("active", "active", objectSchemaInfo);
            this.districtName = addColumnDetails("districtName", "districtName", objectSchemaInfo);
            this.cityName = addColumnDetails("cityName", "cityName", objectSchemaInfo);
            this.countryName = addColumnDetails("countryName", "countryName", objectSchemaInfo);
        }

        /**
         * Overwrites every key in the destination with the source's key. Both arguments must
         * really be a_2 instances, or the casts throw ClassCastException before anything is
         * copied.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.id = src.id;
            dst.address = src.address;
            dst.districtID = src.districtID;
            dst.email = src.email;
            dst.fax = src.fax;
            dst.phone = src.phone;
            dst.title = src.title;
            dst.applicationId = src.applicationId;
            dst.cityId = src.cityId;
            dst.countryId = src.countryId;
            dst.createDate = src.createDate;
            dst.location = src.location;
            dst.updateDate = src.updateDate;
            dst.active = src.active;
            dst.districtName = src.districtName;
            dst.cityName = src.cityName;
            dst.countryName = src.countryName;
        }
    }

    /**
     * Both fields stay null until A7 runs. Every getter and setter dereferences them, so the
     * accessors need A7 to have run first.
     */
    public a_2 columnInfo;
    public ProxyState<Article> proxyState;

    public p2_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, default-value flag and excluded-field list taken from
     * the context that BaseRealm.o.get() returns. A second call returns at once because proxyState
     * is already set, so the binding is made once per instance. copyOrUpdate sets that context
     * right before it constructs a proxy, so the binding has to happen while the context is still
     * set.
     */
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<Article>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String getId() {
        // The realm is validated before every read, so reading through a proxy whose realm is no
        // longer valid fails here instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.id);
    }

    @Override
    public void setId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String getAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.address);
    }

    /**
     * Writes differently depending on whether the proxy is under construction. During construction
     * the write goes through the Table with a trailing true argument, and is skipped entirely when
     * the context does not accept default values. After construction it goes through the Row,
     * after a realm validity check.
     */
    @Override
    public void setAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null value is stored as a null column rather than passed to setString, so the
            // column must allow nulls; address was declared with a false first flag like the other
            // non-key strings.
            if (value == null) {
                row.getTable().setNull(columnInfo.address, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.address, row.getObjectKey(), value, true);
            }
            return;
        }

        // This is the normal path for a live object. It is the only path that validates the realm
        // before writing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.address);
        } else {
            proxyState.getRow$realm().setString(columnInfo.address, value);
        }
    }

    @Override
    public String getDistrictID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.districtID);
    }

    @Override
    public void setDistrictID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.districtID, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.districtID, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.districtID);
        } else {
            proxyState.getRow$realm().setString(columnInfo.districtID, value);
        }
    }

    @Override
    public String getEmail() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.email);
    }

    @Override
    public void setEmail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.email, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.email, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.email);
        } else {
            proxyState.getRow$realm().setString(columnInfo.email, value);
        }
    }

    @Override
    public String getFax() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fax);
    }

    @Override
    public void setFax(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fax, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.fax, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fax);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fax, value);
        }
    }

    @Override
    public String getPhone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.phone);
    }

    @Override
    public void setPhone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.phone, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.phone, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.phone);
        } else {
            proxyState.getRow$realm().setString(columnInfo.phone, value);
        }
    }

    @Override
    public String getTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.title);
    }

    @Override
    public void setTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.title, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.title, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.title);
        } else {
            proxyState.getRow$realm().setString(columnInfo.title, value);
        }
    }

    @Override
    public String getApplicationId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.applicationId);
    }

    @Override
    public void setApplicationId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applicationId, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.applicationId, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.applicationId);
        } else {
            proxyState.getRow$realm().setString(columnInfo.applicationId, value);
        }
    }

    @Override
    public String getCityId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityId);
    }

    @Override
    public void setCityId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityId, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.cityId, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityId);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cityId, value);
        }
    }

    @Override
    public String getCountryId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countryId);
    }

    @Override
    public void setCountryId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryId, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.countryId, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countryId);
        } else {
            proxyState.getRow$realm().setString(columnInfo.countryId, value);
        }
    }

    @Override
    public Date getCreateDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check comes first so that a null column yields null instead of a Date; getDate
        // is reached only when a value is stored.
        if (proxyState.getRow$realm().isNull(columnInfo.createDate)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.createDate);
    }

    @Override
    public void setCreateDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createDate, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.createDate, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createDate);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.createDate, value);
        }
    }

    @Override
    public RealmFloatRange getLocation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.location)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RealmFloatRange.class, proxyState.getRow$realm().getLink(columnInfo.location), false, Collections.<String>emptyList());
    }

    @Override
    public void setLocation(RealmFloatRange value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("location")) {
                return;
            }
            if (value != null) {
                // Only a RealmObjectProxy has a row to link to. Any other value is first copied in
                // with copyToRealm, and the returned managed copy replaces it, so the cast below
                // can succeed.
                boolean isManaged = value instanceof RealmObjectProxy;
                if (!isManaged) {
                    value = (RealmFloatRange) ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link instead of pointing it at a row.
                row.nullifyLink(columnInfo.location);
            } else {
                proxyState.checkValidObject(value);
                // The link target is the object key of the value's own row, reached through its
                // ProxyState returned by Ib. The trailing true marks this as a construction-time
                // write, as in the other setters.
                row.getTable().setLink(columnInfo.location, row.getObjectKey(), ((RealmObjectProxy) value).Ib().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // On a live object there is no copyToRealm step. The value is only handed to
        // checkValidObject, then cast to RealmObjectProxy to read its row key.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.location);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.location, ((RealmObjectProxy) value).Ib().getRow$realm().getObjectKey());
    }

    @Override
    public Date getUpdateDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.updateDate)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.updateDate);
    }

    @Override
    public void setUpdateDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateDate, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.updateDate, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updateDate);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.updateDate, value);
        }
    }

    @Override
    public Boolean getActive() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so a stored null becomes a null Boolean instead of false.
        if (proxyState.getRow$realm().isNull(columnInfo.active)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.active);
    }

    @Override
    public void setActive(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.active, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.active, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.active);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.active, value);
        }
    }

    @Override
    public String getDistrictName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.districtName);
    }

    @Override
    public void setDistrictName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.districtName, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.districtName, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.districtName);
        } else {
            proxyState.getRow$realm().setString(columnInfo.districtName, value);
        }
    }

    @Override
    public String getCityName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityName);
    }

    @Override
    public void setCityName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityName, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.cityName, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityName);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cityName, value);
        }
    }

    @Override
    public String getCountryName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countryName);
    }

    @Override
    public void setCountryName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryName, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.countryName, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countryName);
        } else {
            proxyState.getRow$realm().setString(columnInfo.countryName, value);
        }
    }

    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    @SuppressWarnings("cast")
    public static Article copyOrUpdate(Realm realm, a_2 columnInfo, Article object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only managed objects that are not frozen and have a realm take this shortcut. Unmanaged
        // or frozen objects always fall through to a copy.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).Ib().getRealm$realm() != null) {
            BaseRealm otherRealm = ((RealmObjectProxy) object).Ib().getRealm$realm();
            // Objects whose realm has a different h value than the target realm are rejected with
            // an IllegalArgumentException instead of being copied.
            if (otherRealm.h != realm.h) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the object already lives in this realm, so it is returned as it is
            // and nothing is written.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // A hit here means this source object was already copied earlier in the same operation,
        // for example when reached again through a link, so its proxy is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Article) cachedRealmObject;
        }

        Article realmObject = null;
        boolean canUpdate = update;
        // The update path looks for an existing row by primary key. A null id is matched with
        // findFirstNull, and any other id with findFirstString. On NO_MATCH, canUpdate turns false
        // and the object is created instead.
        if (canUpdate) {
            Table table = realm.getTable(Article.class);
            long pkColumnKey = columnInfo.id;
            String value = object.getId();
            long objKey = Table.NO_MATCH;
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The context must be set before the proxy is constructed so that A7 can bind
                    // the proxy to the found row. The finally block calls a() on the context even
                    // if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new p2_2();
                    // The proxy is cached before its columns are written, so a nested copy that
                    // reaches the same object finds this proxy instead of looking up the row
                    // again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Every column is written from the source object, including nulls, so the existing row
        // ends up matching the source field by field rather than merged with it.
        if (canUpdate) {
            // Overwrite every column of the existing row
            Table table = realm.getTable(Article.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.id, object.getId());
            builder.addString(columnInfo.address, object.getAddress());
            builder.addString(columnInfo.districtID, object.getDistrictID());
            builder.addString(columnInfo.email, object.getEmail());
            builder.addString(columnInfo.fax, object.getFax());
            builder.addString(columnInfo.phone, object.getPhone());
            builder.addString(columnInfo.title, object.getTitle());
            builder.addString(columnInfo.applicationId, object.getApplicationId());
            builder.addString(columnInfo.cityId, object.getCityId());
            builder.addString(columnInfo.countryId, object.getCountryId());
            builder.addDate(columnInfo.createDate, object.getCreateDate());

            // A null source link is written as an explicit null. A cached target is linked
            // directly. Otherwise the RealmFloatRange is copied first through j4_2.copyOrUpdate,
            // always with update set to true on this path.
            RealmFloatRange locationObj = object.getLocation();
            if (locationObj == null) {
                builder.addNull(columnInfo.location);
            } else {
                RealmFloatRange cachelocation = (RealmFloatRange) cache.get(locationObj);
                if (cachelocation != null) {
                    builder.addObject(columnInfo.location, cachelocation);
                } else {
                    builder.addObject(columnInfo.location, j4_2.copyOrUpdate(realm, (j4_2.a_2) realm.getSchema().getColumnInfo(RealmFloatRange.class), locationObj, true, cache, flags));
                }
            }
            builder.addDate(columnInfo.updateDate, object.getUpdateDate());
            builder.addBoolean(columnInfo.active, object.getActive());
            builder.addString(columnInfo.districtName, object.getDistrictName());
            builder.addString(columnInfo.cityName, object.getCityName());
            builder.addString(columnInfo.countryName, object.getCountryName());
            // Applies the collected values to the existing object. The create path calls
            // createNewObject instead.
            builder.updateExistingTopLevelObject();
        } else {
            // The cache is checked again because the update path may have fallen through after a
            // miss. A proxy cached since the first check is returned without creating a row.
            RealmObjectProxy proxy = cache.get(object);
            if (proxy != null) {
                realmObject = (Article) proxy;
            } else {
                Table table = realm.getTable(Article.class);
                // The new row is built from every scalar column, but not location. The link is set
                // only after the proxy exists, through setLocation.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.id, object.getId());
                builder.addString(columnInfo.address, object.getAddress());
                builder.addString(columnInfo.districtID, object.getDistrictID());
                builder.addString(columnInfo.email, object.getEmail());
                builder.addString(columnInfo.fax, object.getFax());
                builder.addString(columnInfo.phone, object.getPhone());
                builder.addString(columnInfo.title, object.getTitle());
                builder.addString(columnInfo.applicationId, object.getApplicationId());
                builder.addString(columnInfo.cityId, object.getCityId());
                builder.addString(columnInfo.countryId, object.getCountryId());
                builder.addDate(columnInfo.createDate, object.getCreateDate());
                builder.addDate(columnInfo.updateDate, object.getUpdateDate());
                builder.addBoolean(columnInfo.active, object.getActive());
                builder.addString(columnInfo.districtName, object.getDistrictName());
                builder.addString(columnInfo.cityName, object.getCityName());
                builder.addString(columnInfo.countryName, object.getCountryName());
                UncheckedRow row = builder.createNewObject();

                // The context is filled with the new row and this table's column info from the
                // schema just long enough to construct the proxy, then cleared so later
                // constructions do not reuse it.
                BaseRealm.RealmObjectContext newObjectContext = BaseRealm.o.get();
                newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(Article.class), false, Collections.<String>emptyList());
                p2_2 realmObjectCopy = new p2_2();
                realmObject = realmObjectCopy;
                newObjectContext.clear();
                // Cached before the link is copied, so if the linked graph leads back to this
                // source object, the nested copy returns this proxy instead of creating a second
                // row.
                cache.put(object, realmObjectCopy);

                // The link is resolved through the same three cases as the update path. Here the
                // caller's update flag is passed on to j4_2.copyOrUpdate instead of a fixed true.
                RealmFloatRange locationObj = object.getLocation();
                if (locationObj == null) {
                    realmObjectCopy.setLocation(null);
                } else {
                    RealmFloatRange cachelocation = (RealmFloatRange) cache.get(locationObj);
                    if (cachelocation != null) {
                        realmObjectCopy.setLocation(cachelocation);
                    } else {
                        realmObjectCopy.setLocation(j4_2.copyOrUpdate(realm, (j4_2.a_2) realm.getSchema().getColumnInfo(RealmFloatRange.class), locationObj, update, cache, flags));
                    }
                }
            }
        }
        // Null is never returned: each branch above either returns early or assigns realmObject.
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Contact = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId() != null ? getId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(getAddress() != null ? getAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{districtID:");
        stringBuilder.append(getDistrictID() != null ? getDistrictID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(getEmail() != null ? getEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fax:");
        stringBuilder.append(getFax() != null ? getFax() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{phone:");
        stringBuilder.append(getPhone() != null ? getPhone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applicationId:");
        stringBuilder.append(getApplicationId() != null ? getApplicationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityId:");
        stringBuilder.append(getCityId() != null ? getCityId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryId:");
        stringBuilder.append(getCountryId() != null ? getCountryId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDate:");
        stringBuilder.append(getCreateDate() != null ? getCreateDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{location:");
        stringBuilder.append(getLocation() != null ? "Location" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(getUpdateDate() != null ? getUpdateDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(getActive() != null ? getActive() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{districtName:");
        stringBuilder.append(getDistrictName() != null ? getDistrictName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cityName:");
        stringBuilder.append(getCityName() != null ? getCityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryName:");
        stringBuilder.append(getCountryName() != null ? getCountryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        p2_2 aContact = (p2_2)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aContact.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // A null path on one side matches only a null path on the other.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Because the version must match, the same row seen through realms at different versions
        // compares unequal.
        if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().r();
        String otherTableName = aContact.proxyState.getRow$realm().getTable().r();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // This is the final test: equal realm data and table, but a different object key, still
        // gives false.
        if (proxyState.getRow$realm().getObjectKey() != aContact.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().r();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starting at 17: for a null path and null table string the result so far is 31 * (31 * 17
        // + 0) + 0 = 16337, to which the key term is then added.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR-ing its high half into its low half. For key 5
        // the term is 5. For key 2^32 + 3 it is (2^32 + 3) ^ 1 = 2^32 + 2, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

}
