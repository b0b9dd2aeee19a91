/*
 * Converts server responses into the app's persisted Realm models: DTOs from the generated swagger
 * client (menus, uploads, shop, theme, integration and push opt-in config, social accounts) and
 * GraphQL storefront nodes (collections, pages, metafields, products, currencies). Nested shapes
 * are built by composition: toMenu recurses into its children and calls toImage, toCollections
 * calls toCollection for each node, and toProductList calls toProduct, which calls toMetafields.
 * Several mappers also read shared state from BelritoApplication.instance, its shared preferences
 * and the default Realm instance. toProduct also caches the store URL on the application the first
 * time it finds it empty.
 */
package app.analytics

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import app.analytics.AppUtils as CommonUtils
import app.graphql.Cart
import app.model.AppSetting
import app.model.CartLine
import app.model.CatalogItem
import app.model.Category2
import app.model.CustomerAddress
import app.model.IdRecord
import app.model.ImageAttachment
import app.model.ItemHolder
import app.model.LinkedItem
import app.model.MenuItem
import app.model.MessageThread
import app.model.ModeRecord
import app.model.NamedEntity
import app.model.NamedValue
import app.model.OptionSet
import app.model.Policy2
import app.model.ProductAttribute
import app.model.ProductItem
import app.model.ProductModel
import app.model.Setting2
import app.model.StoreLocale
import app.model.TextRecord
import app.model.ProductData as ThemeConfig
import app.model.UnitPrice
import app.model.UnitPriceMeasurement
import app.model.VariantInfo
import com.belrito.R.color as ColorRes
import app.view.ApiModels.CharacterNode
import app.view.ApiModels.CollectionNode
import app.view.ApiModels.CurrencyCode as CountryIsoCode
import app.view.ApiModels.CountryCode as CurrencyIsoCode
import app.view.ApiModels.CurrencyNode
import app.view.ApiModels.ExternalMedia
import app.view.ApiModels.ImageEdge
import app.view.ApiModels.ImageMedia
import app.view.ApiModels.ImageNode
import app.view.ApiModels.LanguageCode as LanguageIsoCode
import app.view.ApiModels.LanguageNode
import app.view.ApiModels.MeasuredType
import app.view.ApiModels.MediaEdge
import app.view.ApiModels.MetafieldNode
import app.view.ApiModels.Model3dMedia
import app.view.ApiModels.Model3dSource
import app.view.ApiModels.OptionNode
import app.view.ApiModels.PageNode
import app.view.ApiModels.PriceRangeNode
import app.view.ApiModels.ProductData
import app.view.ApiModels.ProductEdge
import app.graphql.Cart as ProductEntry
import app.view.ApiModels.SelectedOption
import app.view.ApiModels.UnitOfMeasure
import app.view.ApiModels.UnitPriceMeasurementNode
import app.view.ApiModels.MoneyV2 as UnitPriceNode
import app.view.ApiModels.UnitSystem
import app.view.ApiModels.VariantEdge
import app.view.ApiModels.VariantNode
import app.view.ApiModels.VideoMedia
import app.view.ApiModels.VideoSource
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.belrito.BelritoApplication
import com.belrito.base.model.Media
import io.realm.Realm
import io.realm.RealmList
import io.swagger.client.model.AuthenticateDto
import io.swagger.client.model.CategoryDto
import io.swagger.client.model.IntegrationConfigHolder
import io.swagger.client.model.MenuDtoV2
import io.swagger.client.model.PdpTabs
import io.swagger.client.model.PushOptInConfigDto
import io.swagger.client.model.ShopConfigDTO
import io.swagger.client.model.SocialMediaAccountDto
import io.swagger.client.model.ThemeConfigDTO
import io.swagger.client.model.UploadDto

object DtoMapper {

    /**
     * Builds a MenuItem and fills in defaults wherever the DTO leaves a field out: badge becomes
     * "EMPTY", tag becomes "TYPE1", both colours become "#4C4C4C", featured becomes true and
     * hidden becomes false. Most other optional fields are only assigned when present, so
     * otherwise they keep MenuItem's own defaults.
     */
    @JvmStatic
    fun toMenu(v: MenuDtoV2): MenuItem {
        val m = MenuItem()
        // TextUtils.isEmpty treats null and "" the same way, so a blank id never overwrites the
        // default id.
        if (!TextUtils.isEmpty(v.getId())) m.id = v.getId()
        if (v.getUpdatedAt() != null) m.updatedAt = v.getUpdatedAt().toDate()
        if (v.getExpanded() != null) m.expanded = v.getExpanded()
        m.enabled = v.getEnabled()
        // Kotlin string concatenation turns a null name into the text "null", so name is never
        // null, but it can read "null".
        m.name = "" + v.getName()
        m.position = v.getPosition()
        if (v.getCreatedAt() != null) m.createdAt = v.getCreatedAt().toDate()
        // The type is stored as the enum's value, or as an empty string when the DTO has no type.
        m.type = if (v.getType() != null) v.getType().getValue() else ""
        if (v.getParentId() != null) m.parentId = v.getParentId()
        if (v.getPath() != null) m.path = v.getPath()

        // Only ALL_COLLECTION menus turn their category relations into items. This check matches
        // the type by its toString(), while the URL check further down compares getValue().
        if (v.getType() != null && v.getType().toString().equals("ALL_COLLECTION")) {
            // A null or empty relation list leaves items untouched rather than storing an empty
            // list.
            if (v.getCategoryRelations() != null && v.getCategoryRelations().size > 0) {
                val categoryRelationDtos = v.getCategoryRelations()
                // Every ProductModel built here records this menu's id in menuId, which ties each
                // item back to its parent menu.
                val m1 = v.getId()
                val productModels: RealmList<ProductModel> = RealmList<ProductModel>()
                for (relation in categoryRelationDtos) {
                    val productModel = ProductModel()
                    productModel.id = relation.getId()
                    productModel.name = relation.getName()
                    productModel.description = relation.getDescription()
                    // A null active becomes false, and a null quantity below becomes 0.
                    productModel.active = if (relation.getActive() != null) relation.getActive() else false
                    if (relation.getImage() != null) {
                        productModel.image = toImage(relation.getImage())
                    }
                    productModel.menuId = m1
                    productModel.quantity = if (relation.getQuantity() != null) relation.getQuantity().toInt() else 0
                    // The subtitle is passed through CommonUtils.decodeBase64 as it was received;
                    // the link, urlAr and iconUrl go through the same decoding.
                    productModel.subtitle = CommonUtils.decodeBase64(relation.getSubtitle())
                    // Relation items are never featured, whatever the DTO says.
                    productModel.featured = false
                    productModels.add(productModel)
                }
                m.items = productModels
            }
        }
        if (!TextUtils.isEmpty(v.getLink())) m.link = CommonUtils.decodeBase64(v.getLink())
        if (v.getBadge() != null) {
            m.badge = v.getBadge().getValue()
        } else {
            m.badge = "EMPTY"
        }
        if (!TextUtils.isEmpty(v.getNameAr())) m.nameAr = v.getNameAr()
        if (v.getImage() != null) m.leftChild = toImage(v.getImage())
        if (v.getSubtitle() != null) m.subtitle = v.getSubtitle().getValue()
        if (!TextUtils.isEmpty(v.getColor())) m.color = v.getColor()
        // pinned is read only for menus of type URL; other types keep MenuItem's default pinned
        // value, and a null pinned on a URL menu becomes false.
        if (v.getType() != null && v.getType().getValue().equals("URL")) {
            m.pinned = if (v.getPinned() != null) v.getPinned() else false
        }
        if (v.getTag() != null) {
            m.tag = v.getTag().getValue()
        } else {
            m.tag = "TYPE1"
        }
        // Each child is mapped by a recursive toMenu call and then has nameEn overwritten with
        // this menu's id, so on a child nameEn holds its parent's id. A null children list leaves
        // children unset; an empty list stores an empty RealmList.
        if (v.getChildren() != null) {
            val id: RealmList<MenuItem> = RealmList<MenuItem>()
            for (itemListDTO in v.getChildren()) {
                val m1 = toMenu(itemListDTO)
                m1.nameEn = v.getId()
                id.add(m1)
            }
            m.children = id
        }
        // The text colour is stored in descriptionEn. Color.parseColor runs only to validate the
        // string and its result is thrown away. It throws for formats it does not accept:
        // "#FF0000" and the name "red" both pass, while "#12" fails, and a failure stores the
        // fallback.
        if (!TextUtils.isEmpty(v.getTextColor())) {
            try {
                Color.parseColor(v.getTextColor())
                m.descriptionEn = v.getTextColor()
            } catch (e: Exception) {
                m.descriptionEn = "#4C4C4C"
            }
        } else {
            m.descriptionEn = "#4C4C4C"
        }
        // The background colour goes through the same check as the text colour and is stored in
        // descriptionAr, with the same fallback.
        if (!TextUtils.isEmpty(v.getBackgroundColor())) {
            try {
                Color.parseColor(v.getBackgroundColor())
                m.descriptionAr = v.getBackgroundColor()
            } catch (e: Exception) {
                m.descriptionAr = "#4C4C4C"
            }
        } else {
            m.descriptionAr = "#4C4C4C"
        }
        // rightChild takes the selected image if there is one, otherwise the main image (the same
        // source as leftChild), otherwise it is explicitly cleared to null.
        if (v.getSelectedImage() != null) {
            m.rightChild = toImage(v.getSelectedImage())
        } else if (v.getImage() != null) {
            m.rightChild = toImage(v.getImage())
        } else {
            m.rightChild = null
        }

        // When urlEn is null or empty, the Arabic name is stored in urlEn instead, so urlEn may
        // end up holding nameAr's value or null.
        if (!TextUtils.isEmpty(v.getUrlEn())) {
            m.urlEn = v.getUrlEn()
        } else {
            m.urlEn = v.getNameAr()
        }
        // featured defaults to true here, unlike the other menu booleans, which default to false.
        m.featured = if (v.getFeatured() != null) v.getFeatured() else true
        if (v.getUrlAr() != null) m.urlAr = CommonUtils.decodeBase64(v.getUrlAr())
        if (v.getIconUrl() != null) m.iconUrl = CommonUtils.decodeBase64(v.getIconUrl())
        m.hidden = if (v.getHidden() != null) v.getHidden() else false
        // imageUrl is copied without a null check, so a missing value overwrites any default with
        // null.
        m.imageUrl = v.getImageUrl()
        return m
    }

