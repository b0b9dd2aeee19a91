/*
 * Holds one product as a Realm object keyed by itemId. It keeps prices, links and flags, along
 * with lists of variants (CartLine), images and documents (CustomerAddress), info groups, options
 * and categories, plus helpers computed from them. The price helpers treat a null or non-positive
 * price as absent and format through AppUtils.formatCurrency with currencyCode. The variant
 * helpers pick one CartLine from variants, either by sale price or by the amount of its Vb value,
 * and otherwise fall back to the first variant. Favouriting keeps favourite and favoriteSequnce in
 * step, and the getSafe getters and equals first check RealmObject.Ee(this).
 */
package app.model;

import androidx.annotation.Nullable;

import app.analytics.AppUtils;

import com.belrito.base.model.Media;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

@RealmClass
public class ProductItem extends RealmObject {
    /**
     * itemId is the primary key and the only field that equals and hashCode compare; getId and
     * getSafeId return it as well.
     */
    @PrimaryKey
    public String itemId;
    public String menuId;
    public String barcode;
    public String qrUrl;
    public String briefDesc;
    public String url;
    public String thumbnailImageUrl;
    public String thumbnailOriginalImageUrl;
    public Date createDate;
    public Date updateDate;
    public String name;
    /**
     * The currency code both formatting helpers pass to AppUtils.formatCurrency.
     */
    public String currencyCode;
    public String externalUrl;
    public String shopifyProductId;
    public String shopifyProductType;
    public String wooProductId;
    public String variantGroupId;
    public String note;
    public String htmlShortDescription;
    public String htmlDescription;
    public RealmFloatRange location;
    public String dominantColor;
    public String itemReference;
    public String subtitle;
    public String brand;
    public String wooType;
    /**
     * price and originalPrice are boxed and may be null; the three price helpers below treat null,
     * zero and negative alike as no price.
     */
    public Double price;
    public Double originalPrice;
    /**
     * favourite goes together with favoriteSequnce: setFavouriteAtEnd and setFavouriteWithSequence
     * write both, and clearing favourite sets the sequence to null.
     */
    public boolean favourite;
    public boolean recentlyViewed;
    // Field name is queried by this exact spelling
    public Integer favoriteSequnce;
    public boolean online;
    public Boolean active;
    public Boolean available;
    public Boolean featured;

    public RealmList<SessionToken> categories;

    public RealmList<CartLine> variants;

    public RealmList<NamedEntity> variantTypes;

    public RealmList<RealmInt> groupedWooIds;
    public RealmList<RealmInt> relatedWooIds;
    public RealmList<String> tags;
    public RealmList<String> attributes;
    public RealmList<Media> media;
    public RealmList<CustomerAddress> images;
    public RealmList<CustomerAddress> documents;
    public RealmList<OptionGroup> info;
    public RealmList<ProductAttribute> options;
    public boolean selected;

    public ProductItem() {
    }

    public String getSafeId() {
        // When RealmObject.Ee(this) is false the id is not read and an empty string comes back;
        // when it is true the stored itemId is returned, which may itself be null.
        if (RealmObject.Ee(this)) {
            return getItemId();
        } else {
            return "";
        }
    }

    @Nullable
    public String getFormattedOriginalPrice() {
        // Returns a value only for a markdown: both prices must be non-null and positive, and the
        // original must be strictly above the price. For example, original 20.0 with price 15.0
        // gives the formatted 20.0, while original 15.0 with price 15.0, or a null price, gives
        // null.
        if (getOriginalPrice() != null && getOriginalPrice() > 0 &&
                getPrice() != null && getPrice() > 0 &&
                Double.compare(getOriginalPrice(), getPrice()) > 0) {
            return AppUtils.formatCurrency(getOriginalPrice(), getCurrencyCode());
        } else {
            return null;
        }
    }

    public String getFormattedPrice() {
        // A null, zero or negative price yields an empty string rather than null, unlike
        // getFormattedOriginalPrice.
        if (getPrice() != null && getPrice() > 0) {
            return AppUtils.formatCurrency(getPrice(), getCurrencyCode());
        } else {
            return "";
        }
    }

