/*
 * Registry that tells Realm which model classes exist and how to handle each one. A static block
 * fills two insertion-ordered maps: one of per-class Entry records and one holding only the
 * schemas. The overridden mediator methods look classes up in these maps, all through entry, so an
 * unregistered class fails with IllegalArgumentException. Classes registered with the single-class
 * add are stored through ReflectiveModel, which supplies their schema, proxy supplier and copy.
 */
package io.realm;

import app.model.Article;
import app.model.BooleanRecord;
import app.model.CatalogItem;
import app.model.Culture;
import app.model.CustomerAddress;
import app.model.FlagTextRecord;
import app.model.FooterElement;
import app.model.GroupItem;
import app.model.IdRecord;
import app.model.KeyValuePair;
import app.model.KeyedRecord;
import app.model.KeyValuePair2;
import app.model.Language;
import app.model.NamedEntity;
import app.model.NamedValue;
import app.model.PairRecord;
import app.model.PushOptInConfig;
import app.model.RealmFloatRange;
import app.model.RealmInt;
import app.model.SearchLookup;
import app.model.ShowcaseTarget;
import app.model.StoreLocale;
import app.model.Tag;
import app.model.UnitPriceMeasurement;
import app.model.VariantInfo;
import com.belrito.base.model.Media;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The app's Realm module (what Realm's annotation processor generates): each stored model class
 * with its proxy's schema, column info, constructor and copy.
 */
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Matches the static copy methods of the proxy classes, so each can be passed as a method
     * reference whatever its name (copyOrUpdate, copy, Fe).
     */
    private interface Copier<E, I extends ColumnInfo> {
        E copyOrUpdate(Realm realm, I columnInfo, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags);
    }

    /**
     * Holds everything Realm needs for one class: its expected schema, a factory from the file's
     * schema to column info, a no-argument proxy supplier and the copy function. The type
     * parameters keep the four parts consistent at registration and are wildcards once stored.
     */
    private static final class Entry<E extends RealmModel, I extends ColumnInfo> {
        final OsObjectSchemaInfo schemaInfo;
        final Function<OsSchemaInfo, I> columnInfo;
        final Supplier<E> proxy;
        final Copier<E, I> copier;

        Entry(OsObjectSchemaInfo schemaInfo, Function<OsSchemaInfo, I> columnInfo, Supplier<E> proxy, Copier<E, I> copier) {
            this.schemaInfo = schemaInfo;
            this.columnInfo = columnInfo;
            this.proxy = proxy;
            this.copier = copier;
        }
    }

    /**
     * Both maps are filled only in the static block and keep registration order. Registering a
     * class twice replaces its earlier entry in both maps.
     */
    private static final Map<Class<? extends RealmModel>, Entry<?, ?>> entries = new LinkedHashMap<>();
    private static final Map<Class<? extends RealmModel>, OsObjectSchemaInfo> schemaInfos = new LinkedHashMap<>();

    private static <E extends RealmModel, I extends ColumnInfo> void add(Class<E> clazz, OsObjectSchemaInfo schemaInfo,
            Function<OsSchemaInfo, I> columnInfo, Supplier<E> proxy, Copier<E, I> copier) {
        // Writes the class into both maps together so the two never disagree.
        entries.put(clazz, new Entry<>(schemaInfo, columnInfo, proxy, copier));
        schemaInfos.put(clazz, schemaInfo);
    }

    /** A model class whose generated proxy the app doesn't hold: the stand-in stores its objects themselves. */
    private static <E extends RealmModel> void add(Class<E> clazz) {
        // Column info here is plain ReflectiveModel.Columns built from the class itself.
        add(clazz, schemaInfo -> new ReflectiveModel.Columns(clazz, schemaInfo));
    }

    /** The same, with the column info class that the first commit's proxies cast the model's column info to. */
    private static <E extends RealmModel> void add(Class<E> clazz, Function<OsSchemaInfo, ColumnInfo> columnInfo) {
        // The schema comes from ReflectiveModel.schemaOf, proxies from
        // ReflectiveModel::storedObject and copies from ReflectiveModel.copyOrUpdate; only the
        // column info factory differs between callers.
        add(clazz, ReflectiveModel.schemaOf(clazz), columnInfo, ReflectiveModel::storedObject, ReflectiveModel::copyOrUpdate);
    }

    static {
        // Each line ties a model class to its proxy's schema constant, column info constructor,
        // constructor and copy method. The column info constructor must read the same table name
        // that the schema declares, as CategoryShortColumnInfo does for CategoryShort.
        add(KeyValuePair.class, v2_2.k, v2_2.a_2::new, v2_2::new, v2_2::Fe);
        add(NamedValue.class, m5_2.k, m5_2.a_2::new, m5_2::new, m5_2::Fe);
        add(RealmFloatRange.class, j4_2.k, j4_2.a_2::new, j4_2::new, j4_2::copyOrUpdate);
        add(VariantInfo.class, d4_2.n, d4_2.a_2::new, d4_2::new, d4_2::Fe);
        add(CustomerAddress.class, UploadRealmProxy.schema, UploadRealmProxy.UploadColumnInfo::new, UploadRealmProxy::new, UploadRealmProxy::copyOrUpdate);
        add(CatalogItem.class, CategoryRealmProxy.expectedObjectSchemaInfo, CategoryRealmProxy.CategoryColumnInfo::new, CategoryRealmProxy::new, CategoryRealmProxy::copyOrUpdate);
        add(NamedEntity.class, s6_2.expectedObjectSchemaInfo, s6_2.VariantTypeColumnInfo::new, s6_2::new, s6_2::copyOrUpdate);
        add(StoreLocale.class, u5_2.l, u5_2.a_2::new, u5_2::new, u5_2::Fe);
        add(FooterElement.class, FooterElementRealmProxy.schemaInfo, FooterElementRealmProxy.FooterElementColumnInfo::new, FooterElementRealmProxy::new, FooterElementRealmProxy::copyOrUpdate);
        add(Language.class, LanguageRealmProxy.schemaInfo, LanguageRealmProxy.LanguageColumnInfo::new, LanguageRealmProxy::new, LanguageRealmProxy::copyOrUpdate);
        add(PushOptInConfig.class, PushOptInConfigRealmProxy.schemaInfo, PushOptInConfigRealmProxy.PushOptInConfigColumnInfo::new, PushOptInConfigRealmProxy::new, PushOptInConfigRealmProxy::copyOrUpdate);
        add(RealmInt.class, k5_2.j, k5_2.a_2::new, k5_2::new, k5_2::Fe);
        add(ShowcaseTarget.class, y5_2.expectedObjectSchemaInfo, y5_2.a_2::new, y5_2::new, y5_2::copyOrUpdate);
        add(Media.class, com_belrito_base_model_MediaRealmProxy.schemaInfo, com_belrito_base_model_MediaRealmProxy.MediaColumnInfo::new, com_belrito_base_model_MediaRealmProxy::new, com_belrito_base_model_MediaRealmProxy::copyOrUpdate);
        add(Article.class, p2_2.objectSchemaInfo, p2_2.a_2::new, p2_2::new, p2_2::copyOrUpdate);
        add(Culture.class, t2_2.expectedObjectSchemaInfo, t2_2.a_2::new, t2_2::new, t2_2::copyOrUpdate);
        add(FlagTextRecord.class, b2_2.l, b2_2.a_2::new, b2_2::new, b2_2::Fe);
        add(BooleanRecord.class, l4_2.l, l4_2.a_2::new, l4_2::new, l4_2::Fe);
        add(IdRecord.class, r1_2.expectedObjectSchemaInfo, r1_2.a_2::new, r1_2::new, r1_2::Fe);
        add(PairRecord.class, t1_2.expectedObjectSchemaInfo, t1_2.AutomatedDiscountCodeColumnInfo::new, t1_2::new, t1_2::copyOrUpdate);
        add(Tag.class, TagRealmProxy.expectedObjectSchemaInfo, TagRealmProxy.TagColumnInfo::new, TagRealmProxy::new, TagRealmProxy::copyOrUpdate);
        // KeyValuePair2 is stored through CategoryShortRealmProxy, so its table is named
        // CategoryShort.
        add(KeyValuePair2.class, CategoryShortRealmProxy.expectedObjectSchemaInfo, CategoryShortRealmProxy.CategoryShortColumnInfo::new, CategoryShortRealmProxy::new, CategoryShortRealmProxy::copyOrUpdate);
        // This copy method is named copy; any static method with the Copier signature can be
        // registered.
        add(SearchLookup.class, SearchLookupRealmProxy.expectedObjectSchemaInfo, SearchLookupRealmProxy.SearchLookupColumnInfo::new, SearchLookupRealmProxy::new, SearchLookupRealmProxy::copy);
        add(UnitPriceMeasurement.class, m6_2.n, m6_2.a_2::new, m6_2::new, m6_2::Fe);
        add(GroupItem.class, w5_2.j, w5_2.a_2::new, w5_2::new, w5_2::copyOrUpdate);
        add(KeyedRecord.class, ApplicationMessageRealmProxy.expectedObjectSchemaInfo, ApplicationMessageRealmProxy.ApplicationMessageColumnInfo::new, ApplicationMessageRealmProxy::new, ApplicationMessageRealmProxy::copyOrUpdate);
        add(app.model.MessageThread.class, PageRealmProxy.expectedObjectSchemaInfo, PageRealmProxy.PageColumnInfo::new, PageRealmProxy::new, PageRealmProxy::copyOrUpdate);
        add(app.model.ProductRule.class, NotificationRealmProxy.expectedObjectSchemaInfo, NotificationRealmProxy.NotificationColumnInfo::new, NotificationRealmProxy::new, NotificationRealmProxy::copyOrUpdate);
        // models without a generated proxy
        add(app.model.AppSetting.class);
        add(app.model.BlogArticle.class);
        add(app.model.CartLine.class);
        add(app.model.Category.class);
        add(app.model.Category2.class);
        add(app.model.Choice.class);
        add(app.model.CodedLabel.class);
        add(app.model.ConfigRecord.class);
        add(app.model.ContactLink.class);
        add(app.model.ContainerRecord.class);
        add(app.model.ContentSection.class);
        add(app.model.FlagRecord.class);
        add(app.model.Item2.class);
        add(app.model.ItemHolder.class);
        add(app.model.ItemHolder2.class);
        add(app.model.KeyValueSetting.class);
        add(app.model.LinkedItem.class);
        add(app.model.MenuItem.class);
        add(app.model.ModeRecord.class);
        add(app.model.Note.class);
        add(app.model.OptionGroup.class);
        add(app.model.OptionSet.class);
        add(app.model.PersonName.class);
        add(app.model.Policy2.class);
        add(app.model.Product.class);
        add(app.model.ProductAttribute.class);
        add(app.model.ProductData.class);
        add(app.model.ProductGroup.class);
        add(app.model.ProductItem.class, ItemRealmProxy.ItemColumnInfo::new);
        // CategoryRelationColumnInfo extends ReflectiveModel.Columns for ProductModel, so its
        // columns are still derived from the class while the object has that column info type.
        add(app.model.ProductModel.class, CategoryRelationRealmProxy.CategoryRelationColumnInfo::new);
        add(app.model.ProductPricing.class);
        add(app.model.Section.class);
        add(app.model.SessionToken.class);
        add(app.model.Setting2.class);
        add(app.model.ShopItem.class);
        add(app.model.ShowcaseItem.class, ShowcaseItemColumnInfo::new);
        add(app.model.TextRecord.class);
        add(app.model.UnitPrice.class);
        add(app.model.UserProfile.class);
        add(app.model.Collection2.class);
        add(app.model.Translation2.class);
        add(model.CompanyResponse.class);
        add(app.model.NotificationRecord.class);
    }

    private static Entry<?, ?> entry(Class<?> clazz) {
        // Lookup is by exact class, so a proxy class that was not first mapped to its model class
        // also lands here and throws.
        Entry<?, ?> entry = entries.get(clazz);
        if (entry == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
        return entry;
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Returns the registry map itself, so a change made by a caller would alter the schema for
        // every later call.
        return schemaInfos;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Column indexes depend on the opened file's schema, so column info is built from the
        // schema passed in rather than kept here.
        return entry(clazz).columnInfo.apply(schemaInfo);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E newInstance(Class<E> clazz) {
        // Only runs the registered constructor; for the proxies with an A7 shown, row and columns
        // come later from the per-thread context.
        return (E) entry(clazz).proxy.get();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The lookup key comes from modelClassOf applied to the runtime class, because a managed
        // object's class is a proxy subclass of the model and is not itself a key in entries.
        Class<? extends RealmModel> clazz = modelClassOf(object.getClass());
        // The unchecked cast holds because add stored each copier together with its matching
        // column info type; the column info handed to it is taken from realm.p for that class.
        Entry<E, ColumnInfo> entry = (Entry<E, ColumnInfo>) entry(clazz);
        return entry.copier.copyOrUpdate(realm, realm.p.getColumnInfo(clazz), object, update, cache, flags);
    }
}