    /**
     * Builds the login request. The caller supplies the code, environment and androidId. The
     * package name, push token and selected store come from the running application, and the
     * channel is always ANDROID.
     */
    @JvmStatic
    fun createAuthenticateDto(code: String, environment: AuthenticateDto.EnvironmentEnum, androidId: String): AuthenticateDto {
        val appAuthenticate = AuthenticateDto()
        appAuthenticate.setCode(code)
        appAuthenticate.setPackageName(BelritoApplication.instance.packageName)
        appAuthenticate.setChannel(io.swagger.client.model.AuthenticateDto.ChannelEnum.ANDROID)
        appAuthenticate.setEnvironment(environment)
        // The selected store comes from the "multiStoreSelectedStore" shared preference. Both a
        // missing preference and an empty string are sent as null, so the request carries either a
        // real value or none.
        val token: String? = BelritoApplication.instance.sharedPreferences.getString("multiStoreSelectedStore", null)
        appAuthenticate.setSelectedStore(if (!TextUtils.isEmpty(token)) token else null)
        appAuthenticate.setPushToken(BelritoApplication.instance.getPushToken())
        appAuthenticate.setAndroidId(androidId)
        return appAuthenticate
    }

    /**
     * Returns null, not an empty list, when the holder or its item list is null or empty, so
     * callers must handle null. Otherwise each item becomes one AppSetting, and its options map,
     * when present, becomes a list of NamedValue key/value pairs.
     */
    @JvmStatic
    fun toIntegrationConfigs(integrationConfigHolder: IntegrationConfigHolder?): RealmList<AppSetting>? {
        if (integrationConfigHolder != null && integrationConfigHolder.getItems() != null && integrationConfigHolder.getItems().size > 0) {
            val integrationConfigs: RealmList<AppSetting> = RealmList<AppSetting>()
            for (integrationConfigItem in integrationConfigHolder.getItems()) {
                val integrationConfig = AppSetting()
                integrationConfig.b(integrationConfigItem.getName())
                integrationConfig.z1(integrationConfigItem.getType())
                if (integrationConfigItem.getOptions() != null) {
                    val optionsList: RealmList<NamedValue> = RealmList<NamedValue>()
                    try {
                        // Each pass re-reads and re-casts getOptions() to a Gson LinkedTreeMap. If
                        // the map or a key has another type, ClassCastException is thrown and
                        // swallowed by the catch below. Pairs added before the throw stay in
                        // optionsList, and that list is still attached.
                        for (key in (integrationConfigItem.getOptions() as LinkedTreeMap<Any, Any?>).keys) {
                            val integrationConfigOptions = NamedValue()
                            // Byte order marks are stripped from the option names
                            integrationConfigOptions.setKey((key as String).replace("\uFEFF", ""))
                            // Strings, Booleans and Ints are stored through concatenation, so true
                            // becomes "true" and 5 becomes "5". Any other value goes through
                            // Gson's toJson. If the map came from Gson's default untyped parsing,
                            // JSON numbers arrive as Double and take the Gson branch, so 5 is
                            // stored as "5.0".
                            if ((integrationConfigItem.getOptions() as LinkedTreeMap<Any, Any?>).get(key) is String) {
                                integrationConfigOptions.setValue("" + (integrationConfigItem.getOptions() as LinkedTreeMap<Any, Any?>).get(key))
                            } else if ((integrationConfigItem.getOptions() as LinkedTreeMap<Any, Any?>).get(key) is Boolean) {
                                integrationConfigOptions.setValue("" + (integrationConfigItem.getOptions() as LinkedTreeMap<Any, Any?>).get(key))
                            } else if ((integrationConfigItem.getOptions() as LinkedTreeMap<Any, Any?>).get(key) is Int) {
                                integrationConfigOptions.setValue("" + (integrationConfigItem.getOptions() as LinkedTreeMap<Any, Any?>).get(key))
                            } else {
                                // Nested maps and lists are saved as JSON text, for example a
                                // nested object becomes a string like {"a":"b"}. Anyone reading
                                // the value back has to parse it again.
                                integrationConfigOptions.setValue(Gson().toJson((integrationConfigItem.getOptions() as LinkedTreeMap<Any, Any?>).get(key)))
                            }
                            optionsList.add(integrationConfigOptions)
                        }
                    } catch (ignore: ClassCastException) {
                    }
                    // This runs whenever options existed, so an AppSetting can receive an empty or
                    // partial list after a cast failure.
                    integrationConfig.X(optionsList)
                }
                integrationConfigs.add(integrationConfig)
            }
            return integrationConfigs
        } else {
            return null
        }
    }

