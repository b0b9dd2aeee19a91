/*
 * Maps a stored "ShopConfig" object onto OptionSet. The static block declares the twelve-column
 * schema, and the nested column-info class resolves each property name to a column key. The
 * proxy's accessors then read and write those columns on the row held in proxyState. A7 has to run
 * before any accessor, because it fills columnInfo and proxyState from the current realm object
 * context. copyOrUpdate turns an OptionSet into a stored row, either inserting it or overwriting
 * the row with the same applicationId, while createDetachedCopy builds a plain OptionSet from a
 * stored one down to a depth limit. Both recurse into the Policy2 and StoreLocale lists through
 * their own proxy classes and share an identity cache, so an object met twice is reused rather
 * than copied again.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.model.Policy2;
import app.model.OptionSet;
import app.model.StoreLocale;

/**
 * Subclass of OptionSet whose overridden accessors and setters go to the stored row, so code
 * holding an OptionSet reference works against live data. Ib exposes the proxy state to the copy
 * helpers here and in the sibling proxy classes, which read its realm and row from it.
 */
public class s5_2 extends OptionSet
        implements RealmObjectProxy {

    /**
     * Schema this proxy expects for the "ShopConfig" table, built once when the class loads. The
     * builder is sized for 12 persisted properties, which matches the twelve properties added
     * below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ShopConfig", false, 12, 0);
        // The first boolean marks applicationId as the primary key. copyOrUpdate looks rows up by
        // this column, and realmSet$applicationId refuses to change it on an existing object.
        builder.addPersistedProperty("", "applicationId", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("", "storefrontApiKey", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shopifyAppUrl", RealmFieldType.STRING, false, false, false);
        // policyList is a list of links to rows of the "Policy" table, surfaced in Java as
        // RealmList<Policy2>.
        builder.addPersistedLinkProperty("", "policyList",
                RealmFieldType.LIST,
                "Policy");
        builder.addPersistedProperty("", "giftCardsEnabled", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "customerAccounts", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "companyName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "addressLine2", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shippingPhoneNumber", RealmFieldType.STRING, false, false, false);
        // shopLocales links to "ShopLocale" rows and surfaces as RealmList<StoreLocale>, so the
        // Java type name and the table name differ.
        builder.addPersistedLinkProperty("", "shopLocales",
                RealmFieldType.LIST,
                "ShopLocale");
        builder.addPersistedProperty("", "primaryDomain", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "shopUrl", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Holds the column key of each ShopConfig property. Each key is resolved by name against the
     * live schema rather than assumed from declaration order, so a reordered table still maps
     * correctly.
     */
    public static final class a_2 extends ColumnInfo {
        public long applicationIdIndex;
        public long storefrontApiKeyIndex;
        public long shopifyAppUrlIndex;
        public long policyListIndex;
        public long giftCardsEnabledIndex;
        public long customerAccountsIndex;
        public long companyNameIndex;
        public long addressLine2Index;
        public long shippingPhoneNumberIndex;
        public long shopLocalesIndex;
        public long primaryDomainIndex;
        public long shopUrlIndex;

        /**
         * Fetches the "ShopConfig" object schema and resolves each property name to its column key
         * through a. The 12 passed to the superclass equals the number of keys stored in this
         * class.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(12, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ShopConfig");
            this.applicationIdIndex = a("applicationId", "applicationId", objectSchemaInfo);
            this.storefrontApiKeyIndex = a("storefrontApiKey", "storefrontApiKey", objectSchemaInfo);
            this.shopifyAppUrlIndex = a("shopifyAppUrl", "shopifyAppUrl", objectSchemaInfo);
            this.policyListIndex = a("policyList", "policyList", objectSchemaInfo);
            this.giftCardsEnabledIndex = a("giftCardsEnabled", "giftCardsEnabled", objectSchemaInfo);
            this.customerAccountsIndex = a("customerAccounts", "customerAccounts", objectSchemaInfo);
            this.companyNameIndex = a("companyName", "companyName", objectSchemaInfo);
            this.addressLine2Index = a("addressLine2", "addressLine2", objectSchemaInfo);
            this.shippingPhoneNumberIndex = a("shippingPhoneNumber", "shippingPhoneNumber", objectSchemaInfo);
            this.shopLocalesIndex = a("shopLocales", "shopLocales", objectSchemaInfo);
            this.primaryDomainIndex = a("primaryDomain", "primaryDomain", objectSchemaInfo);
            this.shopUrlIndex = a("shopUrl", "shopUrl", objectSchemaInfo);
        }

        /**
         * Copies every column key from src to dst. Both arguments must be a_2 instances or the
         * casts throw ClassCastException. A new property needs its key added both here and in the
         * constructor; otherwise dst keeps a stale value after the copy.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.applicationIdIndex = src.applicationIdIndex;
            dst.storefrontApiKeyIndex = src.storefrontApiKeyIndex;
            dst.shopifyAppUrlIndex = src.shopifyAppUrlIndex;
            dst.policyListIndex = src.policyListIndex;
            dst.giftCardsEnabledIndex = src.giftCardsEnabledIndex;
            dst.customerAccountsIndex = src.customerAccountsIndex;
            dst.companyNameIndex = src.companyNameIndex;
            dst.addressLine2Index = src.addressLine2Index;
            dst.shippingPhoneNumberIndex = src.shippingPhoneNumberIndex;
            dst.shopLocalesIndex = src.shopLocalesIndex;
            dst.primaryDomainIndex = src.primaryDomainIndex;
            dst.shopUrlIndex = src.shopUrlIndex;
        }
    }

    /**
     * Column keys assigned in A7. Every getter and setter indexes the row with them, so they must
     * match the schema of the realm the row came from.
     */
    public a_2 columnInfo;
    /**
     * Holds the realm (d), the row (c), the accept-default-value flag (e) and the excluded field
     * names (f), which A7 sets from the context. It stays null until A7 has run.
     */
    public ProxyState<OptionSet> proxyState;
    /**
     * Lazily created wrapper around this row's stored policy links. It is reused on later reads,
     * so every caller gets the same RealmList instance.
     */
    public RealmList<Policy2> policyListBacking;
    /**
     * Same lazy cache as policyListBacking, here for the shopLocales link list.
     */
    public RealmList<StoreLocale> shopLocalesBacking;

    public s5_2() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the row in the current object context, taking the column info, realm,
     * row, accept-default-value flag and excluded field names from it. It returns at once when
     * proxyState is already set, so repeated calls keep the first binding.
     */
    @Override
    public void A7() {
        if (this.proxyState != null) {
            return;
        }
        // The context must have been filled beforehand by objectContext.set, as copyOrUpdate does
        // just before it creates a proxy. The cast to a_2 assumes that context carries this
        // class's column info.
        final BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.d = context.getRealm();
        proxyState.c = context.getRow();
        proxyState.e = context.getAcceptDefaultValue();
        proxyState.f = context.getExcludeFields();
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$applicationId() {
        // checkIfValid runs before each read, so a closed or invalidated realm fails instead of
        // reading the row. A null cell comes back as a null String.
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.applicationIdIndex);
    }

    @Override
    public void realmSet$applicationId(String value) {
        // A primary key value is accepted only while proxyState.b is set, and even then it is
        // ignored. copyOrUpdate puts the key into the builder before the row is created. Any other
        // call throws the exception built by android.support.v4.media.a_2.a, so the key of an
        // existing row cannot change through this proxy.
        if (proxyState.b) {
            // Do nothing.
        } else {
            throw android.support.v4.media.a_2.a(proxyState.d, "Primary key field 'applicationId' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$storefrontApiKey() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.storefrontApiKeyIndex);
    }

    @Override
    public void realmSet$storefrontApiKey(String value) {
        // Two write paths. While proxyState.b is set, the value is stored only when e is set, and
        // it is written through the row's table using the row's object key. Otherwise the realm is
        // validated and the row's own setter is used. In both paths a null value clears the cell
        // with setNull instead of storing a string.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.storefrontApiKeyIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.storefrontApiKeyIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.storefrontApiKeyIndex);
            return;
        }
        proxyState.c.setString(columnInfo.storefrontApiKeyIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$shopifyAppUrl() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.shopifyAppUrlIndex);
    }

    @Override
    public void realmSet$shopifyAppUrl(String value) {
        // Same two paths as the storefrontApiKey setter. If b is set and e is not, the value is
        // dropped without any error.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.shopifyAppUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.shopifyAppUrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.shopifyAppUrlIndex);
            return;
        }
        proxyState.c.setString(columnInfo.shopifyAppUrlIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<Policy2> realmGet$policyList() {
        // Validation runs even when the cached wrapper is returned, so a closed realm still fails
        // on each call after the first.
        proxyState.d.checkIfValid();
        // use the cached value if available
        if (policyListBacking != null) {
            return policyListBacking;
        } else {
            // The first access wraps the native link list for this row. The resulting RealmList
            // stays tied to proxyState.d and reflects later changes to the stored list.
            OsList osList = proxyState.c.getModelList(columnInfo.policyListIndex);
            policyListBacking = new RealmList<>(Policy2.class, osList, proxyState.d);
            return policyListBacking;
        }
    }

    @Override
    public void realmSet$policyList(RealmList<Policy2> value) {
        // While proxyState.b is set, the setter returns without writing unless e is set and
        // "policyList" is missing from the excluded names in f.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            if (!proxyState.f.contains("policyList")) {
                // An unmanaged input list is rebuilt so every element can be linked. Nulls and
                // existing proxies are kept as they are, and other Policy2 objects are stored with
                // copyToRealmOrUpdate, which updates a stored row that has the same primary key.
                // For example, a list of two plain policies becomes a list of two managed ones
                // before linking.
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.d;
                    final RealmList<Policy2> original = value;
                    value = new RealmList<>();
                    for (Policy2 item : original) {
                        if (item == null || item instanceof RealmObjectProxy) {
                            value.add(item);
                        } else {
                            value.add(realm.copyToRealmOrUpdate(item));
                        }
                    }
                }
            } else {
                return;
            }
        }
        // Reached directly for ordinary writes and after the rebuild above. The realm is validated
        // before the native list for this column is fetched.
        proxyState.d.checkIfValid();
        OsList osList = proxyState.c.getModelList(columnInfo.policyListIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are equal.
            int loopLen = value.size();
            Policy2 linkedObject;
            for (int i = 0; i < loopLen; i = m1_2.a(((RealmObjectProxy) linkedObject).Ib().c, osList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // A list of a different length, or a null value, replaces the stored contents
            // wholesale: the stored list is emptied first. A null input then returns with the list
            // left empty; the link column itself is not nulled.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int loopLen = value.size();
            Policy2 linkedObject;
            for (int i = 0; i < loopLen; i = androidx.emoji2.text.flatbuffer.b_2.a(((RealmObjectProxy) linkedObject).Ib().c, osList, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Boolean realmGet$giftCardsEnabled() {
        proxyState.d.checkIfValid();
        // isNull is checked first because getBoolean yields a primitive. A null cell therefore
        // reads as null rather than false.
        if (proxyState.c.isNull(columnInfo.giftCardsEnabledIndex)) {
            return null;
        }
        return (boolean) proxyState.c.getBoolean(columnInfo.giftCardsEnabledIndex);
    }

    @Override
    public void realmSet$giftCardsEnabled(Boolean value) {
        // Same two-path write as the string setters. null is stored with setNull, and any other
        // value is stored with setBoolean.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.giftCardsEnabledIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.giftCardsEnabledIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.giftCardsEnabledIndex);
            return;
        }
        // Unboxing cannot throw NullPointerException here, because a null value has already
        // returned above.
        proxyState.c.setBoolean(columnInfo.giftCardsEnabledIndex, (boolean) value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$customerAccounts() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.customerAccountsIndex);
    }

    @Override
    public void realmSet$customerAccounts(String value) {
        // Same pattern as the storefrontApiKey setter, applied to the customerAccounts column.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.customerAccountsIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.customerAccountsIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.customerAccountsIndex);
            return;
        }
        proxyState.c.setString(columnInfo.customerAccountsIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$companyName() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.companyNameIndex);
    }

    @Override
    public void realmSet$companyName(String value) {
        // Same pattern as the storefrontApiKey setter, applied to the companyName column.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.companyNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.companyNameIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.companyNameIndex);
            return;
        }
        proxyState.c.setString(columnInfo.companyNameIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$addressLine2() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.addressLine2Index);
    }

    @Override
    public void realmSet$addressLine2(String value) {
        // Same pattern as the storefrontApiKey setter, applied to the addressLine2 column.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.addressLine2Index, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.addressLine2Index, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.addressLine2Index);
            return;
        }
        proxyState.c.setString(columnInfo.addressLine2Index, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$shippingPhoneNumber() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.shippingPhoneNumberIndex);
    }

    @Override
    public void realmSet$shippingPhoneNumber(String value) {
        // Same pattern as the storefrontApiKey setter, applied to the shippingPhoneNumber column.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.shippingPhoneNumberIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.shippingPhoneNumberIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.shippingPhoneNumberIndex);
            return;
        }
        proxyState.c.setString(columnInfo.shippingPhoneNumberIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<StoreLocale> realmGet$shopLocales() {
        // Like the policyList getter: the realm is validated on every call, and the wrapper is
        // created once and then cached in shopLocalesBacking.
        proxyState.d.checkIfValid();
        // use the cached value if available
        if (shopLocalesBacking != null) {
            return shopLocalesBacking;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.shopLocalesIndex);
            shopLocalesBacking = new RealmList<>(StoreLocale.class, osList, proxyState.d);
            return shopLocalesBacking;
        }
    }

    @Override
    public void realmSet$shopLocales(RealmList<StoreLocale> value) {
        // While proxyState.b is set, nothing is written unless e is set and "shopLocales" is not
        // among the excluded names.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            if (!proxyState.f.contains("shopLocales")) {
                // Unlike policyList, plain StoreLocale items are stored with copyToRealm rather
                // than copyToRealmOrUpdate. Each becomes a newly inserted row instead of updating
                // one with the same key. Nulls and proxies pass through unchanged.
                if (value != null && !value.isManaged()) {
                    final Realm realm = (Realm) proxyState.d;
                    final RealmList<StoreLocale> original = value;
                    value = new RealmList<>();
                    for (StoreLocale item : original) {
                        if (item == null || item instanceof RealmObjectProxy) {
                            value.add(item);
                        } else {
                            value.add(realm.copyToRealm(item));
                        }
                    }
                }
            } else {
                return;
            }
        }
        proxyState.d.checkIfValid();
        OsList osList = proxyState.c.getModelList(columnInfo.shopLocalesIndex);
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are equal.
            int loopLen = value.size();
            StoreLocale linkedObject;
            for (int i = 0; i < loopLen; i = m1_2.a(((RealmObjectProxy) linkedObject).Ib().c, osList, i, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        } else {
            // Unequal lengths or a null value empty the stored list first. A null then leaves it
            // empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int loopLen = value.size();
            StoreLocale linkedObject;
            for (int i = 0; i < loopLen; i = androidx.emoji2.text.flatbuffer.b_2.a(((RealmObjectProxy) linkedObject).Ib().c, osList, i, 1)) {
                linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
            }
        }
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$primaryDomain() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.primaryDomainIndex);
    }

    @Override
    public void realmSet$primaryDomain(String value) {
        // Same pattern as the storefrontApiKey setter, applied to the primaryDomain column.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.primaryDomainIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.primaryDomainIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.primaryDomainIndex);
            return;
        }
        proxyState.c.setString(columnInfo.primaryDomainIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$shopUrl() {
        proxyState.d.checkIfValid();
        return proxyState.c.getString(columnInfo.shopUrlIndex);
    }

    @Override
    public void realmSet$shopUrl(String value) {
        // Same pattern as the storefrontApiKey setter, applied to the shopUrl column.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            final Row row = proxyState.c;
            if (value == null) {
                row.getTable().setNull(columnInfo.shopUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.shopUrlIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.d.checkIfValid();
        if (value == null) {
            proxyState.c.setNull(columnInfo.shopUrlIndex);
            return;
        }
        proxyState.c.setString(columnInfo.shopUrlIndex, value);
    }

    /**
     * Returns a stored OptionSet for object, either reusing an existing proxy, overwriting the row
     * that has the same applicationId (when update is set and one exists), or inserting a new row.
     * Linked Policy2 and StoreLocale items are copied through a5_2.copyOrUpdate and u5_2.Fe. The
     * cache maps source objects to the proxies already produced in this copy.
     */
    @SuppressWarnings("cast")
    public static OptionSet copyOrUpdate(Realm realm, a_2 columnInfo, OptionSet object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy from another realm instance is rejected when its h value differs from this
        // realm's; the message blames other threads. A proxy from a realm with the same path i.c
        // already lives here and is returned unchanged. Frozen proxies skip this check and are
        // copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.Ib().d != null) {
                final BaseRealm otherRealm = objectProxy.Ib().d;
                if (otherRealm.h != realm.h) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.i.c.equals(realm.i.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.o.get();
        // A cache hit returns the copy made earlier in this same operation, so an object reachable
        // twice in the graph maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OptionSet) cachedRealmObject;
        }
        s5_2 realmObject = null;
        boolean canUpdate = update;
        // With update set, the row is looked up by primary key, and a null key is matched with
        // findFirstNull. For example, applicationId "a" with no stored row gives NO_MATCH, which
        // turns canUpdate off and sends the object down the insert path.
        if (canUpdate) {
            Table table = realm.p.getTable(OptionSet.class);

            long pkColumnIndex = columnInfo.applicationIdIndex;
            String value = object.realmGet$applicationId();

            long objKey;

            if (value == null) {
                objKey = table.findFirstNull(pkColumnIndex);
            } else {
                objKey = table.findFirstString(pkColumnIndex, value);
            }

            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The proxy is built inside try/finally so objectContext.a() runs even if
                // construction throws. The proxy is cached before any field is written, so
                // children that reach this object reuse it.
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new s5_2();
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        // Update path: every column, lists included, is gathered in one builder and written over
        // the existing row. Children here are copied with update set to true whatever the caller
        // passed, and a null list is handed to android.support.v4.media.b_2.d for that column
        // instead.
        if (canUpdate) {
            Table table = realm.p.getTable(OptionSet.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.applicationIdIndex, object.realmGet$applicationId());
            builder.addString(columnInfo.storefrontApiKeyIndex, object.realmGet$storefrontApiKey());
            builder.addString(columnInfo.shopifyAppUrlIndex, object.realmGet$shopifyAppUrl());

            RealmList<Policy2> policyListList = object.realmGet$policyList();
            if (policyListList != null) {
                RealmList<Policy2> policyListManagedCopy = new RealmList<Policy2>();
                for (int i = 0; i < policyListList.size(); i++) {
                    Policy2 policyListItem = policyListList.get(i);
                    Policy2 cachePolicyList = (Policy2) cache.get(policyListItem);
                    if (cachePolicyList != null) {
                        policyListManagedCopy.add(cachePolicyList);
                    } else {
                        RealmSchema schema = realm.p;
                        schema.checkIndices();
                        policyListManagedCopy.add(a5_2.copyOrUpdate(realm, (a5_2.a_2) schema.g.getColumnInfo(Policy2.class), policyListItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.policyListIndex, policyListManagedCopy);
            } else {
                android.support.v4.media.b_2.d(builder, columnInfo.policyListIndex);
            }
            builder.addBoolean(columnInfo.giftCardsEnabledIndex, object.realmGet$giftCardsEnabled());
            builder.addString(columnInfo.customerAccountsIndex, object.realmGet$customerAccounts());
            builder.addString(columnInfo.companyNameIndex, object.realmGet$companyName());
            builder.addString(columnInfo.addressLine2Index, object.realmGet$addressLine2());
            builder.addString(columnInfo.shippingPhoneNumberIndex, object.realmGet$shippingPhoneNumber());

            RealmList<StoreLocale> shopLocalesList = object.realmGet$shopLocales();
            if (shopLocalesList != null) {
                RealmList<StoreLocale> shopLocalesManagedCopy = new RealmList<StoreLocale>();
                for (int i = 0; i < shopLocalesList.size(); i++) {
                    StoreLocale shopLocalesItem = shopLocalesList.get(i);
                    StoreLocale cacheShopLocales = (StoreLocale) cache.get(shopLocalesItem);
                    if (cacheShopLocales != null) {
                        shopLocalesManagedCopy.add(cacheShopLocales);
                    } else {
                        RealmSchema schema = realm.p;
                        schema.checkIndices();
                        shopLocalesManagedCopy.add(u5_2.Fe(realm, (u5_2.a_2) schema.g.getColumnInfo(StoreLocale.class), shopLocalesItem, true, cache, flags));
                    }
                }
                builder.addObjectList(columnInfo.shopLocalesIndex, shopLocalesManagedCopy);
            } else {
                android.support.v4.media.b_2.d(builder, columnInfo.shopLocalesIndex);
            }
            builder.addString(columnInfo.primaryDomainIndex, object.realmGet$primaryDomain());
            builder.addString(columnInfo.shopUrlIndex, object.realmGet$shopUrl());
            // Overwrites the found row with the builder's values. The method then returns the
            // proxy created for that row before the write.
            builder.updateExistingTopLevelObject();
            return realmObject;
        } else {
            // Insert path: the cache is consulted again before anything is created.
            cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (OptionSet) cachedRealmObject;
            }

            Table table = realm.p.getTable(OptionSet.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Only scalar columns go into the builder here. The lists are filled after the row
            // exists, through the new proxy's list accessors.
            builder.addString(columnInfo.applicationIdIndex, object.realmGet$applicationId());
            builder.addString(columnInfo.storefrontApiKeyIndex, object.realmGet$storefrontApiKey());
            builder.addString(columnInfo.shopifyAppUrlIndex, object.realmGet$shopifyAppUrl());
            builder.addBoolean(columnInfo.giftCardsEnabledIndex, object.realmGet$giftCardsEnabled());
            builder.addString(columnInfo.customerAccountsIndex, object.realmGet$customerAccounts());
            builder.addString(columnInfo.companyNameIndex, object.realmGet$companyName());
            builder.addString(columnInfo.addressLine2Index, object.realmGet$addressLine2());
            builder.addString(columnInfo.shippingPhoneNumberIndex, object.realmGet$shippingPhoneNumber());
            builder.addString(columnInfo.primaryDomainIndex, object.realmGet$primaryDomain());
            builder.addString(columnInfo.shopUrlIndex, object.realmGet$shopUrl());

            // createNewObject inserts the row. checkIndices runs before the schema's column info
            // is read, and that info is used to bind the new proxy.
            UncheckedRow row = builder.createNewObject();
            RealmSchema schema1 = realm.p;
            schema1.checkIndices();
            ColumnInfo rowColumnInfo = schema1.columnIndices.getColumnInfo(OptionSet.class);
            objectContext.set(realm, row, rowColumnInfo, false, Collections.<String> emptyList());
            s5_2 shopConfigRealmProxy = new s5_2();
            objectContext.a();
            // Cached before the lists are copied, so a child that links back to this same
            // OptionSet resolves to the new proxy instead of starting another insert.
            cache.put(object, shopConfigRealmProxy);

            RealmList<Policy2> policyListList = object.realmGet$policyList();
            if (policyListList != null) {
                RealmList<Policy2> policyListRealmList = shopConfigRealmProxy.realmGet$policyList();
                // The new row's list is cleared before the copied items are appended, so it ends
                // up holding exactly the source items in order.
                policyListRealmList.clear();
                for (int i = 0; i < policyListList.size(); i++) {
                    Policy2 policyListItem = policyListList.get(i);
                    Policy2 cachePolicyList = (Policy2) cache.get(policyListItem);
                    if (cachePolicyList != null) {
                        policyListRealmList.add(cachePolicyList);
                    } else {
                        RealmSchema schema = realm.p;
                        schema.checkIndices();
                        // Unlike the update path, children here inherit the caller's update flag.
                        policyListRealmList.add(a5_2.copyOrUpdate(realm, (a5_2.a_2) schema.g.getColumnInfo(Policy2.class), policyListItem, update, cache, flags));
                    }
                }
            }

            RealmList<StoreLocale> shopLocalesList = object.realmGet$shopLocales();
            if (shopLocalesList != null) {
                RealmList<StoreLocale> shopLocalesRealmList = shopConfigRealmProxy.realmGet$shopLocales();
                shopLocalesRealmList.clear();
                for (int i = 0; i < shopLocalesList.size(); i++) {
                    StoreLocale shopLocalesItem = shopLocalesList.get(i);
                    StoreLocale cacheShopLocales = (StoreLocale) cache.get(shopLocalesItem);
                    if (cacheShopLocales != null) {
                        shopLocalesRealmList.add(cacheShopLocales);
                    } else {
                        RealmSchema schema = realm.p;
                        schema.checkIndices();
                        shopLocalesRealmList.add(u5_2.Fe(realm, (u5_2.a_2) schema.g.getColumnInfo(StoreLocale.class), shopLocalesItem, update, cache, flags));
                    }
                }
            }
            return shopConfigRealmProxy;
        }
    }

    /**
     * Builds an unmanaged OptionSet copy of a stored one, following links up to maxDepth. The
     * cache maps each stored object to its copy and the depth it was copied at.
     */
    public static OptionSet createDetachedCopy(OptionSet realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit nothing is copied, and the caller receives null for this element.
        if (currentDepth > maxDepth) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OptionSet unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.a) {
                return (OptionSet) cachedObject.b;
            } else {
                unmanagedObject = (OptionSet) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            // The new copy is cached before its fields are filled, so a cycle back to this object
            // returns the same unfinished instance instead of recursing forever.
            unmanagedObject = new OptionSet();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Deep copy of applicationId.
        Realm threadRealm = (Realm) ((RealmObjectProxy) realmObject).Ib().d;
        unmanagedObject.realmSet$applicationId((String) realmObject.realmGet$applicationId());
        // Deep copy of storefrontApiKey.
        unmanagedObject.realmSet$storefrontApiKey((String) realmObject.realmGet$storefrontApiKey());
        // Deep copy of shopifyAppUrl.
        unmanagedObject.realmSet$shopifyAppUrl((String) realmObject.realmGet$shopifyAppUrl());
        // Deep copy of policyList.
        if (currentDepth == maxDepth) {
            // At the depth limit both lists are set to null rather than empty. For example,
            // maxDepth 0 yields an OptionSet with all scalar fields and null policyList and
            // shopLocales.
            unmanagedObject.realmSet$policyList(null);
        } else {
            RealmList<Policy2> managedpolicyListList = realmObject.realmGet$policyList();
            RealmList<Policy2> unmanagedpolicyListList = new RealmList<Policy2>();
            unmanagedObject.realmSet$policyList(unmanagedpolicyListList);
            // Each child is copied one level deeper by a5_2.createDetachedCopy. With currentDepth
            // 0 and maxDepth 1, every Policy2 is copied at depth 1, and that helper applies its
            // own cut-off there.
            int nextDepth = currentDepth + 1;
            int size = managedpolicyListList.size();
            for (int i = 0; i < size; i++) {
                Policy2 item = a5_2.createDetachedCopy(managedpolicyListList.get(i), nextDepth, maxDepth, cache);
                unmanagedpolicyListList.add(item);
            }
        }
        // Deep copy of giftCardsEnabled.
        unmanagedObject.realmSet$giftCardsEnabled((Boolean) realmObject.realmGet$giftCardsEnabled());
        // Deep copy of customerAccounts.
        unmanagedObject.realmSet$customerAccounts((String) realmObject.realmGet$customerAccounts());
        // Deep copy of companyName.
        unmanagedObject.realmSet$companyName((String) realmObject.realmGet$companyName());
        // Deep copy of addressLine2.
        unmanagedObject.realmSet$addressLine2((String) realmObject.realmGet$addressLine2());
        // Deep copy of shippingPhoneNumber.
        unmanagedObject.realmSet$shippingPhoneNumber((String) realmObject.realmGet$shippingPhoneNumber());
        // Deep copy of shopLocales.
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$shopLocales(null);
        } else {
            RealmList<StoreLocale> managedshopLocalesList = realmObject.realmGet$shopLocales();
            RealmList<StoreLocale> unmanagedshopLocalesList = new RealmList<StoreLocale>();
            unmanagedObject.realmSet$shopLocales(unmanagedshopLocalesList);
            int nextDepth = currentDepth + 1;
            int size = managedshopLocalesList.size();
            for (int i = 0; i < size; i++) {
                // StoreLocale children go through u5_2.Ge with the same next depth and the shared
                // cache.
                StoreLocale item = u5_2.Ge(managedshopLocalesList.get(i), nextDepth, maxDepth, cache);
                unmanagedshopLocalesList.add(item);
            }
        }
        // Deep copy of primaryDomain.
        unmanagedObject.realmSet$primaryDomain((String) realmObject.realmGet$primaryDomain());
        // Deep copy of shopUrl.
        unmanagedObject.realmSet$shopUrl((String) realmObject.realmGet$shopUrl());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy prints "Invalid object" without touching the row, since every accessor
        // would fail its realm check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ShopConfig = proxy[");
        stringBuilder.append("{applicationId:");
        stringBuilder.append(realmGet$applicationId() != null ? realmGet$applicationId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storefrontApiKey:");
        stringBuilder.append(realmGet$storefrontApiKey() != null ? realmGet$storefrontApiKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopifyAppUrl:");
        stringBuilder.append(realmGet$shopifyAppUrl() != null ? realmGet$shopifyAppUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{policyList:");
        // Lists are printed only as element counts, for example "RealmList<Policy>[3]", never as
        // their contents.
        stringBuilder.append("RealmList<Policy>[").append(realmGet$policyList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{giftCardsEnabled:");
        stringBuilder.append(realmGet$giftCardsEnabled() != null ? realmGet$giftCardsEnabled() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerAccounts:");
        stringBuilder.append(realmGet$customerAccounts() != null ? realmGet$customerAccounts() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{companyName:");
        stringBuilder.append(realmGet$companyName() != null ? realmGet$companyName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addressLine2:");
        stringBuilder.append(realmGet$addressLine2() != null ? realmGet$addressLine2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shippingPhoneNumber:");
        stringBuilder.append(realmGet$shippingPhoneNumber() != null ? realmGet$shippingPhoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopLocales:");
        stringBuilder.append("RealmList<ShopLocale>[").append(realmGet$shopLocales().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{primaryDomain:");
        stringBuilder.append(realmGet$primaryDomain() != null ? realmGet$primaryDomain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{shopUrl:");
        stringBuilder.append(realmGet$shopUrl() != null ? realmGet$shopUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> Ib() {
        // Lets copyOrUpdate, createDetachedCopy and the list setters of other proxies reach this
        // proxy's realm and row.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the realm path, the table name and the object key, using 17 and 31 as seeds.
        // The key's two 32-bit halves are folded with XOR: objKey 5 contributes 5, while objKey
        // 4294967297 (2^32 + 1) contributes 0. equals compares all three of these values, so equal
        // proxies hash alike.
        String realmName = proxyState.d.i.c;
        String tableName = proxyState.c.getTable().getName();
        long objKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Proxies are equal only when they share the exact class, realm path, frozen state and
        // version ID, table name and object key. Two proxies of one row read at different realm
        // versions therefore compare unequal.
        if (this == o) {
            return true;
        }
        if (o == null || s5_2.class != o.getClass()) {
            return false;
        }
        s5_2 other = (s5_2) o;

        BaseRealm realm = proxyState.d;
        BaseRealm otherRealm = other.proxyState.d;
        String path = realm.i.c;
        String otherPath = otherRealm.i.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.k.getVersionID().equals(otherRealm.k.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().getName();
        String otherTableName = other.proxyState.c.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        return proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
    }

    // OptionSet's own setters write the row through the accessors above.

    @Override
    public void setDomain(String value) {
        // setDomain stores into the applicationId primary key column. Outside the proxyState.b
        // case it throws, just as realmSet$applicationId does.
        realmSet$applicationId(value);
    }

    @Override
    public void setStoreName(String value) {
        // setStoreName stores into the storefrontApiKey column.
        realmSet$storefrontApiKey(value);
    }

    @Override
    public void setEmail(String value) {
        // setEmail stores into the shopifyAppUrl column.
        realmSet$shopifyAppUrl(value);
    }

    @Override
    public void setPolicies(RealmList<Policy2> value) {
        // setPolicies follows the policyList setter, including its rebuild of unmanaged lists and
        // its exclusion check.
        realmSet$policyList(value);
    }

    @Override
    public void setTaxIncluded(Boolean value) {
        // setTaxIncluded stores into the nullable giftCardsEnabled column.
        realmSet$giftCardsEnabled(value);
    }

    @Override
    public void setCountryCode(String value) {
        // setCountryCode stores into the customerAccounts column.
        realmSet$customerAccounts(value);
    }

    @Override
    public void setCurrencyCode(String value) {
        // setCurrencyCode stores into the companyName column.
        realmSet$companyName(value);
    }

    @Override
    public void setShopId(String value) {
        // setShopId stores into the addressLine2 column.
        realmSet$addressLine2(value);
    }

    @Override
    public void setTimezone(String value) {
        // setTimezone stores into the shippingPhoneNumber column.
        realmSet$shippingPhoneNumber(value);
    }

    @Override
    public void setLocales(RealmList<StoreLocale> value) {
        // setLocales follows the shopLocales setter, where plain items are inserted with
        // copyToRealm.
        realmSet$shopLocales(value);
    }

    @Override
    public void setSupportEmail(String value) {
        // setSupportEmail stores into the primaryDomain column.
        realmSet$primaryDomain(value);
    }

    @Override
    public void setContactEmail(String value) {
        // setContactEmail stores into the shopUrl column.
        realmSet$shopUrl(value);
    }
}
