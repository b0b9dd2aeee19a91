package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm product record keyed by identifier; prices and dimensions are kept as strings.
 */
open class ProductData() : RealmObject() {

    @PrimaryKey
    var identifier: String? = null
    var name: String? = null
    var title: String? = null
    var slug: String? = null
    var featured: Boolean? = null
    var active: Boolean? = null
    var newArrival: Boolean? = null
    var category: String? = null
    var vendor: String? = null
    var tags: String? = null
    var sku: String? = null
    var barcode: String? = null
    var imageUrl: String? = null
    var thumbnail: String? = null
    var price: String? = null
    var compareAtPrice: String? = null
    var cost: String? = null
    var weight: String? = null
    var width: String? = null
    var height: String? = null
    var depth: String? = null
    /**
     * Single linked variant held as an ItemHolder.
     */
    var variant: ItemHolder? = null
    var rating: String? = null
    /**
     * Quantity defaults to 3, not 0, when not set.
     */
    var quantity: Int = 3
    /**
     * Nullable flags keep "unknown" apart from false.
     */
    var inStock: Boolean? = null
    var onSale: Boolean? = null
    var discounted: Boolean? = null
    var taxable: Boolean? = null
    var limited: Boolean? = null
    var soldOut: Boolean? = null
    var hidden: Boolean? = null
    var giftable: Boolean? = null
    var preOrder: Boolean? = null
    var bundled: Boolean? = null
    var pinned: Boolean? = null
    /**
     * Unlike the nullable flags, published, verified and deleted default to false.
     */
    var published: Boolean = false
    var brand: String? = null
    var color: String? = null
    var size: String? = null
    var material: String? = null
    var verified: Boolean = false
    var deleted: Boolean = false
    /**
     * Product detail switches of the theme; off until the theme config sets them.
     */
    var finalSaleBadgeEnabled: Boolean? = null
    var recommendedProductsEnabled: Boolean = false

    /** Whether sold-out products carry the sold-out label. */
    fun isSoldOutLabelEnabled(): Boolean? = soldOut == true

    /** Whether the product screen shows the barcode: the theme names a barcode style. */
    fun isBarcodeEnabled(): Boolean? = !barcode.isNullOrEmpty()
    /** Whether searches hide sold-out products: the stored inStock setting. */
    fun getHideUnavailable(): Boolean? = inStock
}