    /**
     * Copies an upload DTO into a CustomerAddress, which serves as the image record throughout
     * this mapper. Description, note, summary, path text and count are only written when non-null;
     * the other fields are copied as they are.
     */
    @JvmStatic
    fun toImage(new: UploadDto): CustomerAddress {
        val t1 = CustomerAddress()
        if (new.getDescription() != null) t1.setDescription(new.getDescription())
        t1.setUrl(new.getUrl())
        t1.setId(new.getId())
        // When the id is null or empty, the upload's name is used as the id. If the name is empty
        // too, the id stays blank.
        if (TextUtils.isEmpty(new.getId())) {
            t1.setId(new.getName())
        }
        t1.setTitle(new.getTitle())
        t1.setOwner(new.getOwner())
        t1.setLabel(new.getLabel())
        t1.setName(new.getName())
        // The note is turned into text by concatenation, so a non-string note is stored in its
        // toString form.
        if (new.getNote() != null) t1.setNote("" + new.getNote())
        if (new.getSummary() != null) t1.setSummary(new.getSummary())
        if (new.getPathText() != null) t1.setPathText(new.getPathText())
        // The count is widened to Long to fit the model's field.
        if (new.getCount() != null) t1.setCount(new.getCount().toLong())
        return t1
    }

    /**
     * Copies only non-empty strings, so a blank field in the DTO keeps Category2's default instead
     * of overwriting it with empty text.
     */
    @JvmStatic
    fun toPushOptInConfig(dto: PushOptInConfigDto): Category2 {
        val pushNotificationSubscription = Category2()
        if (!TextUtils.isEmpty(dto.getCode())) pushNotificationSubscription.code = dto.getCode()
        if (!TextUtils.isEmpty(dto.getSlug())) pushNotificationSubscription.slug = dto.getSlug()
        if (!TextUtils.isEmpty(dto.getParentId())) pushNotificationSubscription.parentId = dto.getParentId()
        if (!TextUtils.isEmpty(dto.getIcon())) pushNotificationSubscription.icon = dto.getIcon()
        if (!TextUtils.isEmpty(dto.getTitle())) pushNotificationSubscription.title = dto.getTitle()
        return pushNotificationSubscription
    }

    /**
     * The domain comes from the caller, not the DTO. The policy list is iterated without a null
     * check, so the DTO must carry a list, which may be empty; each policy keeps only its
     * non-empty url and title.
     */
    @JvmStatic
    fun toShopConfig(shopConfig: ShopConfigDTO, domain: String): OptionSet {
        val generalConfig = OptionSet()
        generalConfig.setDomain(domain)
        generalConfig.setStoreName(shopConfig.getStoreName())
        if (!TextUtils.isEmpty(shopConfig.getEmail())) generalConfig.setEmail(shopConfig.getEmail())
        val generalConfigPolicies: RealmList<Policy2> = RealmList<Policy2>()
        for (policy in shopConfig.getPolicies()) {
            val generalConfigPolicy = Policy2()
            if (!TextUtils.isEmpty(policy.getUrl())) generalConfigPolicy.setUrl(policy.getUrl())
            if (!TextUtils.isEmpty(policy.getTitle())) generalConfigPolicy.setTitle(policy.getTitle())
            generalConfigPolicies.add(generalConfigPolicy)
        }
        generalConfig.setPolicies(generalConfigPolicies)
        // A null taxIncluded becomes false.
        generalConfig.setTaxIncluded(if (shopConfig.getTaxIncluded() != null) shopConfig.getTaxIncluded() else false)
        generalConfig.setCountryCode(shopConfig.getCountryCode())
        generalConfig.setCurrencyCode(shopConfig.getCurrencyCode())
        generalConfig.setShopId(shopConfig.getShopId())
        generalConfig.setTimezone(shopConfig.getTimezone())
        // Null entries in the locale list are kept as null placeholders, so positions match the
        // DTO list. A null list is stored as null, not as an empty list.
        if (shopConfig.getLocales() != null) {
            val generalConfigLocales: RealmList<StoreLocale?> = RealmList<StoreLocale?>()
            for (shopLocale in shopConfig.getLocales()) {
                if (shopLocale == null) {
                    generalConfigLocales.add(null)
                } else {
                    val generalConfigLocale = StoreLocale()
                    generalConfigLocale.S8(shopLocale.getLocale())
                    generalConfigLocale.Bb(shopLocale.getPrimary())
                    generalConfigLocale.y7(shopLocale.getPublished())
                    generalConfigLocales.add(generalConfigLocale)
                }
            }
            generalConfig.setLocales(generalConfigLocales)
        } else {
            generalConfig.setLocales(null)
        }
        // The support email is always the DTO's email, even when that is empty. The contact email
        // prefers contactEmail and falls back to email, so when contactEmail is null both fields
        // hold the same value.
        generalConfig.setSupportEmail(shopConfig.getEmail())
        generalConfig.setContactEmail(if (shopConfig.getContactEmail() != null) shopConfig.getContactEmail() else shopConfig.getEmail())
        generalConfig.setStorefrontAccessToken(shopConfig.getStorefrontAccessToken())
        return generalConfig
    }

    /**
     * Skips null entries and keeps the order of the response. Every other entry is cast to
     * CollectionNode, so an entry of another node type throws ClassCastException.
     */
    @JvmStatic
    fun toCollections(response: List<ProductEntry?>, sfCollections: List<CategoryDto>?): RealmList<CatalogItem> {
        val collectionList: RealmList<CatalogItem> = RealmList<CatalogItem>()
        for (collectionNode in response) {
            if (collectionNode != null) collectionList.add(toCollection(collectionNode as CollectionNode, sfCollections))
        }
        return collectionList
    }

    /**
     * A null node yields an empty CatalogItem rather than null. visible starts false and only
     * changes when a matching storefront category sets it.
     */
    @JvmStatic
    fun toCollection(collectionNode: CollectionNode?, sfCollections: List<CategoryDto>?): CatalogItem {
        if (collectionNode == null) return CatalogItem()
        val collection = CatalogItem()
        collection.visible = false
        // The GraphQL id value is stored in both key and pathway.
        collection.key = collectionNode.getId().value
        collection.pathway = collectionNode.getId().value
        // The collection's handle becomes its code, and only when the node has one.
        if (collectionNode.getAttribute("handle") as String? != null) collection.code = collectionNode.getAttribute("handle") as String?
        if (collectionNode.getAttribute("image") as ImageNode? != null) {
            val image = collectionNode.getAttribute("image") as ImageNode?
            val collectionImage = CustomerAddress()
            // The image is written to parent as a CustomerAddress holding only its record id and
            // url.
            collectionImage.recordId = image!!.getId().value
            collectionImage.url = image.getUrl()
            collection.parent = collectionImage
        }
        if (!TextUtils.isEmpty(collectionNode.getTitle())) collection.name = collectionNode.getTitle()
        // Storefront categories are matched by base64-decoding both ids and comparing the results.
        // Each match is applied in turn, so if several categories decode to the same id, the last
        // one wins. A non-empty storefront title replaces the GraphQL title.
        if (sfCollections != null && sfCollections.size > 0) {
            for (sfCollection in sfCollections) {
                if (CommonUtils.decodeBase64(sfCollection.getId()).equals(CommonUtils.decodeBase64(collectionNode.getId().value))) {
                    if (!TextUtils.isEmpty(sfCollection.getTitle().toString())) collection.name = sfCollection.getTitle().toString()
                    if (sfCollection.getVisible() != null) collection.visible = sfCollection.getVisible()
                }
            }
        }
        return collection
    }

