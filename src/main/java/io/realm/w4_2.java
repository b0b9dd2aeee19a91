/*
 * Backs a UserProfile with one row of the "PaymentOption" table, so that most of its accessors
 * read or write a column instead of a Java field. The nested column-info class looks up the ten
 * column keys once from the schema. A7 binds the proxy to a realm, a row and that column info,
 * taking them from the thread-local context in BaseRealm.o. Fe fills that context just before it
 * builds each proxy and calls a() on it right after. Fe copies or updates a plain object into a
 * realm, and Ge copies a managed object back into a new unmanaged UserProfile.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.model.UserProfile;

/**
 * Holds q (column keys) and r (proxy state). Both stay null until A7 has run, and every accessor
 * below dereferences them, so A7 must bind the proxy before any getter or setter is called.
 */
public class w4_2 extends UserProfile
        implements RealmObjectProxy {

    // Column keys of the "PaymentOption" table
    public static final class a_2 extends ColumnInfo {
        /**
         * The ten keys follow the static schema order: e is paymentOptionId, f bgColor, g channel,
         * h express, i icon, j inverse, k name, l sequence, m showIcon and n showName.
         */
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;
        public long m;
        public long n;

        public a_2(OsSchemaInfo schemaInfo) {
            // 10 is the number of column keys this class fills in.
            super(10, true);
            // Uses the same table name that the static block registers and that toString prints.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("PaymentOption");
            this.e = a("paymentOptionId", "paymentOptionId", objectSchemaInfo);
            this.f = a("bgColor", "bgColor", objectSchemaInfo);
            this.g = a("channel", "channel", objectSchemaInfo);
            this.h = a("express", "express", objectSchemaInfo);
            this.i = a("icon", "icon", objectSchemaInfo);
            this.j = a("inverse", "inverse", objectSchemaInfo);
            this.k = a("name", "name", objectSchemaInfo);
            this.l = a("sequence", "sequence", objectSchemaInfo);
            this.m = a("showIcon", "showIcon", objectSchemaInfo);
            this.n = a("showName", "showName", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final w4_2.a_2 srcInfo = (w4_2.a_2) src;
            final w4_2.a_2 dstInfo = (w4_2.a_2) dst;
            dstInfo.e = srcInfo.e;
            dstInfo.f = srcInfo.f;
            dstInfo.g = srcInfo.g;
            dstInfo.h = srcInfo.h;
            dstInfo.i = srcInfo.i;
            dstInfo.j = srcInfo.j;
            dstInfo.k = srcInfo.k;
            dstInfo.l = srcInfo.l;
            dstInfo.m = srcInfo.m;
            dstInfo.n = srcInfo.n;
        }
    }

    /**
     * Built once in the static block and shared by every instance.
     */
    public static final OsObjectSchemaInfo s;
    /**
     * Taken from context.c in A7, which Fe fills with either its columnInfo argument or the info
     * read from the schema.
     */
    public w4_2.a_2 q;
    /**
     * A7 fills it from the context Fe prepares. r.d is the realm, r.c is the row, r.e is the
     * context's d flag (always false from Fe) and r.f is the excluded-field list (always empty
     * from Fe).
     */
    public ProxyState<UserProfile> r;

    static {
        // Declares the columns in the same order a_2 reads them: five strings, four booleans and
        // the integer sequence. Only paymentOptionId passes true in the first flag position; every
        // other column passes false for all three flags.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PaymentOption", false, 10, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.b("", "paymentOptionId", stringType, true, false, false);
        builder.b("", "bgColor", stringType, false, false, false);
        builder.b("", "channel", stringType, false, false, false);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        builder.b("", "express", booleanType, false, false, false);
        builder.b("", "icon", stringType, false, false, false);
        builder.b("", "inverse", booleanType, false, false, false);
        builder.b("", "name", stringType, false, false, false);
        builder.b("", "sequence", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "showIcon", booleanType, false, false, false);
        builder.b("", "showName", booleanType, false, false, false);
        s = builder.d();
    }

    public w4_2() {
        r.b();
    }

    /**
     * Binds this proxy from the thread-local context in BaseRealm.o, so the caller must fill
     * that context before constructing the proxy. context.a becomes r.d, context.b becomes r.c,
     * context.c becomes q, context.d becomes r.e and context.e becomes r.f. Once r is set, later
     * calls return at once and keep the first binding.
     */
    @Override
    public void A7() {
        if (r != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.o.get();
        q = (w4_2.a_2) context.c;
        r = new ProxyState<UserProfile>(this);
        r.d = context.a;
        r.c = context.b;
        r.e = context.d;
        r.f = context.e;
    }

    @Override
    public ProxyState<?> Ib() {
        // Returns null until A7 has run. Fe and Ge read this state's d field to reach the object's
        // realm.
        return r;
    }





    /**
     * The column read here is q.e, which a_2 bound to "paymentOptionId". r.d.g() is called on the
     * realm before every read in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String getLabel() {
        r.d.g();
        return (java.lang.String) r.c.getString(q.e);
    }

    @Override
    public void setLabel(String value) {
        // The value argument is never stored. When r.b is true the call returns silently;
        // otherwise the result of android.support.v4.media.a_2.a, built from the realm and the
        // message, is thrown. In this file the key column is written only through the builder in
        // Fe.
        if (r.b) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields can only be set while the object is under construction
        throw android.support.v4.media.a_2.a(r.d, "Primary key field 'paymentOptionId' cannot be changed after object was created.");
    }


    @Override
    @SuppressWarnings("cast")
    public String getTag() {
        r.d.g();
        // Reads the "bgColor" column.
        return (java.lang.String) r.c.getString(q.f);
    }

    @Override
    public void setTag(String value) {
        if (r.b) {
            if (!r.e) {
                return;
            }
            final Row row = r.c;
            if (value == null) {
                row.getTable().I(q.f, row.getObjectKey(), true);
                return;
            }
            row.getTable().J(q.f, row.getObjectKey(), value, true);
            return;
        }

        // When r.b is false, r.d.g() runs first and the row is updated directly, with setNull
        // standing in for a null value.
        r.d.g();
        if (value == null) {
            r.c.setNull(q.f);
            return;
        }
        r.c.setString(q.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getUrl() {
        r.d.g();
        return (java.lang.String) r.c.getString(q.g);
    }

    /**
     * Same two-path write as setTag, applied to the "channel" column q.g.
     */
    @Override
    public void setUrl(String value) {
        if (r.b) {
            if (!r.e) {
                return;
            }
            final Row row = r.c;
            if (value == null) {
                row.getTable().I(q.g, row.getObjectKey(), true);
                return;
            }
            row.getTable().J(q.g, row.getObjectKey(), value, true);
            return;
        }

        r.d.g();
        if (value == null) {
            r.c.setNull(q.g);
            return;
        }
        r.c.setString(q.g, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean isEnabled() {
        r.d.g();
        // The null check comes first, so a null cell yields null instead of a call to getBoolean.
        // A non-null cell is autoboxed to Boolean.
        if (r.c.isNull(q.h)) {
            return null;
        }
        return (boolean) r.c.getBoolean(q.h);
    }

    @Override
    public void setEnabled(Boolean value) {
        // Boolean columns use D on the table path, where string columns use J.
        if (r.b) {
            if (!r.e) {
                return;
            }
            final Row row = r.c;
            if (value == null) {
                row.getTable().I(q.h, row.getObjectKey(), true);
                return;
            }
            row.getTable().D(q.h, row.getObjectKey(), value, true);
            return;
        }

        r.d.g();
        if (value == null) {
            r.c.setNull(q.h);
            return;
        }
        // Null has already returned above, so the unboxing here never sees a null value.
        r.c.setBoolean(q.h, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getCode() {
        r.d.g();
        // Reads the "icon" column.
        return (java.lang.String) r.c.getString(q.i);
    }

    @Override
    public void setCode(String value) {
        if (r.b) {
            if (!r.e) {
                return;
            }
            final Row row = r.c;
            if (value == null) {
                row.getTable().I(q.i, row.getObjectKey(), true);
                return;
            }
            row.getTable().J(q.i, row.getObjectKey(), value, true);
            return;
        }

        r.d.g();
        if (value == null) {
            r.c.setNull(q.i);
            return;
        }
        r.c.setString(q.i, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean isActive() {
        r.d.g();
        // Reads the "inverse" column.
        if (r.c.isNull(q.j)) {
            return null;
        }
        return (boolean) r.c.getBoolean(q.j);
    }

    @Override
    public void setActive(Boolean value) {
        if (r.b) {
            if (!r.e) {
                return;
            }
            final Row row = r.c;
            if (value == null) {
                row.getTable().I(q.j, row.getObjectKey(), true);
                return;
            }
            row.getTable().D(q.j, row.getObjectKey(), value, true);
            return;
        }

        r.d.g();
        if (value == null) {
            r.c.setNull(q.j);
            return;
        }
        r.c.setBoolean(q.j, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String getNote() {
        r.d.g();
        // Reads the "name" column.
        return (java.lang.String) r.c.getString(q.k);
    }

    @Override
    public void setNote(String value) {
        if (r.b) {
            if (!r.e) {
                return;
            }
            final Row row = r.c;
            if (value == null) {
                row.getTable().I(q.k, row.getObjectKey(), true);
                return;
            }
            row.getTable().J(q.k, row.getObjectKey(), value, true);
            return;
        }

        r.d.g();
        if (value == null) {
            r.c.setNull(q.k);
            return;
        }
        r.c.setString(q.k, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer getSequence() {
        r.d.g();
        // The stored long is narrowed to int, so only its low 32 bits survive. For example,
        // 4294967301 (2^32 + 5) reads back as 5.
        if (r.c.isNull(q.l)) {
            return null;
        }
        return (int) r.c.getLong(q.l);
    }

    @Override
    public void setSequence(Integer value) {
        if (r.b) {
            if (!r.e) {
                return;
            }
            final Row row = r.c;
            if (value == null) {
                row.getTable().I(q.l, row.getObjectKey(), true);
                return;
            }
            // The Integer is widened to long, which loses nothing, and passed to H, the table-path
            // writer for integer columns.
            row.getTable().H(q.l, row.getObjectKey(), (long) value, true);
            return;
        }

        r.d.g();
        if (value == null) {
            r.c.setNull(q.l);
            return;
        }
        r.c.setLong(q.l, (long) value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean isLocked() {
        r.d.g();
        // Reads the "showIcon" column.
        if (r.c.isNull(q.m)) {
            return null;
        }
        return (boolean) r.c.getBoolean(q.m);
    }

    @Override
    public void setLocked(Boolean value) {
        if (r.b) {
            if (!r.e) {
                return;
            }
            final Row row = r.c;
            if (value == null) {
                row.getTable().I(q.m, row.getObjectKey(), true);
                return;
            }
            row.getTable().D(q.m, row.getObjectKey(), value, true);
            return;
        }

        r.d.g();
        if (value == null) {
            r.c.setNull(q.m);
            return;
        }
        r.c.setBoolean(q.m, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean isVisible() {
        r.d.g();
        // Reads the "showName" column.
        if (r.c.isNull(q.n)) {
            return null;
        }
        return (boolean) r.c.getBoolean(q.n);
    }

    @Override
    public void setVisible(Boolean value) {
        if (r.b) {
            if (!r.e) {
                return;
            }
            final Row row = r.c;
            if (value == null) {
                row.getTable().I(q.n, row.getObjectKey(), true);
                return;
            }
            row.getTable().D(q.n, row.getObjectKey(), value, true);
            return;
        }

        r.d.g();
        if (value == null) {
            r.c.setNull(q.n);
            return;
        }
        r.c.setBoolean(q.n, value);
    }



    /**
     * Returns a realm-backed UserProfile for object. Objects already in a matching realm come back
     * unchanged. A source already in the cache returns its proxy, so the same object reached twice
     * becomes a row only once. With update set, an existing row with the same key is overwritten.
     * Every other source gets a new row.
     */
    public static UserProfile Fe(Realm realm, w4_2.a_2 columnInfo, UserProfile object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Applies only to a proxy whose state has a realm and for which RealmObject.De returns
        // false. If the two realms' h values differ, IllegalArgumentException is thrown. If their
        // i.c strings are equal, the same object is returned without copying.
        if (object instanceof RealmObjectProxy
                && !RealmObject.De(object)
                && ((RealmObjectProxy) object).Ib().d != null) {
            final BaseRealm realm2 = ((RealmObjectProxy) object).Ib().d;
            if (realm2.h != realm.h) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
            }
            if (realm2.i.c.equals(realm.i.c)) {
                return object;
            }
        }
        ThreadLocal localContext = BaseRealm.o;
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) localContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserProfile) cachedRealmObject;
        }

        UserProfile realmObject = null;
        boolean canUpdate = update;
        // Looks up the row by key. A null label uses table.i and any other label uses table.j. A
        // result of -1 means there is no such row, which sets canUpdate to false and turns the
        // call into a plain insert.
        if (canUpdate) {
            Table table = realm.p.g(UserProfile.class);
            long pkColumnKey = columnInfo.e;
            long rowIndex;
            String primaryKeyValue = object.getLabel();
            if (primaryKeyValue == null) {
                rowIndex = table.i(pkColumnKey);
            } else {
                rowIndex = table.j(pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.t(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    // A7 reads these same fields from BaseRealm.o, so they are filled before the
                    // proxy is created. The finally block calls objectContext.a() even if
                    // construction throws.
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new w4_2();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Writes all ten source values into a builder for the table: strings through L, booleans
        // through c and sequence through n, each keyed by its column key. It then calls T.
        if (canUpdate) {
            // Overwrite the existing row with the values of the given object
            Table table = realm.p.g(UserProfile.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.L(columnInfo.e, object.getLabel());
            builder.L(columnInfo.f, object.getTag());
            builder.L(columnInfo.g, object.getUrl());
            builder.c(columnInfo.h, object.isEnabled());
            builder.L(columnInfo.i, object.getCode());
            builder.c(columnInfo.j, object.isActive());
            builder.L(columnInfo.k, object.getNote());
            builder.n(columnInfo.l, object.getSequence());
            builder.c(columnInfo.m, object.isLocked());
            builder.c(columnInfo.n, object.isVisible());

            builder.T();
        } else {
            // Insert path. builder.O() creates the row from the same ten values, and the new proxy
            // is bound to that row.
            RealmObjectProxy cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (UserProfile) cachedCopy;
            } else {
                Table table = realm.p.g(UserProfile.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.L(columnInfo.e, object.getLabel());
                builder.L(columnInfo.f, object.getTag());
                builder.L(columnInfo.g, object.getUrl());
                builder.c(columnInfo.h, object.isEnabled());
                builder.L(columnInfo.i, object.getCode());
                builder.c(columnInfo.j, object.isActive());
                builder.L(columnInfo.k, object.getNote());
                builder.n(columnInfo.l, object.getSequence());
                builder.c(columnInfo.m, object.isLocked());
                builder.c(columnInfo.n, object.isVisible());


                // Create the underlying object and cache it
                UncheckedRow row = builder.O();
                final BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) localContext.get();
                RealmSchema schema = realm.p;
                schema.a();
                // This column info comes from schema.g after schema.a(), not from the columnInfo
                // argument.
                ColumnInfo columnInfoExisting = schema.g.a(UserProfile.class);
                List<String> excludeFields = Collections.emptyList();
                copyContext.a = realm;
                copyContext.b = row;
                copyContext.c = columnInfoExisting;
                copyContext.d = false;
                copyContext.e = excludeFields;
                realmObject = new w4_2();
                copyContext.a();
                // Cached after construction, so a later lookup of the same source object returns
                // this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Copies a managed object into a new plain UserProfile, with depth limits. It returns null
     * when realmObject is null or currentDepth exceeds maxDepth, for example currentDepth 3 with
     * maxDepth 2. realmObject must be a RealmObjectProxy, or the cast below throws
     * ClassCastException.
     */
    public static UserProfile Ge(UserProfile realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Each cache entry stores the depth (a) and the copy (b). A copy cached at depth 1 is
        // returned as is for calls at depth 1 or 2. A call at depth 0 reuses that same copy,
        // records depth 0 and refills its fields.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserProfile unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserProfile();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (UserProfile) cachedObject.b;
            }
            unmanagedObject = (UserProfile) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        final Realm realm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;
            // Every field goes through the proxy's getters, so null Boolean and Integer values
            // carry over as null.
            unmanagedObject.setLabel(realmObject.getLabel());
            unmanagedObject.setTag(realmObject.getTag());
            unmanagedObject.setUrl(realmObject.getUrl());
            unmanagedObject.setEnabled(realmObject.isEnabled());
            unmanagedObject.setCode(realmObject.getCode());
            unmanagedObject.setActive(realmObject.isActive());
            unmanagedObject.setNote(realmObject.getNote());
            unmanagedObject.setSequence(realmObject.getSequence());
            unmanagedObject.setLocked(realmObject.isLocked());
            unmanagedObject.setVisible(realmObject.isVisible());

        return unmanagedObject;
    }


    /**
     * When RealmObject.Ee(this) is false, no getter runs and "Invalid object" is returned. Labels are
     * column names, not getter names, for example "PaymentOption =
     * proxy[{paymentOptionId:p1},{bgColor:null},...]". Null fields are written as "null".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.Ee(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PaymentOption = proxy[");
        stringBuilder.append("{paymentOptionId:");
        // Each getter runs twice here, once for the null test and once for the appended value.
        stringBuilder.append(getLabel() != null ? getLabel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bgColor:");
        stringBuilder.append(getTag() != null ? getTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channel:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{express:");
        stringBuilder.append(isEnabled() != null ? isEnabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(getCode() != null ? getCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inverse:");
        stringBuilder.append(isActive() != null ? isActive() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getNote() != null ? getNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sequence:");
        stringBuilder.append(getSequence() != null ? getSequence() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showIcon:");
        stringBuilder.append(isLocked() != null ? isLocked() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showName:");
        stringBuilder.append(isVisible() != null ? (Object) isVisible() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }



    // The model's own accessors read and write the row through the ones above.

    @Override
    public String Yd() {
        // Yd and Ec reach the paymentOptionId column, so Ec follows setLabel's rules and never
        // stores its value.
        return getLabel();
    }

    @Override
    public void Ec(String value) {
        setLabel(value);
    }

    @Override
    public String w7() {
        // w7 and G1 reach the bgColor column.
        return getTag();
    }

    @Override
    public void G1(String value) {
        setTag(value);
    }

    @Override
    public String je() {
        return getUrl();
    }

    @Override
    public void ja(String value) {
        setUrl(value);
    }

    @Override
    public Boolean Q4() {
        // Q4 and M5 reach the express column.
        return isEnabled();
    }

    @Override
    public void M5(Boolean value) {
        setEnabled(value);
    }

    @Override
    public String Z0() {
        return getCode();
    }

    @Override
    public void q1(String value) {
        setCode(value);
    }

    @Override
    public Boolean H4() {
        // H4 and l6 reach the inverse column.
        return isActive();
    }

    @Override
    public void l6(Boolean value) {
        setActive(value);
    }

    @Override
    public String h() {
        return getNote();
    }

    @Override
    public void e(String value) {
        setNote(value);
    }

    @Override
    public Integer A() {
        // A and B reach the sequence column, so A narrows to int exactly as getSequence does.
        return getSequence();
    }

    @Override
    public void B(Integer value) {
        setSequence(value);
    }

    @Override
    public Boolean U7() {
        return isLocked();
    }

    @Override
    public void w1(Boolean value) {
        setLocked(value);
    }

    @Override
    public Boolean Ja() {
        // Ja and me reach the showName column.
        return isVisible();
    }

    @Override
    public void me(Boolean value) {
        setVisible(value);
    }
}