    public Double getPriceOrZero() {
        // For example, null or -3.0 give 0.0, while 12.5 gives 12.5.
        if (getPrice() != null && getPrice() > 0) {
            return getPrice();
        } else {
            return 0d;
        }
    }

    public CartLine getCheapestVariant() {

        // Works on the ArrayList that AppUtils.toArrayList builds from variants; the fallback
        // branches below read getVariants() directly.
        ArrayList<CartLine> cartItems = AppUtils.toArrayList(getVariants());
        if (cartItems.size() > 0) {
            CartLine cheapestVariant = null;
            // The first pass takes the first variant that has a non-null positive sale price, so
            // the comparison in the second pass starts from a priced variant.
            for (CartLine v : cartItems) {
                if (v.getPositiveSalePrice() != null) {
                    cheapestVariant = v;
                    break;
                }
            }
            // The second pass switches only to a strictly lower price, so ties keep the earlier
            // variant. For example, prices null, 5, 3, 3 pick the first variant priced 3. When no
            // variant is priced, the null check on v short-circuits before cheapestVariant is
            // read.
            if (cartItems.size() > 1) {
                for (CartLine v : cartItems) {
                    if (v.getPositiveSalePrice() != null &&
                            v.getPositiveSalePrice() < cheapestVariant.getPositiveSalePrice()) {
                        cheapestVariant = v;
                    }
                }
            }

            // With no priced variant, the first variant in the list is returned.
            if (cheapestVariant != null) {
                return cheapestVariant;
            } else {
                return (CartLine) getVariants().get(0);
            }
        } else {
            return (CartLine) getVariants().get(0);
        }
    }

    public CartLine getLowestSequenceVariant() {
        // Same shape as getCheapestVariant, but it ranks by the amount string of each variant's Vb
        // value.
        ArrayList<CartLine> cartLines = AppUtils.toArrayList(getVariants());
        if (cartLines.size() > 0) {
            CartLine defaultVariant = null;
            // A variant with a non-null Vb() takes over when there is no choice yet, when the
            // current choice's Vb() or amount is null, or when the current amount, parsed as a
            // double, is larger. For example, amounts "3", "1", "2" pick the variant with "1", and
            // equal amounts keep the earlier variant.
            for (CartLine v : cartLines) {
                if (v.Vb() != null && (defaultVariant == null ||
                        (defaultVariant.Vb() == null || defaultVariant.Vb().getAmount() == null) ||
                        Double.parseDouble(defaultVariant.Vb().getAmount()) > Double.parseDouble(v.Vb().getAmount())))
                    defaultVariant = v;
            }
            // Variants whose Vb() is null are never chosen here; if every variant's is, the first
            // variant is returned.
            if (defaultVariant != null) {
                return defaultVariant;
            } else {
                return (CartLine) getVariants().get(0);
            }
        } else {
            return (CartLine) getVariants().get(0);
        }
    }

    public String getSafeName() {
        // Same guard as getSafeId: an empty string when RealmObject.Ee(this) is false, otherwise
        // name, which may be null.
        if (RealmObject.Ee(this)) {
            return getName();
        } else {
            return "";
        }
    }

    public String getSafeThumbnailUrl() {
        // Same guard as getSafeId, applied to thumbnailImageUrl.
        if (RealmObject.Ee(this)) {
            return getThumbnailImageUrl();
        } else {
            return "";
        }
    }

    /**
     * Toggles favorite state with an incremented sequence at the end.
     */
    public void setFavouriteAtEnd(boolean value) {
        // The sequence starts at 0, so the result stays 0 when the query result below is null.
        int sequence = 0;
        if (value) {
            // The default Realm is opened only for this lookup, and try-with-resources closes it
            // before the setters below run.
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.g();
                // When the query's g result for favoriteSequnce is non-null, the new sequence is
                // its intValue plus one, so 4 becomes 5.
                if (new RealmQuery<>(realm, ProductItem.class).g("favoriteSequnce") != null) {
                    sequence = new RealmQuery<>(realm, ProductItem.class).g("favoriteSequnce").intValue() + 1;
                }
            }

            setFavoriteSequence(sequence);
        } else {
            // Unfavouriting clears the sequence, so items not marked favourite here hold null.
            setFavoriteSequence(null);
        }