    /**
     * The node id goes into id and the node's lastCharacters attribute into last4Char. The
     * caller's character, which may be null, goes into code.
     */
    @JvmStatic
    fun toCharacterItem(collectionCharacterNode: CharacterNode, character: String?): IdRecord {
        val collectionCharacters = IdRecord()
        collectionCharacters.id = collectionCharacterNode.getId().value
        collectionCharacters.last4Char = collectionCharacterNode.getAttribute("lastCharacters") as String?
        collectionCharacters.code = character
        return collectionCharacters
    }

    /**
     * Pairs nodes with letters by index, so atoz needs at least as many entries as nodes;
     * otherwise atoz.get throws. For example, nodes [n0, n1] with letters [A, B, C] give (n0, A)
     * and (n1, B), and C goes unused. With exactly one letter, nodes must not be empty.
     */
    @JvmStatic
    fun toCharacterItems(nodes: List<CharacterNode>, atoz: ArrayList<String>): ArrayList<IdRecord> {
        val characterItems = ArrayList<IdRecord>()
        if (atoz.size == 1) {
            // A single character is paired with the last node
            characterItems.add(toCharacterItem(nodes[nodes.size - 1], atoz.get(0)))
        } else {
            for (i in nodes.indices) {
                characterItems.add(toCharacterItem(nodes.get(i), atoz.get(i)))
            }
        }
        return characterItems
    }

    /**
     * Skips null entries. Each metafield's id, key, namespace, value and type go into identifier,
     * unit, hint, value and type, so unit holds the key and hint holds the namespace. An empty
     * input gives an empty list.
     */
    @JvmStatic
    fun toMetafields(newProductMetaFields: List<MetafieldNode?>): RealmList<ProductAttribute> {
        val metaFields: RealmList<ProductAttribute> = RealmList<ProductAttribute>()
        for (newProductMetaField in newProductMetaFields) {
            if (newProductMetaField != null) {
                val metaField = ProductAttribute()
                metaField.identifier = newProductMetaField.getId().value
                metaField.unit = newProductMetaField.getAttribute("key") as String?
                metaField.hint = newProductMetaField.getAttribute("namespace") as String?
                metaField.value = newProductMetaField.getAttribute("value") as String?
                metaField.type = newProductMetaField.getAttribute("type") as String?
                metaFields.add(metaField)
            }
        }
        return metaFields
    }

    /**
     * Reuses MessageThread fields for a page: the body goes into title, onlineStoreUrl into
     * status, the title into sender and the handle into lastMessage.
     */
    @JvmStatic
    fun toPage(edge: PageNode, relation: Boolean): MessageThread {
        val page = MessageThread()
        page.key = edge.getId().value
        page.title = edge.getAttribute("body") as String?
        page.status = edge.getAttribute("onlineStoreUrl") as String?
        page.sender = edge.getAttribute("title") as String?
        page.lastMessage = edge.getAttribute("handle") as String?
        if (relation) {
            // With relation set, the default Realm is searched for the first MenuItem whose
            // shopifyPageUniqueId equals this page id, and that item's getValidId() goes into
            // preview. When nothing matches, preview is null. The query runs twice, once to test
            // for a match and once to read it.
            val pageId = edge.getId().value
            val menuid: String?
            if (Realm.getDefaultInstance().where(MenuItem::class.java).equalTo("shopifyPageUniqueId", pageId).findFirst() != null) {
                menuid = Realm.getDefaultInstance().where(MenuItem::class.java).equalTo("shopifyPageUniqueId", pageId).findFirst()!!.getValidId()
            } else {
                menuid = null
            }
            page.preview = menuid
        }
        return page
    }

    /**
     * Maps the node attribute of each edge through toProduct and drops the nulls that toProduct
     * returns for filtered products. The result can therefore be shorter than nodes, but it keeps
     * their order.
     */
    @JvmStatic
    fun toProductList(nodes: List<ProductEdge>): RealmList<ProductItem> {
        val converted = RealmList<ProductItem>()
        val isLoggedIn: Boolean = UserSession.findProductData(Realm.getDefaultInstance()).active!!
        for (productNodeOut in nodes) {
            val product = toProduct(productNodeOut.getAttribute("node") as ProductData)
            if (product != null) {
                converted.add(product)
            }
        }
        return converted
    }

