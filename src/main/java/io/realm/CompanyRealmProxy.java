/*
 * Maps the Product model onto rows of the "Company" table, where each getter and setter reads or
 * writes one column of the row held in proxyState by the column key that CompanyColumnInfo
 * resolved from the schema. A proxy gets its realm, row, column info, flag and excluded-field list
 * from A7, which reads them from the thread's BaseRealm.o context. copyOrUpdate fills that context
 * before it constructs a proxy. It copies a plain Product into the realm by overwriting the row
 * with the same id or creating a new row, and recurses into the linked KeyValuePair and
 * CustomerAddress objects through one shared cache map. The short-named methods at the end forward
 * the model's own accessors to the named ones.
 */
package io.realm;

import app.model.CustomerAddress;
import app.model.KeyValuePair;
import app.model.Product;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

/**
 * Subclasses Product so a Company row can be handed out wherever a Product is expected, with every
 * accessor overridden to go to the row.
 */
@SuppressWarnings("all")
public class CompanyRealmProxy extends Product
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the ten Company properties, resolved by name once so that
     * accessors address columns by key.
     */
    public static final class CompanyColumnInfo extends ColumnInfo {
        public long idIndex;
        public long applicationIdIndex;
        public long titleIndex;
        public long createDateIndex;
        public long updateDateIndex;
        public long descriptionsIndex;
        public long documentsIndex;
        public long imagesIndex;
        public long logoIndex;
        public long activeIndex;

        /**
         * Takes the "Company" entry from the schema and registers each property under the same
         * internal and public name, keeping the returned key in the matching field.
         */
        public CompanyColumnInfo(OsSchemaInfo schemaInfo) {
            super(10, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Company");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.applicationIdIndex = addColumnDetails("applicationId", "applicationId", objectSchemaInfo);
            this.titleIndex = addColumnDetails("title", "title", objectSchemaInfo);
            this.createDateIndex = addColumnDetails("createDate", "createDate", objectSchemaInfo);
            this.updateDateIndex = addColumnDetails("updateDate", "updateDate", objectSchemaInfo);
            this.descriptionsIndex = addColumnDetails("descriptions", "descriptions", objectSchemaInfo);
            this.documentsIndex = addColumnDetails("documents", "documents", objectSchemaInfo);
            this.imagesIndex = addColumnDetails("images", "images", objectSchemaInfo);
            this.logoIndex = addColumnDetails("logo", "logo", objectSchemaInfo);
            this.activeIndex = addColumnDetails("active", "active", objectSchemaInfo);
        }

        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CompanyColumnInfo src = (CompanyColumnInfo) rawSrc;
            final CompanyColumnInfo dst = (CompanyColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.applicationIdIndex = src.applicationIdIndex;
            dst.titleIndex = src.titleIndex;
            dst.createDateIndex = src.createDateIndex;
            dst.updateDateIndex = src.updateDateIndex;
            dst.descriptionsIndex = src.descriptionsIndex;
            dst.documentsIndex = src.documentsIndex;
            dst.imagesIndex = src.imagesIndex;
            dst.logoIndex = src.logoIndex;
            dst.activeIndex = src.activeIndex;
        }
    }

    /**
     * Passed as the alias for every property declared in createExpectedObjectSchemaInfo.
     */
    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, from createExpectedObjectSchemaInfo, so it does not depend
     * on any open realm.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set by A7 from the object context; every accessor takes its column keys from here.
     */
    public CompanyColumnInfo columnInfo;
    /**
     * Null until A7 runs; A7 treats a non-null value as already set up and returns without
     * touching it.
     */
    public ProxyState<Product> proxyState;
    /**
     * Created on the first getCategories call and returned by every later call, so callers share
     * one RealmList over the same OsList.
     */
    public RealmList<KeyValuePair> descriptionsList;
    /**
     * Cache for getTags, filled the same way as descriptionsList.
     */
    public RealmList<CustomerAddress> documentsList;
    /**
     * Cache for getVariants; it is never shared with documentsList even though both hold
     * CustomerAddress.
     */
    public RealmList<CustomerAddress> imagesList;

    public CompanyRealmProxy() {
        proxyState.b();
    }

    /**
     * Fills proxyState from the current context: realm from a, row from b, column info from c,
     * then the flag and the excluded-field list from d and e. copyOrUpdate puts the realm, the
     * target row, the column info, false and an empty list into those fields just before it
     * constructs a proxy.
     */
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (CompanyColumnInfo) context.c;
        this.proxyState = new ProxyState<Product>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * Exposes proxyState so other code can reach this object's realm and row, as setOwner and the
     * list setters do through Ib().c on linked objects.
     */
    @Override
    public ProxyState<?> Ib() {
        return proxyState;
    }

    /**
     * Reads the "id" column, which copyOrUpdate uses as the primary key when it looks up an
     * existing row.
     */
    @Override
    @SuppressWarnings("cast")
    public String getKey() {
        proxyState.d.g();
        return (java.lang.String) proxyState.c.getString(columnInfo.idIndex);
    }

    /**
     * Outside the proxyState.b branch it always throws after calling proxyState.d.g(), so in this
     * class the id is written only through the OsObjectBuilder in copyOrUpdate.
     */
    @Override
    @SuppressWarnings("cast")
    public void setKey(String value) {
        if (proxyState.b) {
            // the primary key may only be set while the object is being constructed
            return;
        }
        proxyState.d.g();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the applicationId column; the stored long is narrowed to int, so a value that came
     * from setCount's int comes back unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int getCount() {
        proxyState.d.g();
        return (int) proxyState.c.getLong(columnInfo.applicationIdIndex);
    }

    /**
     * Two write paths that the other scalar setters repeat: when proxyState.b is set the value
     * goes to the Table with the row's object key and a true flag, and is dropped when
     * proxyState.e is false (copyOrUpdate builds proxies with false there); otherwise
     * proxyState.d.g() runs first and the value goes through the Row.
     */
    @Override
    @SuppressWarnings("cast")
    public void setCount(int value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            row.getTable().H(columnInfo.applicationIdIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.d.g();
            proxyState.c.setLong(columnInfo.applicationIdIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getName() {
        proxyState.d.g();
        return (java.lang.String) proxyState.c.getString(columnInfo.titleIndex);
    }

    @Override
    @SuppressWarnings("cast")
    public void setName(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.titleIndex, row.getObjectKey(), true);
            } else {
                row.getTable().J(columnInfo.titleIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.d.g();
            if (value == null) {
                proxyState.c.setNull(columnInfo.titleIndex);
                return;
            }
            proxyState.c.setString(columnInfo.titleIndex, value);
        }
    }

    /**
     * Wraps the row's descriptions link list once and keeps it in descriptionsList; later calls
     * return that cached list without going back to the row.
     */
    @Override
    public RealmList<KeyValuePair> getCategories() {
        proxyState.d.g();
        if (descriptionsList != null) {
            return descriptionsList;
        }
        OsList osList = proxyState.c.getModelList(columnInfo.descriptionsIndex);
        descriptionsList = new RealmList<KeyValuePair>(KeyValuePair.class, osList, proxyState.d);
        return descriptionsList;
    }

    /**
     * Replaces the row's descriptions list with value's elements; the proxyState.b branch only
     * prepares value and then falls through to the shared write below.
     */
    @Override
    public void setCategories(RealmList<KeyValuePair> value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            // f is the excluded-field list taken from the object context, so a "descriptions"
            // entry there leaves the list untouched.
            if (proxyState.f.contains("descriptions")) {
                return;
            }
            // When value.l() is false the list is rebuilt: null and proxy elements are kept as
            // they are, and every other element is replaced by its copyToRealm result.
            if (value != null && !value.l()) {
                Realm realm = (Realm) proxyState.d;
                RealmList<KeyValuePair> original = value;
                value = new RealmList<KeyValuePair>();
                for (KeyValuePair item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.d.g();
        OsList osList = proxyState.c.getModelList(columnInfo.descriptionsIndex);
        // Example: a 3-item value against a stored list of 3 takes the else branch, which passes
        // each index twice to m1_2.a; a 2-item value against 3 stored takes this branch and calls
        // osList.I() first, and a null value stops right after that call.
        if (value == null || value.size() != osList.W()) {
            osList.I();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                KeyValuePair linkedObject = value.get(i);
                // proxyState.a runs on each element before its row is passed to the helper, and
                // the loop counter is set to whatever the helper returns.
                this.proxyState.a(linkedObject);
                i = androidx.emoji2.text.flatbuffer.b_2.a(((RealmObjectProxy) linkedObject).Ib().c, osList, i, 1);
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                KeyValuePair linkedObject = value.get(i);
                this.proxyState.a(linkedObject);
                i = m1_2.a(((RealmObjectProxy) linkedObject).Ib().c, osList, i, i, 1);
            }
        }
    }

    /**
     * Same lazy caching as getCategories, over the documents column.
     */
    @Override
    public RealmList<CustomerAddress> getTags() {
        proxyState.d.g();
        if (documentsList != null) {
            return documentsList;
        }
        OsList osList = proxyState.c.getModelList(columnInfo.documentsIndex);
        documentsList = new RealmList<CustomerAddress>(CustomerAddress.class, osList, proxyState.d);
        return documentsList;
    }

    /**
     * Same steps as setCategories on the documents list, except that plain elements are copied
     * with copyToRealmOrUpdate instead of copyToRealm and the exclusion name checked is
     * "documents".
     */
    @Override
    public void setTags(RealmList<CustomerAddress> value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            if (proxyState.f.contains("documents")) {
                return;
            }
            if (value != null && !value.l()) {
                Realm realm = (Realm) proxyState.d;
                RealmList<CustomerAddress> original = value;
                value = new RealmList<CustomerAddress>();
                for (CustomerAddress item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.d.g();
        OsList osList = proxyState.c.getModelList(columnInfo.documentsIndex);
        if (value == null || value.size() != osList.W()) {
            osList.I();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                CustomerAddress linkedObject = value.get(i);
                this.proxyState.a(linkedObject);
                i = androidx.emoji2.text.flatbuffer.b_2.a(((RealmObjectProxy) linkedObject).Ib().c, osList, i, 1);
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                CustomerAddress linkedObject = value.get(i);
                this.proxyState.a(linkedObject);
                i = m1_2.a(((RealmObjectProxy) linkedObject).Ib().c, osList, i, i, 1);
            }
        }
    }

    /**
     * Same lazy caching as getTags, but over the images column with its own cache field.
     */
    @Override
    public RealmList<CustomerAddress> getVariants() {
        proxyState.d.g();
        if (imagesList != null) {
            return imagesList;
        }
        OsList osList = proxyState.c.getModelList(columnInfo.imagesIndex);
        imagesList = new RealmList<CustomerAddress>(CustomerAddress.class, osList, proxyState.d);
        return imagesList;
    }

    /**
     * Same as setTags, on the images list and with "images" as the exclusion name.
     */
    @Override
    public void setVariants(RealmList<CustomerAddress> value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            if (proxyState.f.contains("images")) {
                return;
            }
            if (value != null && !value.l()) {
                Realm realm = (Realm) proxyState.d;
                RealmList<CustomerAddress> original = value;
                value = new RealmList<CustomerAddress>();
                for (CustomerAddress item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.d.g();
        OsList osList = proxyState.c.getModelList(columnInfo.imagesIndex);
        if (value == null || value.size() != osList.W()) {
            osList.I();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                CustomerAddress linkedObject = value.get(i);
                this.proxyState.a(linkedObject);
                i = androidx.emoji2.text.flatbuffer.b_2.a(((RealmObjectProxy) linkedObject).Ib().c, osList, i, 1);
            }
        } else {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                CustomerAddress linkedObject = value.get(i);
                this.proxyState.a(linkedObject);
                i = m1_2.a(((RealmObjectProxy) linkedObject).Ib().c, osList, i, i, 1);
            }
        }
    }

    /**
     * Checks isNull first so an empty createDate column yields null instead of reaching getDate.
     */
    @Override
    @SuppressWarnings("cast")
    public Date getCreatedAt() {
        proxyState.d.g();
        if (proxyState.c.isNull(columnInfo.createDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.c.getDate(columnInfo.createDateIndex);
    }

    /**
     * Same two paths as setName, using E on the table or setDate on the row for a non-null date.
     */
    @Override
    @SuppressWarnings("cast")
    public void setCreatedAt(Date value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.createDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().E(columnInfo.createDateIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.d.g();
            if (value == null) {
                proxyState.c.setNull(columnInfo.createDateIndex);
                return;
            }
            proxyState.c.setDate(columnInfo.createDateIndex, value);
        }
    }

    /**
     * Mirrors getCreatedAt on the updateDate column.
     */
    @Override
    @SuppressWarnings("cast")
    public Date getUpdatedAt() {
        proxyState.d.g();
        if (proxyState.c.isNull(columnInfo.updateDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.c.getDate(columnInfo.updateDateIndex);
    }

    /**
     * Mirrors setCreatedAt on the updateDate column.
     */
    @Override
    @SuppressWarnings("cast")
    public void setUpdatedAt(Date value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.updateDateIndex, row.getObjectKey(), true);
            } else {
                row.getTable().E(columnInfo.updateDateIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.d.g();
            if (value == null) {
                proxyState.c.setNull(columnInfo.updateDateIndex);
                return;
            }
            proxyState.c.setDate(columnInfo.updateDateIndex, value);
        }
    }

    /**
     * Returns null when the logo link is empty; otherwise it passes CustomerAddress.class, the
     * linked object key, false and an empty list to proxyState.d.k and casts the result. Nothing
     * is cached here, unlike the list getters, so each call goes back to the row.
     */
    @Override
    @SuppressWarnings("cast")
    public CustomerAddress getOwner() {
        proxyState.d.g();
        if (proxyState.c.isNullLink(columnInfo.logoIndex)) {
            return null;
        }
        return (CustomerAddress) proxyState.d.k(CustomerAddress.class, proxyState.c.getLink(columnInfo.logoIndex), false, Collections.<String> emptyList());
    }

    /**
     * In the proxyState.b branch an excluded "logo" field is skipped and a plain value is first
     * copied with copyToRealmOrUpdate; both branches then set the link to the object key of the
     * value's row, or clear it with nullifyLink for null.
     */
    @Override
    public void setOwner(CustomerAddress value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            if (proxyState.f.contains("logo")) {
                return;
            }
            if (value != null && !(value instanceof RealmObjectProxy)) {
                Realm realm = (Realm) proxyState.d;
                value = realm.copyToRealmOrUpdate(value);
            }

            final Row row = proxyState.c;
            if (value == null) {
                row.nullifyLink(columnInfo.logoIndex);
                return;
            }
            // proxyState.a runs on the value before its row key is read for the link.
            this.proxyState.a(value);
            row.getTable().G(columnInfo.logoIndex, row.getObjectKey(), ((RealmObjectProxy) value).Ib().c.getObjectKey(), true);
        } else {
            proxyState.d.g();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.logoIndex);
                return;
            }
            this.proxyState.a(value);
            proxyState.c.setLink(columnInfo.logoIndex,
                ((RealmObjectProxy) value).Ib().c.getObjectKey());
        }
    }

    /**
     * Boxed Boolean so an empty active column can be reported as null rather than false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean getFeatured() {
        proxyState.d.g();
        if (proxyState.c.isNull(columnInfo.activeIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.c.getBoolean(columnInfo.activeIndex);
    }

    /**
     * Same two paths as setName, with D on the table or setBoolean on the row for a non-null
     * value.
     */
    @Override
    @SuppressWarnings("cast")
    public void setFeatured(Boolean value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().I(columnInfo.activeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().D(columnInfo.activeIndex, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.d.g();
            if (value == null) {
                proxyState.c.setNull(columnInfo.activeIndex);
                return;
            }
            proxyState.c.setBoolean(columnInfo.activeIndex, value);
        }
    }

    /**
     * Declares the ten Company properties in the same order as CompanyColumnInfo, scalars through
     * b and links through a with their target names "Description" and "Upload". Those names differ
     * from the Java classes KeyValuePair and CustomerAddress that the accessors use. Only id has
     * true in the first flag position.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "Company", false, 10, 0);
        builder.b(NO_ALIAS, "id", RealmFieldType.STRING, true, false, false);
        builder.b(NO_ALIAS, "applicationId", RealmFieldType.INTEGER, false, false, true);
        builder.b(NO_ALIAS, "title", RealmFieldType.STRING, false, false, false);
        builder.b(NO_ALIAS, "createDate", RealmFieldType.DATE, false, false, false);
        builder.b(NO_ALIAS, "updateDate", RealmFieldType.DATE, false, false, false);
        builder.a(NO_ALIAS, "descriptions", RealmFieldType.LIST, "Description");
        builder.a(NO_ALIAS, "documents", RealmFieldType.LIST, "Upload");
        builder.a(NO_ALIAS, "images", RealmFieldType.LIST, "Upload");
        builder.a(NO_ALIAS, "logo", RealmFieldType.OBJECT, "Upload");
        builder.b(NO_ALIAS, "active", RealmFieldType.BOOLEAN, false, false, false);
        return builder.d();
    }

    /**
     * Returns a managed Product for object. An object whose realm passes the h check and uses the
     * same file is returned as is, and a cached copy is reused. With update true and a row found
     * for the id, that row is overwritten; otherwise a new row is created. The cache maps source
     * objects to their managed proxies and is shared with every nested copy.
     */
    public static Product copyOrUpdate(Realm realm, CompanyColumnInfo columnInfo, Product object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The h comparison runs before the file comparison, so a mismatch on h throws
        // IllegalArgumentException even when both instances use the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.De(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.Ib().d != null) {
                final BaseRealm otherRealm = objectProxy.Ib().d;
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // already stored in the same Realm file
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Product) cachedRealmObject;
        }

        CompanyRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.p.g(Product.class);
            long pkColumnIndex = columnInfo.idIndex;
            String value = object.getKey();
            long objKey;
            // A null id is looked up with table.i and a non-null one with table.j. A result of -1
            // sends the copy down the insert path, so with update true and an id that no row
            // holds, canUpdate turns false and a new row is made.
            if (value == null) {
                objKey = table.i(pkColumnIndex);
            } else {
                objKey = table.j(pkColumnIndex, value);
            }
            if (objKey != -1L) {
                // The context is filled before the proxy is constructed so the new proxy can pick
                // up the found row, and the finally block runs objectContext.a() even if
                // construction throws. The proxy enters the cache before any field is gathered, so
                // nested copies that lead back to object reuse it.
                try {
                    UncheckedRow row = table.t(objKey);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new io.realm.CompanyRealmProxy();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                canUpdate = false;
            }
        }

        // Every column, including the id, is gathered from object into the builder; nested copies
        // on this path always pass true for update, whatever the caller passed.
        if (canUpdate) {
            // overwrite the existing row that has the same primary key
            Table table = realm.p.g(Product.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.L(columnInfo.idIndex, object.getKey());
            builder.n(columnInfo.applicationIdIndex, object.getCount());
            builder.L(columnInfo.titleIndex, object.getName());
            builder.g(columnInfo.createDateIndex, object.getCreatedAt());
            builder.g(columnInfo.updateDateIndex, object.getUpdatedAt());

            RealmList<KeyValuePair> realmListDescriptionsList = object.getCategories();
            // A null source list is handed to b_2.d with the column key instead of a list; a
            // non-null list is rebuilt item by item, taking a cached copy when one exists.
            if (realmListDescriptionsList != null) {
                RealmList<KeyValuePair> descriptionsList = new RealmList<KeyValuePair>();
                for (int i = 0; i < realmListDescriptionsList.size(); i++) {
                    KeyValuePair descriptionsItem = realmListDescriptionsList.get(i);
                    KeyValuePair cachedouney = (KeyValuePair) cache.get(descriptionsItem);
                    if (cachedouney != null) {
                        descriptionsList.add(cachedouney);
                    } else {
                        // realm.p.a() is called before each realm.p.g.a lookup of column info in
                        // this method.
                        realm.p.a();
                        descriptionsList.add(v2_2.Fe(realm, (v2_2.a_2) realm.p.g.a(KeyValuePair.class), descriptionsItem, true, cache, flags));
                    }
                }
                builder.J(columnInfo.descriptionsIndex, descriptionsList);
            } else {
                android.support.v4.media.b_2.d(builder, columnInfo.descriptionsIndex);
            }

            RealmList<CustomerAddress> realmListDocumentsList = object.getTags();
            if (realmListDocumentsList != null) {
                RealmList<CustomerAddress> documentsList = new RealmList<CustomerAddress>();
                for (int i = 0; i < realmListDocumentsList.size(); i++) {
                    CustomerAddress documentsItem = realmListDocumentsList.get(i);
                    CustomerAddress cachedlogo = (CustomerAddress) cache.get(documentsItem);
                    if (cachedlogo != null) {
                        documentsList.add(cachedlogo);
                    } else {
                        realm.p.a();
                        documentsList.add(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) realm.p.g.a(CustomerAddress.class), documentsItem, true, cache, flags));
                    }
                }
                builder.J(columnInfo.documentsIndex, documentsList);
            } else {
                android.support.v4.media.b_2.d(builder, columnInfo.documentsIndex);
            }

            RealmList<CustomerAddress> realmListImagesList = object.getVariants();
            if (realmListImagesList != null) {
                RealmList<CustomerAddress> imagesList = new RealmList<CustomerAddress>();
                for (int i = 0; i < realmListImagesList.size(); i++) {
                    CustomerAddress imagesItem = realmListImagesList.get(i);
                    CustomerAddress cachedlogo = (CustomerAddress) cache.get(imagesItem);
                    if (cachedlogo != null) {
                        imagesList.add(cachedlogo);
                    } else {
                        realm.p.a();
                        imagesList.add(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) realm.p.g.a(CustomerAddress.class), imagesItem, true, cache, flags));
                    }
                }
                builder.J(columnInfo.imagesIndex, imagesList);
            } else {
                android.support.v4.media.b_2.d(builder, columnInfo.imagesIndex);
            }

            CustomerAddress logoObj = object.getOwner();
            // A null logo calls builder.z on the column; otherwise the linked object comes from
            // the cache or is copied first.
            if (logoObj == null) {
                builder.z(columnInfo.logoIndex);
            } else {
                CustomerAddress cachelogo = (CustomerAddress) cache.get(logoObj);
                if (cachelogo != null) {
                    builder.I(columnInfo.logoIndex, cachelogo);
                } else {
                    long cid = columnInfo.logoIndex;
                    realm.p.a();
                    builder.I(cid, UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) realm.p.g.a(CustomerAddress.class), logoObj, true, cache, flags));
                }
            }
            builder.c(columnInfo.activeIndex, object.getFeatured());
            // realmObject was built over the found row before any field was gathered, so it is
            // what this path returns once builder.T() has run.
            builder.T();
            return realmObject;
        } else {
            RealmObjectProxy cachedObject = cache.get(object);
            if (cachedObject != null) {
                return (Product) cachedObject;
            } else {
                Table table = realm.p.g(Product.class);
                // Only the scalar columns go through this builder; builder.O() returns the new
                // row, and the three lists and the logo link are written afterwards through the
                // new proxy's getters and setOwner.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.L(columnInfo.idIndex, object.getKey());
                builder.n(columnInfo.applicationIdIndex, object.getCount());
                builder.L(columnInfo.titleIndex, object.getName());
                builder.g(columnInfo.createDateIndex, object.getCreatedAt());
                builder.g(columnInfo.updateDateIndex, object.getUpdatedAt());
                builder.c(columnInfo.activeIndex, object.getFeatured());

                UncheckedRow row = builder.O();
                // A second context receives the new row and the column info looked up for Product,
                // and newObjectContext.a() is called right after construction, here without a
                // finally block.
                final BaseRealm.RealmObjectContext newObjectContext = BaseRealm.o.get();
                realm.p.a();
                ColumnInfo rowColumnInfo = realm.p.g.a(Product.class);
                List<String> excludeFields = Collections.emptyList();
                newObjectContext.a = realm;
                newObjectContext.b = row;
                newObjectContext.c = rowColumnInfo;
                newObjectContext.d = false;
                newObjectContext.e = excludeFields;
                realmObject = new io.realm.CompanyRealmProxy();
                newObjectContext.a();
                // Caching before the links are copied lets a nested object that refers back to
                // object resolve to this proxy instead of starting another copy.
                cache.put(object, realmObject);

                RealmList<KeyValuePair> categoriesList = object.getCategories();
                if (categoriesList != null) {
                    // Each list is taken from the new proxy, cleared and refilled; items come from
                    // the cache or from a nested copy that receives the caller's update value.
                    RealmList<KeyValuePair> descriptionsRealmList = realmObject.getCategories();
                    descriptionsRealmList.clear();
                    for (int i = 0; i < categoriesList.size(); i++) {
                        KeyValuePair descriptionsItem = categoriesList.get(i);
                        KeyValuePair cachedouney = (KeyValuePair) cache.get(descriptionsItem);
                        if (cachedouney != null) {
                            descriptionsRealmList.add(cachedouney);
                        } else {
                            realm.p.a();
                            descriptionsRealmList.add(v2_2.Fe(realm, (v2_2.a_2) realm.p.g.a(KeyValuePair.class), descriptionsItem, update, cache, flags));
                        }
                    }
                }

                RealmList<CustomerAddress> tagsList = object.getTags();
                if (tagsList != null) {
                    RealmList<CustomerAddress> documentsRealmList = realmObject.getTags();
                    documentsRealmList.clear();
                    for (int i = 0; i < tagsList.size(); i++) {
                        CustomerAddress documentsItem = tagsList.get(i);
                        CustomerAddress cachedlogo = (CustomerAddress) cache.get(documentsItem);
                        if (cachedlogo != null) {
                            documentsRealmList.add(cachedlogo);
                        } else {
                            realm.p.a();
                            documentsRealmList.add(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) realm.p.g.a(CustomerAddress.class), documentsItem, update, cache, flags));
                        }
                    }
                }

                RealmList<CustomerAddress> variantsList = object.getVariants();
                if (variantsList != null) {
                    RealmList<CustomerAddress> imagesRealmList = realmObject.getVariants();
                    imagesRealmList.clear();
                    for (int i = 0; i < variantsList.size(); i++) {
                        CustomerAddress imagesItem = variantsList.get(i);
                        CustomerAddress cachedlogo = (CustomerAddress) cache.get(imagesItem);
                        if (cachedlogo != null) {
                            imagesRealmList.add(cachedlogo);
                        } else {
                            realm.p.a();
                            imagesRealmList.add(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) realm.p.g.a(CustomerAddress.class), imagesItem, update, cache, flags));
                        }
                    }
                }

                CustomerAddress logoObj = object.getOwner();
                // A null owner is still written through setOwner, so the logo link is explicitly
                // set to null.
                if (logoObj == null) {
                    realmObject.setOwner(null);
                } else {
                    CustomerAddress cachedlogo = (CustomerAddress) cache.get(logoObj);
                    if (cachedlogo != null) {
                        realmObject.setOwner(cachedlogo);
                    } else {
                        realm.p.a();
                        realmObject.setOwner(UploadRealmProxy.copyOrUpdate(realm, (UploadRealmProxy.UploadColumnInfo) realm.p.g.a(CustomerAddress.class), logoObj, update, cache, flags));
                    }
                }
                return realmObject;
            }
        }
    }

    /**
     * Labels use the schema property names, so getKey prints as id and getCount as applicationId.
     * Lists print only their type name and size, and logo prints "Upload" or "null" without its
     * contents. An object failing RealmObject.isValid prints "Invalid object" before any column is
     * read.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Company = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getKey() != null ? getKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applicationId:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createDate:");
        stringBuilder.append(getCreatedAt() != null ? getCreatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateDate:");
        stringBuilder.append(getUpdatedAt() != null ? getUpdatedAt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{descriptions:");
        // Example: two descriptions print as "RealmList<Description>[2]"; the getCategories call
        // here also creates and caches descriptionsList.
        stringBuilder.append("RealmList<Description>[").append(getCategories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{documents:");
        stringBuilder.append("RealmList<Upload>[").append(getTags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        stringBuilder.append("RealmList<Upload>[").append(getVariants().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo:");
        stringBuilder.append(getOwner() != null ? "Upload" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(getFeatured() != null ? getFeatured() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // The model's own accessors read and write the row through the ones above.

    @Override
    public String a() {
        return getKey();
    }

    /**
     * Routes through setKey, so the same throw applies outside the proxyState.b branch.
     */
    @Override
    public void b(String value) {
        setKey(value);
    }

    @Override
    public int q() {
        return getCount();
    }

    @Override
    public void Q5(int value) {
        setCount(value);
    }

    @Override
    public String c() {
        return getName();
    }

    @Override
    public void d(String value) {
        setName(value);
    }

    @Override
    public RealmList<KeyValuePair> z3() {
        return getCategories();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void v2(RealmList value) {
        setCategories(value);
    }

    @Override
    public RealmList<CustomerAddress> x0() {
        return getTags();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void l0(RealmList value) {
        setTags(value);
    }

    @Override
    public RealmList<CustomerAddress> a0() {
        return getVariants();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void P(RealmList value) {
        setVariants(value);
    }

    @Override
    public Date i() {
        return getCreatedAt();
    }

    @Override
    public void m(Date value) {
        setCreatedAt(value);
    }

    @Override
    public Date j() {
        return getUpdatedAt();
    }

    @Override
    public void k(Date value) {
        setUpdatedAt(value);
    }

    @Override
    public CustomerAddress ce() {
        return getOwner();
    }

    /**
     * Goes through setOwner, so plain values are copied and an excluded "logo" is honoured the
     * same way.
     */
    @Override
    public void F6(CustomerAddress value) {
        setOwner(value);
    }

    /**
     * Returns null for an empty active column, not false.
     */
    @Override
    public Boolean l() {
        return getFeatured();
    }

    @Override
    public void o(Boolean value) {
        setFeatured(value);
    }
}
