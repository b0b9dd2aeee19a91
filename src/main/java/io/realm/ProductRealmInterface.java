package io.realm;

import com.belrito.base.model.Media;

import java.util.Date;

/**
 * Field accessors for a product model. The realmGet$ and realmSet$ names follow Realm's accessor
 * naming. Each getter that returns a boxed type such as Integer, Double or Boolean may return
 * null, while each primitive boolean getter always holds a value. List getters return RealmList
 * instances, which stay live while the object is managed. An implementing class has to provide
 * every pair declared here.
 *
 * Its fields (those above the merged ProductRealmInterface.2 part at the end) have the layout of
 * ProductItem (the "Item" model): 23 strings, 2 dates, 2 prices, one link and nine object lists,
 * two pairs of them of one type. The first commit holds none of the model classes it named under
 * those names, so they are read as ProductItem's: its two image lists (CustomerAddress) for the
 * measures, its two id lists (RealmInt) for the variants, its location (RealmFloatRange) for the
 * choose type; which of its other five lists each single list is, is a guess by name. Nothing
 * implements the interface: the app stores ProductItem as itself.
 */
public interface ProductRealmInterface {
    public RealmList<app.model.SessionToken> realmGet$collections();
    public void realmSet$currency(String value);
    public String realmGet$vendor();
    public void realmSet$vendor(String value);
    public void realmSet$available(boolean value);
    public void realmSet$options(RealmList<app.model.NamedEntity> value);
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
    public void realmSet$imageMeasures(RealmList<app.model.CustomerAddress> value);
    public void realmSet$brand(String value);
    public void realmSet$skus(RealmList<String> value);
    public String realmGet$brand();
    public void realmSet$subtitle(String value);
    public RealmList<app.model.RealmInt> realmGet$variants();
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
    public void realmSet$productTags(RealmList<app.model.CartLine> value);
    public String realmGet$id();
    public RealmList<app.model.CustomerAddress> realmGet$imageMeasures();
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
    public void realmSet$variants(RealmList<app.model.RealmInt> value);
    public String realmGet$formattedCompareAtPrice();
    public String realmGet$publishedAt();
    public boolean realmGet$taxable();
    public String realmGet$description();
    public String realmGet$template();
    public Date realmGet$createdAt();
    public boolean realmGet$requiresShipping();
    public Boolean realmGet$featured();
    public Date realmGet$updatedAt();
    public void realmSet$itemChooseType(app.model.RealmFloatRange itemChooseType);
    public void realmSet$variantTitle(String value);
    public void realmSet$createdAt(Date value);
    public Boolean realmGet$active();
    public void realmSet$thumbnailMeasures(RealmList<app.model.CustomerAddress> value);
    public void realmSet$collections(RealmList<app.model.SessionToken> collectionList);
    public void realmSet$selectedVariants(RealmList<app.model.RealmInt> value);
    public void realmSet$keywords(RealmList<String> value);
    public void realmSet$updatedAt(Date value);
    public String realmGet$seoTitle();
    public void realmSet$filters(RealmList<app.model.ProductAttribute> filterList);
    public String realmGet$title();
    public void realmSet$active(Boolean value);
    public void realmSet$optionSummary(String value);
    public void realmSet$title(String value);
    public RealmList<app.model.NamedEntity> realmGet$options();
    public void realmSet$productUrl(String value);
    public String realmGet$seoDescription();
    public app.model.RealmFloatRange realmGet$itemChooseType();
    public RealmList<app.model.CartLine> realmGet$productTags();
    public Double realmGet$compareAtPrice();
    public RealmList<app.model.ProductAttribute> realmGet$filters();
    public void realmSet$compareAtPrice(Double value);
    public String realmGet$handle();
    public String realmGet$collectionId();
    public void realmSet$handle(String value);
    public String realmGet$variantTitle();
    public RealmList<Media> realmGet$images();
    public RealmList<app.model.RealmInt> realmGet$selectedVariants();
    public String realmGet$optionSummary();
    public String realmGet$productUrl();
    public RealmList<app.model.CustomerAddress> realmGet$thumbnailMeasures();
    public RealmList<String> realmGet$keywords();
    public RealmList<app.model.OptionGroup> realmGet$sections();
    public void realmSet$sections(RealmList<app.model.OptionGroup> value);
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
