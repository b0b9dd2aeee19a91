/*
 * Payload for a product or category view. The type argument picks which fields get filled:
 * "PRODUCT" sets the product id, title, image and URL. "CATEGORY" sets the collection id, title
 * and image. Any other type, including null, leaves every field null. Each lookup uses the default
 * Realm instance.
 */
package app.analytics.payload;

import com.google.gson.annotations.SerializedName;

import app.analytics.AppUtils;
import app.analytics.UserSession;

import app.model.CatalogItem;
import app.model.ProductItem;

import io.realm.Realm;

public class ProductPayload extends BasePayload {
    @SerializedName("product_id")
    private String productId;
    @SerializedName("product_title")
    private String productTitle;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("url")
    private String url;
    @SerializedName("collection_id")
    private String collectionId;
    @SerializedName("collection_title")
    private String collectionTitle;

    public ProductPayload(String id, String type) {
        if ("PRODUCT".equals(type)) {
            ProductItem productItem = UserSession.findItemById(Realm.getDefaultInstance(), id);
            // The product id comes from the given id alone, so it is set even when the Realm
            // lookup finds no item and the other product fields stay null.
            this.productId = String.valueOf(AppUtils.stripProductGid(id));
            if (productItem != null) {
                this.productTitle = productItem.getSafeName();
                this.imageUrl = productItem.getSafeThumbnailUrl();
                this.url = productItem.getUrl();
            }
        } else if ("CATEGORY".equals(type)) {
            CatalogItem catalogItem = UserSession.findCategoryByCategoryId(Realm.getDefaultInstance(), id);
            // As with products, the collection id is taken from the given id whether or not the
            // category is found.
            this.collectionId = String.valueOf(AppUtils.getCollectionId(id));
            if (catalogItem != null) {
                this.collectionTitle = catalogItem.h();
                this.imageUrl = catalogItem.D().getUrl();
            }
        }
    }
}
