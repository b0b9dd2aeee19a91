/*
 * Declares the realmGet$ and realmSet$ accessors for a product record's stored fields: plain
 * strings such as sku, brand and vendor, true/false flags, dimensions and weight, single links to
 * related models including ProductPricing, Category2, ContainerRecord, ContentSection,
 * BooleanRecord and ItemHolder2, and RealmList collections of tags, rules, users, pairs and keyed
 * records. Each method name is a field name behind the realmGet$ or realmSet$ prefix, so a field's
 * getter and setter share the same suffix.
 */
package io.realm;

import app.model.BooleanRecord;
import app.model.Category2;
import app.model.ContainerRecord;
import app.model.ContentSection;
import app.model.ItemHolder2;
import app.model.KeyedRecord;
import app.model.PairRecord;
import app.model.ProductPricing;
import app.model.ProductRule;
import app.model.Setting2;
import app.model.UserProfile;

/**
 * Accessors for the product's stored fields. Fields typed boolean or long cannot hold null, while
 * Boolean, Integer and Long ones can.
 *
 * The setting link's model, app.model.Setting, stands in the first commit as Setting2. Nothing
 * implements the interface.
 */
public interface ProductRealmProxyInterface {
    public void realmSet$brand(String value);
    public void realmSet$featured(Boolean value);
    public Boolean realmGet$available();
    /**
     * tags is the only list of plain strings; every other RealmList member here holds model
     * objects.
     */
    public RealmList<String> realmGet$tags();
    public boolean realmGet$inStock();
    public void realmSet$stock(Integer value);
    /**
     * itemHolder links to a single ItemHolder2 object rather than a list.
     */
    public void realmSet$itemHolder(ItemHolder2 value);
    public void realmSet$setting(Setting2 value);
    public ItemHolder2 realmGet$itemHolder();
    public void realmSet$hidden(Boolean value);
    public void realmSet$tags(RealmList<String> value);
    public void realmSet$contentSection(ContentSection value);
    public void realmSet$taxable(Boolean value);
    /**
     * weight is the one boxed Long field; length, height, depth, stock and quantity use Integer.
     */
    public Long realmGet$weight();
    public void realmSet$container(ContainerRecord value);
    public void realmSet$sku(String value);
    public Boolean realmGet$discountable();
    public void realmSet$discountable(Boolean value);
    public void realmSet$required(Boolean value);
    /**
     * private is a Java keyword, so it can name a field here only because the prefix makes it part
     * of a longer, legal identifier.
     */
    public Boolean realmGet$private();
    public void realmSet$expired(boolean value);
    public boolean realmGet$expired();
    public void realmSet$unit(String value);
    public Boolean realmGet$backorder();
    public void realmSet$vendor(String value);
    public String realmGet$vendor();
    public void realmSet$rules(RealmList<ProductRule> value);
    public Boolean realmGet$draft();
    public Boolean realmGet$published();
    public void realmSet$published(Boolean value);
    /**
     * Pricing is held as a link to a ProductPricing object, not as numeric fields on the product
     * itself.
     */
    public ProductPricing realmGet$pricing();
    public void realmSet$users(RealmList<UserProfile> value);
    public String realmGet$barcode();
    public Boolean realmGet$archived();
    public void realmSet$archived(Boolean value);
    /**
     * revision is a primitive long, the only non-boxed numeric field in the interface.
     */
    public long realmGet$revision();
    /**
     * flags links to a BooleanRecord object, separate from the individual Boolean fields declared
     * here.
     */
    public BooleanRecord realmGet$flags();
    public String realmGet$color();
    public void realmSet$color(String value);
    public Boolean realmGet$searchable();
    public Boolean realmGet$sellable();
    public Setting2 realmGet$setting();
    public void realmSet$quantity(Integer value);
    public String realmGet$size();
    public void realmSet$shippable(boolean value);
    public Boolean realmGet$subscribable();
    /**
     * rules is a list of ProductRule objects, held apart from the single-valued fields.
     */
    public RealmList<ProductRule> realmGet$rules();
    public void realmSet$subscribable(Boolean value);
    public String realmGet$locale();
    public void realmSet$flags(BooleanRecord value);
    public String realmGet$region();
    public Boolean realmGet$mandatory();
    public void realmSet$region(String value);
    public void realmSet$mandatory(boolean value);
    public void realmSet$sellable(Boolean value);
    public void realmSet$searchable(Boolean value);
    public Boolean realmGet$trackable();
    public void realmSet$trackable(Boolean value);
    public void realmSet$revision(long value);
    public Boolean realmGet$shippable();
    public void realmSet$category(Category2 value);
    public void realmSet$material(String value);
    public void realmSet$returnable(Boolean value);
    public void realmSet$onSale(boolean value);
    public String realmGet$material();
    public void realmSet$pricing(ProductPricing value);
    public void realmSet$giftable(Boolean value);
    public Boolean realmGet$giftable();
    public String realmGet$condition();
    /**
     * users is a list of UserProfile objects.
     */
    public RealmList<UserProfile> realmGet$users();
    public void realmSet$condition(String value);
    public String realmGet$country();
    public void realmSet$limited(Boolean value);
    public Category2 realmGet$category();
    public void realmSet$barcode(String value);
    public boolean realmGet$onSale();
    public Boolean realmGet$returnable();
    /**
     * keyedRecords holds KeyedRecord objects; its setter is realmSet$keyedRecords at the end of
     * the interface.
     */
    public RealmList<KeyedRecord> realmGet$keyedRecords();
    public Boolean realmGet$limited();
    public Integer realmGet$length();
    public Integer realmGet$height();
    public void realmSet$backorder(Boolean value);
    public void realmSet$private(Boolean value);
    public Integer realmGet$depth();
    public void realmSet$inStock(boolean value);
    public void realmSet$origin(String value);
    public void realmSet$length(Integer value);
    public String realmGet$code();
    public boolean realmGet$visible();
    public void realmSet$code(String value);
    public Boolean realmGet$hazardous();
    /**
     * pairs takes a RealmList of PairRecord objects; its getter is realmGet$pairs.
     */
    public void realmSet$pairs(RealmList<PairRecord> value);
    public Boolean realmGet$exclusive();
    public ContainerRecord realmGet$container();
    public void realmSet$parentId(String value);
    public Boolean realmGet$fragile();
    public String realmGet$brand();
    public Boolean realmGet$featured();
    public void realmSet$fragile(Boolean value);
    public String realmGet$publisher();
    public RealmList<PairRecord> realmGet$pairs();
    public void realmSet$weight(Long value);
    public String realmGet$sku();
    public void realmSet$digital(Boolean value);
    public void realmSet$oversized(Boolean value);
    public void realmSet$perishable(Boolean value);
    /**
     * contentSection links a single ContentSection object.
     */
    public ContentSection realmGet$contentSection();
    public Boolean realmGet$digital();
    public void realmSet$size(String value);
    public void realmSet$keyedRecords(RealmList<KeyedRecord> value);
}