        // In both branches favourite is written after the sequence.
        setFavourite(value);
    }

    /**
     * Toggles favorite state with a precomputed sequence.
     */
    public void setFavouriteWithSequence(boolean value, @Nullable Integer sequence) {
        // Like setFavouriteAtEnd but with no Realm lookup: when value is true the caller's
        // sequence is stored as given, including null.
        if (value) {
            setFavoriteSequence(sequence);
        } else {
            setFavoriteSequence(null);
        }

        setFavourite(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Ids are compared only when RealmObject.Ee(this) is true; otherwise two different
        // instances are never equal, even when their itemIds match. Two items whose ids are both
        // null compare equal through Objects.equals.
        if (RealmObject.Ee(this)) {
            ProductItem item = (ProductItem) o;
            return Objects.equals(getItemId(), item.getItemId());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes itemId alone through Objects.hash, so items that equals matches share a hash
        // code.
        return Objects.hash(getItemId());
    }

    @Override
    public String toString() {
        // Lists most fields through their getters. It leaves out price, originalPrice,
        // currencyCode, brand, subtitle, note, tags, attributes, media, options, favoriteSequnce,
        // available, featured and selected.
        return "Item{" +
                "id='" + getItemId() + '\'' +
                ", menuId='" + getMenuId() + '\'' +
                ", barcode='" + getBarcode() + '\'' +
                ", qrUrl='" + getQrUrl() + '\'' +
                ", briefDesc='" + getBriefDesc() + '\'' +
                ", url='" + getUrl() + '\'' +
                ", thumbnailImageUrl='" + getThumbnailImageUrl() + '\'' +
                ", thumbnailOriginalImageUrl='" + getThumbnailOriginalImageUrl() + '\'' +
                ", createDate=" + getCreateDate() +
                ", updateDate=" + getUpdateDate() +
                ", name='" + getName() + '\'' +
                ", categories=" + getCategories() +
                ", variants=" + getVariants() +
                ", images=" + getImages() +
                ", documents=" + getDocuments() +
                ", info=" + getInfo() +
                ", itemReference='" + getItemReference() + '\'' +
                ", active=" + getActive() +
                ", dominantColor='" + getDominantColor() + '\'' +
                ", isRecentlyViewed=" + isRecentlyViewed() +
                ", isFavourite=" + isFavourite() +
                ", externalUrl='" + getExternalUrl() + '\'' +
                ", groupedWooIds=" + getGroupedWooIds() +
                ", htmlDescription='" + getHtmlDescription() + '\'' +
                ", htmlShortDescription='" + getHtmlShortDescription() + '\'' +
                ", location=" + getLocation() +
                ", online=" + isOnline() +
                ", relatedWooIds=" + getRelatedWooIds() +
                ", shopifyProductId='" + getShopifyProductId() + '\'' +
                ", shopifyProductType='" + getShopifyProductType() + '\'' +
                ", variantGroupId='" + getVariantGroupId() + '\'' +
                ", variantTypes=" + getVariantTypes() +
                ", wooProductId='" + getWooProductId() + '\'' +
                ", wooType='" + getWooType() + '\'' +
                '}';
    }

    /**
     * Raw RealmList whose elements are SessionToken, as the categories field declares.
     */
    public RealmList getCategories() {
        return this.categories;
    }


    public void setBriefDesc(String briefDesc) {
        this.briefDesc = briefDesc;
    }


    public String getShopifyProductId() {
        return this.shopifyProductId;
    }


    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }


    /**
     * Writes favourite alone and leaves favoriteSequnce unchanged, unlike the two combined
     * favourite setters above.
     */
    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }


    public void setOptions(RealmList options) {
        this.options = options;
    }


    public String getThumbnailImageUrl() {
        return this.thumbnailImageUrl;
    }


    /**
     * Reads the field whose exact spelling queries rely on; it is null after unfavouriting through
     * the combined setters.
     */
    public Integer getFavoriteSequence() {
        return this.favoriteSequnce;
    }


    public void setRecentlyViewed(boolean recentlyViewed) {
        this.recentlyViewed = recentlyViewed;
    }


    public String getDominantColor() {
        return this.dominantColor;
    }


    public void setHtmlDescription(String htmlDescription) {
        this.htmlDescription = htmlDescription;
    }


    public String getItemReference() {
        return this.itemReference;
    }



    /**
     * Writes favoriteSequnce directly without touching favourite.
     */
    public void setFavoriteSequence(Integer favoriteSequence) {
        this.favoriteSequnce = favoriteSequence;
    }


    public Double getOriginalPrice() {
        return this.originalPrice;
    }


    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }


    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }


    public void setDominantColor(String dominantColor) {
        this.dominantColor = dominantColor;
    }


    public String getSubtitle() {
        return this.subtitle;
    }


    public void setImages(RealmList images) {
        this.images = images;
    }


    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }


    public void setTags(RealmList tags) {
        this.tags = tags;
    }


    public String getCurrencyCode() {
        return this.currencyCode;
    }


    public void setThumbnailImageUrl(String thumbnailImageUrl) {
        this.thumbnailImageUrl = thumbnailImageUrl;
    }


    public RealmList getRelatedWooIds() {
        return this.relatedWooIds;
    }


    public void setWooProductId(String wooProductId) {
        this.wooProductId = wooProductId;
    }


    public boolean isRecentlyViewed() {
        return this.recentlyViewed;
    }


    public void setShopifyProductId(String shopifyProductId) {
        this.shopifyProductId = shopifyProductId;
    }


    public RealmList<String> getTags() {
        return this.tags;
    }


    public Boolean getFeatured() {
        return this.featured;
    }


    public void setOnline(boolean online) {
        this.online = online;
    }


    public void setMedia(RealmList media) {
        this.media = media;
    }


    public String getHtmlDescription() {
        return this.htmlDescription;
    }


    public boolean isOnline() {
        return this.online;
    }


    public void setShopifyProductType(String shopifyProductType) {
        this.shopifyProductType = shopifyProductType;
    }


    /**
     * Replaces the list that getCheapestVariant and getLowestSequenceVariant read.
     */
    public void setVariants(RealmList variants) {
        this.variants = variants;
    }


    /**
     * The primary key, read by getId, getSafeId, equals, hashCode and toString.
     */
    public String getItemId() {
        return this.itemId;
    }

    /** The product's id under the name its callers use: getItemId(). */
    public String getId() {
        return getItemId();
    }


    /**
     * Raw RealmList whose elements are CustomerAddress, as the images field declares.
     */
    public RealmList getImages() {
        return this.images;
    }


    public void setHtmlShortDescription(String htmlShortDescription) {
        this.htmlShortDescription = htmlShortDescription;
    }


    /**
     * Writes the primary key that equals and hashCode depend on.
     */
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }


    public void setNote(String note) {
        this.note = note;
    }


    public String getThumbnailOriginalImageUrl() {
        return this.thumbnailOriginalImageUrl;
    }


    public void setBrand(String brand) {
        this.brand = brand;
    }


    public void setThumbnailOriginalImageUrl(String thumbnailOriginalImageUrl) {
        this.thumbnailOriginalImageUrl = thumbnailOriginalImageUrl;
    }


    public void setAvailable(Boolean available) {
        this.available = available;
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }


    public void setExternalUrl(String externalUrl) {
        this.externalUrl = externalUrl;
    }


    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }


    public String getQrUrl() {
        return this.qrUrl;
    }


    public void setName(String name) {
        this.name = name;
    }


    public String getBrand() {
        return this.brand;
    }


    public void setWooType(String wooType) {
        this.wooType = wooType;
    }


    public void setGroupedWooIds(RealmList groupedWooIds) {
        this.groupedWooIds = groupedWooIds;
    }


    public String getExternalUrl() {
        return this.externalUrl;
    }


    public String getWooType() {
        return this.wooType;
    }


    public boolean isSelected() {
        return this.selected;
    }


    public String getName() {
        return this.name;
    }

    public String getHtmlShortDescription() {
        return this.htmlShortDescription;
    }


    public Date getCreateDate() {
        return this.createDate;
    }


    public boolean isFavourite() {
        return this.favourite;
    }


    public Boolean getAvailable() {
        return this.available;
    }


    public Date getUpdateDate() {
        return this.updateDate;
    }


    public void setLocation(RealmFloatRange location) {
        this.location = location;
    }


    /**
     * Sets the code used by getFormattedPrice and getFormattedOriginalPrice.
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }


    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }


    public Boolean getActive() {
        return this.active;
    }


    public void setDocuments(RealmList documents) {
        this.documents = documents;
    }


    public void setCategories(RealmList categories) {
        this.categories = categories;
    }


    public void setRelatedWooIds(RealmList relatedWooIds) {
        this.relatedWooIds = relatedWooIds;
    }


    public void setAttributes(RealmList attributes) {
        this.attributes = attributes;
    }


    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }


    public String getBarcode() {
        return this.barcode;
    }


    public void setInfo(RealmList info) {
        this.info = info;
    }


    public String getUrl() {
        return this.url;
    }


    public void setActive(Boolean active) {
        this.active = active;
    }


    public void setVariantGroupId(String variantGroupId) {
        this.variantGroupId = variantGroupId;
    }


    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Typed, unlike most list getters here; its elements are ProductAttribute.
     */
    public RealmList<ProductAttribute> getOptions() {
        return this.options;
    }


    public void setItemReference(String itemReference) {
        this.itemReference = itemReference;
    }


    public String getBriefDesc() {
        return this.briefDesc;
    }


    public RealmFloatRange getLocation() {
        return this.location;
    }


    /**
     * Typed view of variants and the source for both variant helpers.
     */
    public RealmList<CartLine> getVariants() {
        return this.variants;
    }

    /**
     * Boxed and nullable; getPriceOrZero gives a 0.0 fallback instead.
     */
    public Double getPrice() {return this.price;
    }

    public void setPrice(Double price) {this.price = price;
    }


    /**
     * Raw RealmList whose elements are OptionGroup, as the info field declares.
     */
    public RealmList getInfo() {
        return this.info;
    }


    public String getMenuId() {
        return this.menuId;
    }


    public String getShopifyProductType() {
        return this.shopifyProductType;
    }


    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }


    public String getVariantGroupId() {
        return this.variantGroupId;
    }


    /**
     * Raw RealmList whose elements are Media, as the media field declares.
     */
    public RealmList getMedia() {
        return this.media;
    }


    /**
     * Raw RealmList whose elements are RealmInt, as is getRelatedWooIds.
     */
    public RealmList getGroupedWooIds() {
        return this.groupedWooIds;
    }


    public String getNote() {
        return this.note;
    }


    public String getWooProductId() {
        return this.wooProductId;
    }


    /**
     * Raw RealmList whose elements are CustomerAddress, as the documents field declares.
     */
    public RealmList getDocuments() {
        return this.documents;
    }


    public RealmList<String> getAttributes() {
        return this.attributes;
    }


    /**
     * Raw RealmList whose elements are NamedEntity.
     */
    public RealmList getVariantTypes() {
        return this.variantTypes;
    }


    public void setVariantTypes(RealmList variantTypes) {
        this.variantTypes = variantTypes;
    }

    /** Other name of {@link #getShopifyProductType()}. */
    public String getProductType() {
        return getShopifyProductType();
    }

    /** The product's global id ({@link #getShopifyProductId()}) as an id; null without one. */
    public app.graphql.EntityId getProductId() {
        // Builds a new EntityId around the id string on every call.
        return getShopifyProductId() == null ? null : new app.graphql.EntityId(getShopifyProductId());
    }
}