    /**
     * Returns null when the product fails the visibility filter. Otherwise it builds a ProductItem
     * with metafields, prices, media, images, option types, variants, URL, tags, collections and
     * favourite state, in that order. Variant mapping reads product.brand, product.images and
     * product.variantTypes, so those must be filled first.
     */
    @JvmStatic
    fun toProduct(productNode: ProductData): ProductItem? {
        // A product passes when its id is in the application's productIds, or it has a favourite
        // index, or newArrival in the stored product data is false, or it is available for sale.
        // In effect, an unavailable product is dropped only when newArrival is on and the product
        // is neither listed nor a favourite. Both newArrival reads use !!, so a missing value
        // throws.
        if (BelritoApplication.instance.productIds != null && BelritoApplication.instance.productIds.contains(productNode.getId().value) ||
                BelritoApplication.instance.getFavoriteIndexes() != null && BelritoApplication.instance.getFavoriteIndexes().get(productNode.getId().value) != null ||
                !UserSession.findProductData(Realm.getDefaultInstance()).newArrival!! ||
                UserSession.findProductData(Realm.getDefaultInstance()).newArrival!! && productNode.getAttribute("availableForSale") as Boolean
        ) {
            val product = ProductItem()
            if (productNode.getAttributes() != null && !productNode.getAttributes()!!.isEmpty()) {
                product.options = toMetafields(productNode.getAttributes() as MutableList<MetafieldNode>)
            }
            product.itemId = productNode.getId().value
            // The GraphQL id is stored in both itemId and shopifyProductId.
            product.shopifyProductId = productNode.getId().value
            product.externalUrl = productNode.getAttribute("onlineStoreUrl") as String?
            product.shopifyProductType = productNode.getAttribute("productType") as String?
            product.available = productNode.getAttribute("availableForSale") as Boolean?
            product.subtitle = productNode.getAttribute("handle") as String?
            product.price = CommonUtils.parseDoubleSafe((productNode.getAttribute("priceRange") as PriceRangeNode).getMinVariantPrice().getAmount())
            product.originalPrice = CommonUtils.parseDoubleSafe((productNode.getAttribute("compareAtPriceRange") as PriceRangeNode).getMinVariantPrice().getAmount())
            product.currencyCode = (productNode.getAttribute("priceRange") as PriceRangeNode).getMinVariantPrice().getCurrencyCode().toString()
            // The vendor becomes the brand only when it is non-empty. Variants later copy this
            // brand into material.
            if (!TextUtils.isEmpty(productNode.getAttribute("vendor") as String?)) product.brand = productNode.getAttribute("vendor") as String?
            product.name = productNode.getAttribute("title") as String?

            //product media
            if (productNode.getMedia() != null && productNode.getMedia()!!.getNodes() != null && productNode.getMedia()!!.getNodes()!!.size > 0) {
                val productMediaList: MutableList<MediaEdge> = productNode.getMedia()!!.getNodes()
                val media = RealmList<Media>()
                for (mediaEdge in productMediaList) {
                    val mediaEntity = Media()
                    // The thumbnail URL is only a first preview image. The type-specific branches
                    // below overwrite it with their own preview. One Media object is built per
                    // edge and added only by a branch that accepts the node.
                    if (mediaEdge.getNode()!!.getThumbnailUrl() != null) mediaEntity.previewImage = mediaEdge.getNode()!!.getThumbnailUrl()
                    // 3D models are kept only when the model viewer is enabled in the stored
                    // config. The first source whose format is exactly "glb" (a case-sensitive
                    // match) is used and the loop stops. A model with no glb source is not added
                    // at all.
                    if (UserSession.findConfig(Realm.getDefaultInstance()).isModelViewerEnabled()) {
                        if (mediaEdge.getNode() is Model3dMedia) {
                            val model3dMedia: Model3dMedia = mediaEdge.getNode() as Model3dMedia
                            mediaEntity.id = (mediaEdge.getNode() as Model3dMedia)!!.getId().value
                            for (src in (mediaEdge.getNode() as Model3dMedia)!!.getAttribute("sources") as MutableList<*>) {
                                val source: Cart = src as Model3dSource
                                if ((source.getAttribute("format") as String).equals("glb")) {
                                    mediaEntity.url = source.getAttribute("url") as String?
                                    mediaEntity.previewImage = (model3dMedia!!.getAttribute("previewImage") as ImageNode?)!!.getUrl()
                                    media.add(mediaEntity)
                                    break
                                }
                            }
                        }
                    }
                    // Image media is added only when it carries an image. Its url and id come from
                    // that image, and the previewImage attribute must be present because it is
                    // read with !!.
                    if (mediaEdge.getNode() is ImageMedia) {
                        if ((mediaEdge.getNode() as ImageMedia).getImage() != null) {
                            mediaEntity.url = (mediaEdge.getNode() as ImageMedia).getImage()!!.getUrl()
                            mediaEntity.previewImage = ((mediaEdge.getNode() as ImageMedia).getAttribute("previewImage") as ImageNode?)!!.getUrl()
                            mediaEntity.id = (mediaEdge.getNode() as ImageMedia).getImage()!!.getId().value
                            media.add(mediaEntity)
                        }
                    }
                    // Video keeps the first source whose format is exactly "mp4", together with
                    // that source's width and height. A video with no mp4 source is not added,
                    // even though its id was already set on the discarded entity.
                    if (mediaEdge.getNode() is VideoMedia) {
                        mediaEntity.id = (mediaEdge.getNode() as VideoMedia)!!.getId().value
                        for (src in (mediaEdge.getNode() as VideoMedia)!!.getAttribute("sources") as MutableList<*>) {
                            val source: Cart = src as VideoSource
                            if ((source.getAttribute("format") as String).equals("mp4")) {
                                mediaEntity.url = source.getAttribute("url") as String?
                                mediaEntity.width = source.getAttribute("width") as Int?
                                mediaEntity.height = source.getAttribute("height") as Int?
                                mediaEntity.previewImage = ((mediaEdge.getNode() as VideoMedia).getAttribute("previewImage") as ImageNode?)!!.getUrl()
                                media.add(mediaEntity)
                                break
                            }
                        }
                    }
                    // External media is always added. It stores the embedded URL, the media type
                    // as text and the preview image URL.
                    if (mediaEdge.getNode() is ExternalMedia) {
                        mediaEntity.url = (mediaEdge.getNode() as ExternalMedia).getAttribute("embeddedUrl") as String?
                        mediaEntity.mediaContentType = mediaEdge.getNode()!!.getMediaType().toString()
                        mediaEntity.id = (mediaEdge.getNode() as ExternalMedia)!!.getId().value
                        mediaEntity.previewImage = mediaEdge.getNode()!!.getPreviewImage().getUrl()
                        media.add(mediaEntity)
                    }
                }
                product.media = media
            }

            //main image
            if (productNode.getThumbnail() != null && !TextUtils.isEmpty(productNode.getThumbnail()!!.getUrl())) product.thumbnailImageUrl = productNode.getThumbnail()!!.getUrl()

            //product images
            if (productNode.getImages() != null && productNode.getImages()!!.getNodes() != null && productNode.getImages()!!.getNodes()!!.size > 0) {
                val itemImages: MutableList<ImageEdge> = productNode.getImages()!!.getNodes()
                val images = RealmList<CustomerAddress>()
                for (imageNodeOut in itemImages) {
                    val imageNode = imageNodeOut.getAttribute("node") as ImageNode?
                    val image = CustomerAddress()
                    image.recordId = imageNode!!.getId().value
                    image.url = imageNode.getUrl()
                    images.add(image)
                }
                product.images = images
            }

            //Options => Variants Types
            if (productNode.getVariants() != null && productNode.getVariants()!!.getNodes() != null && productNode.getVariants()!!.getNodes()!!.size > 0) {
                val productOptions: MutableList<OptionNode>? = productNode.getAttribute("options") as MutableList<OptionNode>?
                val productOptionValues2 = RealmList<NamedEntity>()
                for (productOption in productOptions!!) {
                    val option = NamedEntity()
                    option.name = productOption.getAttribute("name") as String?
                    option.description = productOption.getAttribute("name") as String?
                    option.id = productOption.getId().value
                    productOptionValues2.add(option)
                }
                product.variantTypes = productOptionValues2
            }
            // Every variant edge becomes one CartLine. Variants reuse CartLine fields: material
            // holds the product brand, displayName the SKU, handle and productId the variant id,
            // title the product name, and size and slug the product id.
            val productOptions: MutableList<VariantEdge> = productNode.getVariants()!!.getNodes() as MutableList<VariantEdge>
            val productOptionValues = RealmList<CartLine>()
            for (edge in productOptions) {
                val productVariantNode = edge.getAttribute("node") as VariantNode?
                val productOptionValue = CartLine()
                // The variant's metafields are stored in the CartLine's images field.
                if (productVariantNode!!.getAttributes() != null && !productVariantNode.getAttributes().isEmpty()) {
                    productOptionValue.images = toMetafields(productVariantNode.getAttributes() as MutableList<MetafieldNode>)
                }
                productOptionValue.material = product.brand

                //Assign main product data
                productOptionValue.displayName = productVariantNode.getAttribute("sku") as String?
                productOptionValue.handle = productVariantNode.getId().value
                productOptionValue.productId = productVariantNode.getId().value
                productOptionValue.title = product.getSafeName()
                // active reflects the variant's stock state, as returned by isInStock().
                productOptionValue.active = productVariantNode.isInStock()
                productOptionValue.size = product.getSafeId()
                productOptionValue.slug = product.getSafeId()

                //Assign variant Image Or Fill product main image
                if (productVariantNode.getImage() != null) {
                    val images = RealmList<CustomerAddress>()
                    val image1 = productVariantNode.getImage()
                    val i1 = CustomerAddress()
                    i1.recordId = image1!!.getId().value
                    i1.url = image1.getUrl()
                    images.add(i1)
                    productOptionValue.options = images
                } else {
                    if (product.images != null && product.images!!.size > 0) {
                        val images = RealmList<CustomerAddress>()
                        images.add(product.images!!.get(0))
                        productOptionValue.options = images
                    }
                }

                //Assign Variants Options
                val edges: MutableList<SelectedOption> = productVariantNode.getAttribute("selectedOptions") as MutableList<SelectedOption>
                val edges2 = RealmList<VariantInfo>()
                for (edge2 in edges) {
                    val variantOption = VariantInfo()

                    //Set Variant Type ID To Variant Option
                    var variantTypeId = ""
                    for (tempProductOption in product.variantTypes) {
                        if (tempProductOption.name.equals(edge2!!.getAttribute("name") as String?)) {
                            variantTypeId = tempProductOption.id
                            break
                        }
                    }

                    //Assign Data To Variant Options Fields
                    variantOption.variantTypeId = variantTypeId
                    variantOption.key = edge2!!.getAttribute("name") as String?
                    if ("Default Title".equals(edge2!!.getValue(), ignoreCase = true) || "Default".equals(edge2.getValue(), ignoreCase = true)) {
                        variantOption.value = ""
                    } else {
                        variantOption.value = edge2.getValue()
                    }

                    //Add Variant Options To Variant
                    edges2.add(variantOption)
                }

                //Add Variant Options To Main Variant
                productOptionValue.variants = edges2
                // featured is taken from the variant's isFeatured().
                productOptionValue.featured = productVariantNode.isFeatured()

                //Set other variant attributes
                if (productVariantNode.getCompareAtPrice() != null) {
                    // The compare-at amount is the original price; a blank one leaves price unset.
                    if (!TextUtils.isEmpty(productVariantNode.getCompareAtPrice()!!.getAmount())) productOptionValue.price = CommonUtils.parseDoubleSafe(productVariantNode.getCompareAtPrice()!!.getAmount())
                }

                //set unit price
                if (productVariantNode.getAttribute("unitPrice") != null) {
                    val unitPriceNode = productVariantNode.getAttribute("unitPrice") as UnitPriceNode?
                    val unitPrice = UnitPrice()
                    unitPrice.amount = unitPriceNode!!.getAmount()
                    unitPrice.unitAmount = "" + unitPriceNode.getUnitAmount()
                    productOptionValue.brand = unitPrice
                }

                //set unit price measurement
                if (productVariantNode.getAttribute("unitPriceMeasurement") != null) {
                    val unitPriceMeasurementNode: Cart = productVariantNode.getAttribute("unitPriceMeasurement") as UnitPriceMeasurementNode
                    val unitPriceMeasurement = UnitPriceMeasurement()
                    if (unitPriceMeasurementNode.getAttribute("measuredType") != null) unitPriceMeasurement.measuredType = (unitPriceMeasurementNode.getAttribute("measuredType") as MeasuredType?).toString()
                    if (unitPriceMeasurementNode.getAttribute("quantityUnit") != null) unitPriceMeasurement.quantityUnit = (unitPriceMeasurementNode.getAttribute("quantityUnit") as UnitOfMeasure?).toString()
                    unitPriceMeasurement.quantityValue = unitPriceMeasurementNode.getAttribute("quantityValue") as Double?
                    if (unitPriceMeasurementNode.getAttribute("referenceUnit") != null) unitPriceMeasurement.referenceUnit = (unitPriceMeasurementNode.getAttribute("referenceUnit") as UnitOfMeasure?).toString()
                    unitPriceMeasurement.referenceValue = unitPriceMeasurementNode.getAttribute("referenceValue") as Int?
                    productOptionValue.category = unitPriceMeasurement
                }
                // salePrice is set only when the variant has a non-empty price amount. For
                // example, a compare-at price of "20.00" and a price of "15.00" give price 20.0
                // and salePrice 15.0; without the compare-at price, both become 15.0.
                if (productVariantNode.getPrice() != null && !TextUtils.isEmpty(productVariantNode.getPrice()!!.getAmount())) productOptionValue.salePrice = CommonUtils.parseDoubleSafe(productVariantNode.getPrice()!!.getAmount())
                // It is the price paid (salePrice), and the price too without a compare-at price;
                // its currency code goes into vendor.
                if (productOptionValue.price == null) productOptionValue.price = productOptionValue.salePrice
                // The currency code is taken from the variant price's own currency, not from the
                // product's price range.
                if (productVariantNode.getPrice()?.getCurrencyCode() != null) productOptionValue.vendor = productVariantNode.getPrice()!!.getCurrencyCode().toString()
                productOptionValues.add(productOptionValue)
            }
            product.variants = productOptionValues
            product.htmlDescription = productNode.getDescriptionHtml()
            val application = BelritoApplication.instance
            // The store URL is cached on the application and computed only while it is empty. The
            // configured URL is made to end in exactly one slash by removing one trailing slash
            // and adding one back, so "abc" and "abc/" both become "abc/". If the config has no
            // URL, the cache stays empty and the lookup is repeated on the next call.
            if (TextUtils.isEmpty(application.storeUrl)) {
                application.storeUrl = UserSession.findConfig(Realm.getDefaultInstance()).getStoreUrl()?.removeSuffix("/")?.plus("/")
            }
            // The product URL is the cached store URL, then "p/", then CommonUtils.getProductId of
            // the GraphQL id. With storeUrl "abc/" and a product id part of "42", the result is
            // "abc/p/42".
            product.url = StringBuilder()
                    .append(application.storeUrl)
                    .append("p/")
                    .append(CommonUtils.getProductId(productNode.getId()))
                    .toString()
            // Tags are copied in their original order.
            if (productNode.getTags() != null && productNode.getTags().size > 0) {
                val tags: RealmList<String> = RealmList<String>()
                for (s in productNode.getTags()) {
                    tags.add(s)
                    // This tag marks the product as featured, and the loop goes on to the
                    // remaining tags.
                    if (!TextUtils.isEmpty(s) && s.equals("SHPNY_INV_PLCY_CONT")) {
                        product.featured = true
                        continue
                    }
                }
                product.tags = tags
            }
            // Each collection id is converted with CommonUtils.getCollectionId before it is stored
            // in the product's attributes list.
            if (productNode.getCollections() != null && productNode.getCollections().getNodes().size > 0) {
                val collectionIds: RealmList<String> = RealmList<String>()
                for (collectionIdEdge in productNode.getCollections().getNodes()) {
                    collectionIds.add(CommonUtils.getCollectionId(collectionIdEdge.getNode().getId().value))
                }
                product.attributes = collectionIds
            }

            //Check if favourite
            if (BelritoApplication.instance.getFavoriteIndexes() != null && BelritoApplication.instance.getFavoriteIndexes().size > 0) {
                for (key in BelritoApplication.instance.getFavoriteIndexes().keys) {
                    if (key.equals(productNode.getId().value)) {
                        product.setFavouriteWithSequence(true, BelritoApplication.instance.getFavoriteIndexes().get(key))
                        break
                    }
                }
            }
            return product
        }
        return null
    }

