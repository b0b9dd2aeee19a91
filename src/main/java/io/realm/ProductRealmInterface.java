package io.realm;

import com.belrito.base.model.Media;

import java.util.Date;

/**
 * Field accessors for a product model. The realmGet$ and realmSet$ names follow Realm's accessor
 * naming. Each getter that returns a boxed type such as Integer, Double or Boolean may return
 * null, while each primitive boolean getter always holds a value. List getters return RealmList
 * instances, which stay live while the object is managed. An implementing class has to provide
 * every pair declared here.
 */
public interface ProductRealmInterface {
    public RealmList<model.ProductCollection> realmGet$collections();
    public void realmSet$currency(String value);
    public String realmGet$vendor();
    public void realmSet$vendor(String value);
    public void realmSet$available(boolean value);
    public void realmSet$options(RealmList<model.ProductOption> value);
    public String realmGet$currency();
    public Integer realmGet$quantity();
    public void realmSet$inWishlist(boolean value);
    public String realmGet$productType();
    public void realmSet$productType(String value);
    public String realmGet$imageUrl();
    public void realmSet$quantity(Integer value);
    public Double realmGet$price();
    public void realmSet$price(Double value);
    public void realmSet$imageUrl(String value);
    public void realmSet$shareUrl(String value);
    public String realmGet$shareUrl();
    public void realmSet$imageMeasures(RealmList<model.ImageMeasure> value);
    public void realmSet$brand(String value);
    public void realmSet$skus(RealmList<String> value);
    public String realmGet$brand();
    public void realmSet$subtitle(String value);
    public RealmList<model.ProductVariant> realmGet$variants();
    public void realmSet$tagText(String value);
    public boolean realmGet$available();
    public void realmSet$status(String value);
    public RealmList<String> realmGet$skus();
    public Boolean realmGet$onSale();
    public void realmSet$taxable(boolean value);
    public void realmSet$images(RealmList<Media> value);
    public String realmGet$subtitle();
    public boolean realmGet$inWishlist();
    public void realmSet$formattedPrice(String value);
    public void realmSet$productTags(RealmList<model.ProductTag> value);
    public String realmGet$id();
    public RealmList<model.ImageMeasure> realmGet$imageMeasures();
    public void realmSet$formattedCompareAtPrice(String value);
    public void realmSet$id(String value);
    public void realmSet$publishedAt(String value);
    public String realmGet$tagText();
    public void realmSet$template(String value);
    public void realmSet$seoTitle(String value);
    public void realmSet$onSale(Boolean value);
    public void realmSet$requiresShipping(boolean value);
    public void realmSet$seoDescription(String value);
    public void realmSet$featured(Boolean value);
    public String realmGet$status();
    public void realmSet$description(String value);
    public String realmGet$formattedPrice();
    public void realmSet$collectionId(String value);
    public void realmSet$variants(RealmList<model.ProductVariant> value);
    public String realmGet$formattedCompareAtPrice();
    public String realmGet$publishedAt();
    public boolean realmGet$taxable();
    public String realmGet$description();
    public String realmGet$template();
    public Date realmGet$createdAt();
    public boolean realmGet$requiresShipping();
    public Boolean realmGet$featured();
    public Date realmGet$updatedAt();
    public void realmSet$itemChooseType(model.ItemChooseType itemChooseType);
    public void realmSet$variantTitle(String value);
    public void realmSet$createdAt(Date value);
    public Boolean realmGet$active();
    public void realmSet$thumbnailMeasures(RealmList<model.ImageMeasure> value);
    public void realmSet$collections(RealmList<model.ProductCollection> collectionList);
    public void realmSet$selectedVariants(RealmList<model.ProductVariant> value);
    public void realmSet$keywords(RealmList<String> value);
    public void realmSet$updatedAt(Date value);
    public String realmGet$seoTitle();
    public void realmSet$filters(RealmList<model.ProductFilter> filterList);
    public String realmGet$title();
    public void realmSet$active(Boolean value);
    public void realmSet$optionSummary(String value);
    public void realmSet$title(String value);
    public RealmList<model.ProductOption> realmGet$options();
    public void realmSet$productUrl(String value);
    public String realmGet$seoDescription();
    public model.ItemChooseType realmGet$itemChooseType();
    public RealmList<model.ProductTag> realmGet$productTags();
    public Double realmGet$compareAtPrice();
    public RealmList<model.ProductFilter> realmGet$filters();
    public void realmSet$compareAtPrice(Double value);
    public String realmGet$handle();
    public String realmGet$collectionId();
    public void realmSet$handle(String value);
    public String realmGet$variantTitle();
    public RealmList<Media> realmGet$images();
    public RealmList<model.ProductVariant> realmGet$selectedVariants();
    public String realmGet$optionSummary();
    public String realmGet$productUrl();
    public RealmList<model.ImageMeasure> realmGet$thumbnailMeasures();
    public RealmList<String> realmGet$keywords();
    public RealmList<model.ProductSection> realmGet$sections();
    public void realmSet$sections(RealmList<model.ProductSection> value);
    public Integer realmGet$sortOrder();
    public Integer realmGet$position();
    public void realmSet$name(String value);
    public void realmSet$slug(String value);
    public String realmGet$slug();
    public String realmGet$name();
    public String realmGet$category();
    public void realmSet$category(String value);
    public void realmSet$position(Integer value);
    public void realmSet$sortOrder(Integer value);
}
