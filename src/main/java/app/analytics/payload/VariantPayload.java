/*
 * Payload for a product variant. The constructor fills product-level fields from a ProductItem.
 * The with* methods then set the variant id and title and return the same object, so calls chain,
 * for example new VariantPayload(item).withVariantId(id).withVariant(line).
 */
package app.analytics.payload;

import com.google.gson.annotations.SerializedName;

import app.analytics.AppUtils;

import app.model.CartLine;
import app.model.ProductItem;

public class VariantPayload extends BasePayload {
    @SerializedName("variant_id")
    private String variantId;
    @SerializedName("variant_title")
    private String variantTitle;
    @SerializedName("compare_at_price")
    private Double compareAtPrice = 0.0;
    @SerializedName("price")
    private Double price = 0.0;
    @SerializedName("url")
    private String url;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("product_title")
    private String productTitle;
    @SerializedName("vendor")
    private String vendor;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("currency")
    private String currency;
    @SerializedName("product_handle")
    private String productHandle;

    /**
     * The productItem argument is dereferenced at once and must be non-null. The product id is
     * stripped through AppUtils.stripProductGid.
     */
    public VariantPayload(ProductItem productItem) {
        this.url = productItem.getExternalUrl();
        this.imageUrl = productItem.getSafeThumbnailUrl();
        this.productTitle = productItem.getSafeName();
        this.vendor = productItem.getBrand();
        this.productId = AppUtils.stripProductGid(productItem.getSafeId());
        this.price = productItem.getPrice();
        this.compareAtPrice = productItem.getOriginalPrice();
        this.currency = productItem.getCurrencyCode();
        this.productHandle = productItem.getSubtitle();
    }

    public VariantPayload withVariantId(String variantId) {
        this.variantId = variantId;
        return this;
    }

    /**
     * A null cart line leaves any earlier variant title in place.
     */
    public VariantPayload withVariant(CartLine cartLine) {
        if (cartLine != null) {
            this.variantTitle = cartLine.getVariantSummary();
        }
        return this;
    }

    /**
     * This overwrites whatever title withVariant set, so whichever of the two is called last
     * decides the title that is sent.
     */
    public VariantPayload withVariantTitle(String variantTitle) {
        this.variantTitle = variantTitle;
        return this;
    }
}