    @JvmStatic
    fun toSocialMedia(socialMediaAccountDTO: SocialMediaAccountDto, number: Int): Setting2 {
        val socialMedia = Setting2()
        socialMedia.cc(number)
        // A null or empty account name is not stored.
        if (socialMediaAccountDTO.getAccountName() != null && !TextUtils.isEmpty(socialMediaAccountDTO.getAccountName().toString())) socialMedia.g(socialMediaAccountDTO.getAccountName().toString())
        socialMedia.e(if (socialMediaAccountDTO.getPlatform() != null) socialMediaAccountDTO.getPlatform().getValue() else "")
        if (!TextUtils.isEmpty(socialMediaAccountDTO.getUrl())) socialMedia.w(socialMediaAccountDTO.getUrl())
        return socialMedia
    }

    /**
     * Fills ImageAttachment fields from a currency node. The node's isoCode goes into base64Data,
     * the nested currency's isoCode into mimeType, and the currency symbol into fileName. The
     * first available language's isoCode goes into caption, so availableLanguages must not be
     * empty or get(0) throws.
     */
    @JvmStatic
    fun toCurrency(currencyNode: CurrencyNode): ImageAttachment {
        val shopCurrency = ImageAttachment()

        //currency
        shopCurrency.base64Data = (currencyNode.getAttribute("isoCode") as CurrencyIsoCode).toString()
        shopCurrency.mimeType = (currencyNode.getCurrency().getAttribute("isoCode") as CountryIsoCode).toString()
        val currencyName: String? = currencyNode.getCurrency().getAttribute("name") as String?
        val name: String? = currencyNode.getAttribute("name") as String?
        shopCurrency.fileName = currencyNode.getCurrency().getAttribute("symbol") as String?
        val unit: String = (currencyNode.getAttribute("unitSystem") as UnitSystem).toString()

        //language
        shopCurrency.caption = (((currencyNode.getAttribute("availableLanguages") as List<*>).get(0) as LanguageNode).getAttribute("isoCode") as LanguageIsoCode).toString()
        return shopCurrency
    }

    /**
     * Each colour is checked with Color.parseColor before it is stored. Invalid primary and base
     * colours fall back to the app's colour resources; invalid success and error colours fall back
     * to fixed hex literals; invalid accent, highlight, text and subtext colours leave their field
     * unset. Nullable booleans become false, and the SuppressLint covers reading colour resources
     * through getString.
     */
    @JvmStatic
    @SuppressLint("ResourceType")
    fun toThemeConfig(themeConfigDTO: ThemeConfigDTO, platform: String): ThemeConfig {
        val theme = ThemeConfig()
        // The caller's platform string is stored in identifier.
        theme.identifier = platform
        theme.name = themeConfigDTO.getName()
        try {
            // A null primary colour also lands in the catch, because parseColor fails on it, so
            // title always holds either the DTO value or the resource's colour text.
            Color.parseColor(themeConfigDTO.getPrimaryColor())
            theme.title = themeConfigDTO.getPrimaryColor()
        } catch (uex: Exception) {
            theme.title = java.lang.String.valueOf(BelritoApplication.instance.getResources().getString(ColorRes.primary_color))
        }
        try {
            // The base colour is stored in slug, with the base_white resource as its fallback.
            Color.parseColor(themeConfigDTO.getBaseColor())
            theme.slug = themeConfigDTO.getBaseColor()
        } catch (uex: Exception) {
            theme.slug = java.lang.String.valueOf(BelritoApplication.instance.getResources().getString(ColorRes.base_white))
        }
        // active is always true for a freshly mapped theme.
        theme.active = true
        // Category, vendor and barcode are copied only when their enum value is non-empty.
        if (themeConfigDTO.getCategory() != null && !TextUtils.isEmpty(themeConfigDTO.getCategory().getValue())) theme.category = themeConfigDTO.getCategory().getValue()
        if (themeConfigDTO.getVendor() != null && !TextUtils.isEmpty(themeConfigDTO.getVendor().getValue())) theme.vendor = themeConfigDTO.getVendor().getValue()
        if (themeConfigDTO.getBarcode() != null && !TextUtils.isEmpty(themeConfigDTO.getBarcode().getValue())) theme.barcode = themeConfigDTO.getBarcode().getValue()
        // The accent colour goes into imageUrl, but only when it is non-empty and valid. Otherwise
        // the field keeps its default.
        if (!TextUtils.isEmpty(themeConfigDTO.getAccentColor())) {
            try {
                Color.parseColor(themeConfigDTO.getAccentColor())
                theme.imageUrl = themeConfigDTO.getAccentColor()
            } catch (uex: Exception) {
            }
        }
        // The highlight colour goes into price under the same rule as the accent colour.
        if (!TextUtils.isEmpty(themeConfigDTO.getHighlightColor())) {
            try {
                Color.parseColor(themeConfigDTO.getHighlightColor())
                theme.price = themeConfigDTO.getHighlightColor()
            } catch (uex: Exception) {
            }
        }
        // The image scale is stored in compareAtPrice and the banner image scale in cost, each
        // defaulting to "FIT".
        if (themeConfigDTO.getImageScale() != null) {
            theme.compareAtPrice = themeConfigDTO.getImageScale().getValue()
        } else {
            theme.compareAtPrice = "FIT"
        }
        if (themeConfigDTO.getBannerImageScale() != null) {
            theme.cost = themeConfigDTO.getBannerImageScale().getValue()
        } else {
            theme.cost = "FIT"
        }
        // The text colour goes into weight and the subtext colour into width. Neither has an
        // emptiness check, so a null or invalid value is caught and leaves the field unset.
        try {
            Color.parseColor(themeConfigDTO.getTextColor())
            theme.weight = themeConfigDTO.getTextColor()
        } catch (uex: Exception) {
        }
        try {
            Color.parseColor(themeConfigDTO.getSubtextColor())
            theme.width = themeConfigDTO.getSubtextColor()
        } catch (uex: Exception) {
        }
        // The success colour goes into height, the success text colour into depth, the error
        // colour into rating and the error text colour into tags. Each falls back to its fixed
        // literal when empty or invalid.
        if (!TextUtils.isEmpty(themeConfigDTO.getSuccessColor())) {
            try {
                Color.parseColor(themeConfigDTO.getSuccessColor())
                theme.height = themeConfigDTO.getSuccessColor()
            } catch (uex: Exception) {
                theme.height = "#29D093"
            }
        } else {
            theme.height = "#29D093"
        }
        if (!TextUtils.isEmpty(themeConfigDTO.getSuccessTextColor())) {
            try {
                Color.parseColor(themeConfigDTO.getSuccessTextColor())
                theme.depth = themeConfigDTO.getSuccessTextColor()
            } catch (uex: Exception) {
                theme.depth = "#FFFFFF"
            }
        } else {
            theme.depth = "#FFFFFF"
        }
        if (!TextUtils.isEmpty(themeConfigDTO.getErrorColor())) {
            try {
                Color.parseColor(themeConfigDTO.getErrorColor())
                theme.rating = themeConfigDTO.getErrorColor()
            } catch (uex: Exception) {
                theme.rating = "#F74962"
            }
        } else {
            theme.rating = "#F74962"
        }
        if (!TextUtils.isEmpty(themeConfigDTO.getErrorTextColor())) {
            try {
                Color.parseColor(themeConfigDTO.getErrorTextColor())
                theme.tags = themeConfigDTO.getErrorTextColor()
            } catch (uex: Exception) {
                theme.tags = "#FFFFFF"
            }
        } else {
            theme.tags = "#FFFFFF"
        }
        theme.giftable = if (themeConfigDTO.getGiftable() != null) themeConfigDTO.getGiftable() else false
        theme.featured = if (themeConfigDTO.getFeatured() != null) themeConfigDTO.getFeatured() else false
        // Only the preview app honours the DTO's thumbnail, falling back to "TYPE2". Every other
        // build stores "TYPE2".
        if (CommonUtils.isPreviewApp()) {
            theme.thumbnail = if (themeConfigDTO.getThumbnail() != null) themeConfigDTO.getThumbnail().toString() else "TYPE2"
        } else {
            if (!TextUtils.isEmpty("TYPE2")) {
                theme.thumbnail = "TYPE2"
            } else {
                theme.thumbnail = "TYPE2"
            }
        }
        theme.onSale = if (themeConfigDTO.getOnSale() != null) themeConfigDTO.getOnSale() else false
        theme.soldOut = if (themeConfigDTO.getSoldOut() != null) themeConfigDTO.getSoldOut() else false
        theme.limited = if (themeConfigDTO.getLimited() != null) themeConfigDTO.getLimited() else false
        theme.inStock = if (themeConfigDTO.getInStock() != null) themeConfigDTO.getInStock() else false
        theme.hidden = if (themeConfigDTO.getHidden() != null) themeConfigDTO.getHidden() else false
        // brand, color and size are copied without null checks.
        theme.brand = themeConfigDTO.getBrand()
        theme.color = themeConfigDTO.getColor()
        theme.size = themeConfigDTO.getSize()
        theme.pinned = if (themeConfigDTO.getPinned() != null) themeConfigDTO.getPinned() else false
        theme.preOrder = if (themeConfigDTO.getPreOrder() != null) themeConfigDTO.getPreOrder() else false
        theme.bundled = if (themeConfigDTO.getBundled() != null) themeConfigDTO.getBundled() else false
        theme.verified = if (themeConfigDTO.getVerified() != null) themeConfigDTO.getVerified() else false
        theme.verified = if (themeConfigDTO.getVerified() != null) themeConfigDTO.getVerified() else false
        // The PDP tabs config becomes an ItemHolder in variant. Its settings become a ModeRecord
        // holding only the fields that are present. Each tab becomes a LinkedItem whose first and
        // second texts are TextRecords.
        if (themeConfigDTO.getPdpTabs() != null) {
            val optionWidgetConfig: PdpTabs = themeConfigDTO.getPdpTabs()
            val pdpTabs = ItemHolder()
            if (optionWidgetConfig.getSettings() != null) {
                val themeSettings = ModeRecord()
                if (optionWidgetConfig.getSettings().getVisible() != null) themeSettings.visible = optionWidgetConfig.getSettings().getVisible()
                if (!TextUtils.isEmpty(optionWidgetConfig.getSettings().getMode())) themeSettings.mode = optionWidgetConfig.getSettings().getMode()
                if (optionWidgetConfig.getSettings().getEnabled() != null) themeSettings.enabled = optionWidgetConfig.getSettings().getEnabled()
                if (optionWidgetConfig.getSettings().getLocked() != null) themeSettings.locked = optionWidgetConfig.getSettings().getLocked()
                pdpTabs.item = themeSettings
            }
            if (optionWidgetConfig.getTabs() != null && optionWidgetConfig.getTabs().size > 0) {
                val themeSettingsList: RealmList<LinkedItem> = RealmList<LinkedItem>()
                for (pdpWidget in optionWidgetConfig.getTabs()) {
                    val themeSetting = LinkedItem()
                    if (!TextUtils.isEmpty(pdpWidget.getName())) themeSetting.name = pdpWidget.getName()
                    if (pdpWidget.getFirst() != null) {
                        val second = TextRecord()
                        // The first text reads its type without a null check, while the second
                        // text checks for null before reading.
                        second.type = pdpWidget.getFirst().getType().toString()
                        second.color = pdpWidget.getFirst().getColor()
                        second.size = pdpWidget.getFirst().getSize()
                        second.plainText = pdpWidget.getFirst().getPlainText()
                        second.html = pdpWidget.getFirst().getHtml()
                        second.weight = pdpWidget.getFirst().getWeight()
                        themeSetting.first = second
                    }
                    if (pdpWidget.getSecond() != null) {
                        val second = TextRecord()
                        if (pdpWidget.getSecond().getType() != null) second.type = pdpWidget.getSecond().getType().toString()
                        second.color = pdpWidget.getSecond().getColor()
                        // The second text's size takes the second's own size.
                        second.size = pdpWidget.getSecond().getSize()
                        second.plainText = pdpWidget.getSecond().getPlainText()
                        second.html = pdpWidget.getSecond().getHtml()
                        second.weight = pdpWidget.getSecond().getWeight()
                        themeSetting.second = second
                    }
                    themeSettingsList.add(themeSetting)
                }
                pdpTabs.items = themeSettingsList
            }
            // When the DTO has no PDP tabs, variant is cleared to null rather than keeping an
            // older value.
            theme.variant = pdpTabs
        } else {
            theme.variant = null
        }
        theme.taxable = if (themeConfigDTO.getTaxable() != null) themeConfigDTO.getTaxable() else false
        // The shippable flag is stored in published.
        theme.published = if (themeConfigDTO.getShippable() != null) themeConfigDTO.getShippable() else false
        // quantity defaults to 3 when the DTO has none.
        theme.quantity = if (themeConfigDTO.getQuantity() != null) themeConfigDTO.getQuantity().toInt() else 3
        theme.discounted = if (themeConfigDTO.getDiscounted() != null) themeConfigDTO.getDiscounted() else false
        // The menu type's value is stored in sku and defaults to "LEFT_MENU" when the type or its
        // value is missing.
        theme.sku = if (themeConfigDTO.getMenuType() != null && themeConfigDTO.getMenuType().getValue() != null) themeConfigDTO.getMenuType().getValue() else "LEFT_MENU"
        theme.newArrival = if (themeConfigDTO.getNewArrival() != null) themeConfigDTO.getNewArrival() else false
        if (themeConfigDTO.getVariantSelectorType() != null) {
            // The variant selector type is stored in material and defaults to the value of BLOCK.
            theme.material = themeConfigDTO.getVariantSelectorType().getValue()
        } else {
            theme.material = ThemeConfigDTO.VariantSelectorTypeEnum.BLOCK.getValue()
        }
        theme.deleted = if (themeConfigDTO.getDeleted() != null) themeConfigDTO.getDeleted() else false
        // Comparing with == true turns null into false for both flags.
        theme.recommendedProductsEnabled = themeConfigDTO.getRecommendedProductsEnabled() == true
        theme.finalSaleBadgeEnabled = themeConfigDTO.getFinalSaleBadgeEnabled() == true
        return theme
    }

    /** The loyalty programme's config of the initial data, kept as its JSON. */
    @JvmStatic
    fun toLoyaltyConfig(loyaltyConfig: Any?): String? {
        // The null check matters because Gson's toJson(null) returns the text "null", and this
        // returns a real null instead.
        return if (loyaltyConfig != null) Gson().toJson(loyaltyConfig) else null
    }

    /** The log settings of the initial data, kept as their JSON. */
    @JvmStatic
    fun toLogSettings(logSettings: Any?): String? {
        // As with the loyalty config, a null input gives null rather than the text "null", and
        // each call creates a new Gson.
        return if (logSettings != null) Gson().toJson(logSettings) else null
    }
}
