/*
 * Realm-stored product line kept in thirty-five fields, read and written through the short-named
 * accessors of g4_2, plus helpers that turn its prices and variant options into display values.
 * The price helpers read price through na() and salePrice through ze() and treat null or
 * non-positive amounts as absent. getVariantSummary joins the values in the variants list.
 * Equality and hashing go by the handle field through a(), while productId is the Realm primary
 * key. The named getters at the end expose a few fields to other code.
 */
package app.model;

import android.text.TextUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.g4_2;
import io.realm.internal.RealmObjectProxy;

import java.text.NumberFormat;

public class CartLine extends RealmObject implements g4_2 {

    public long timestamp;
    public String size;
    public String slug;
    public UnitPriceMeasurement category;
    public long sortOrder;
    /**
     * price and salePrice are boxed, so null means "not set"; each price helper checks for it
     * before comparing.
     */
    public Double price;
    public boolean taxable;
    public boolean active;
    public RealmList<SessionToken> tags;
    public RealmList<CustomerAddress> options;
    public String thumbnail;
    public Double salePrice;
    public long updatedAt;
    public UnitPrice brand;
    public String title;
    public String note;
    public boolean archived;
    public boolean selected;
    public Integer rank;
    public String displayName;
    public long quantity;
    public Integer stock;
    public RealmList<VariantInfo> variants;
    public String summary;
    public String vendor;
    public boolean published;
    public boolean featured;
    public String tagline;
    public boolean displayed;
    public String handle;
    public String sku;
    public String color;
    public String material;
    public RealmList<ProductAttribute> images;
    /**
     * This is the primary key, but equals and hashCode compare handle instead.
     */
    @PrimaryKey
    public String productId;

    /**
     * No field is reset here, so each keeps its Java default: null, 0 or false.
     */
    public CartLine() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).A7();
        }
    }

    /**
     * Returns price only when it is positive and above a non-null salePrice. Price 50 with sale 40
     * gives 50, while price 40 with sale 40, or a null sale, gives null.
     */
    public Double getOriginalPriceIfDiscounted() {
        Double originalPriceIfDiscounted = null;

        if (na() != null && na() > 0) {
            if (ze() != null && Double.compare(na(), ze()) > 0) {
                originalPriceIfDiscounted = na();
            }
        }

        return originalPriceIfDiscounted;
    }

    /**
     * A missing, zero or negative price gives null: 0.0 gives null, and 12.5 gives 12.5.
     */
    public Double getPositivePrice() {
        Double value = null;
        if (na() != null && na() > 0) {
            value = na();
        }
        return value;
    }

    /**
     * Same rule as getPositivePrice, applied to salePrice.
     */
    public Double getPositiveSalePrice() {
        Double value = null;
        if (ze() != null && ze() > 0) {
            value = ze();
        }
        return value;
    }

    /**
     * Uses the default locale's number format fixed at two decimals with no currency symbol, so
     * 1234.5 becomes "1,234.50" in a US-English locale; a null salePrice gives null, not text.
     */
    public String getFormattedSalePrice() {
        String result = null;
        Double salePrice = ze();
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);

        if(salePrice != null) {
            result = nf.format(salePrice);
        }
        return result;
    }

    /**
     * Joins each variant's x() value with " / ", so values Red and M give "Red / M" and an empty
     * list gives "". The loop iterates r0() directly, so a null variants list throws
     * NullPointerException.
     */
    public String getVariantSummary() {
        StringBuilder summary = new StringBuilder();

        for (VariantInfo variant : (RealmList<VariantInfo>) r0()) {
            summary.append(variant.x());
            summary.append(" / ");
        }

        // drop the trailing " / "
        if (!TextUtils.isEmpty(summary)) {
            summary.delete(summary.length() - 3, summary.length());
        }

        return summary.toString();
    }

    /**
     * Objects of different runtime classes, subclasses included, are never equal. Otherwise two
     * lines are equal when their a() values, the handle field, match or are both null; every other
     * field is ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CartLine product = (CartLine) o;

        if (a() != null) {
            return a().equals(product.a());
        } else {
            return product.a() == null;
        }
    }

    /**
     * Consistent with equals: hashes handle, and gives 0 when it is null.
     */
    @Override
    public int hashCode() {
        return a() != null ? a().hashCode() : 0;
    }

    /**
     * The g4_2 accessors below each read or write one field; note that a() returns handle, b()
     * writes handle, and Lc() returns size.
     */
    @Override
    public long B0() {
        return timestamp;
    }

    @Override
    public void D6(String value) {
        this.size = value;
    }

    @Override
    public String D7() {
        return slug;
    }

    @Override
    public void H5(UnitPriceMeasurement value) {
        this.category = value;
    }

    @Override
    public String Lc() {
        return size;
    }

    @Override
    public void M9(long value) {
        this.sortOrder = value;
    }

    @Override
    public long w0() {
        return sortOrder;
    }

    @Override
    public void od(boolean value) {
        this.taxable = value;
    }

    @Override
    public void fa(boolean value) {
        this.active = value;
    }

    @Override
    public RealmList O1() {
        return tags;
    }

    @Override
    public void P(RealmList value) {
        this.options = value;
    }

    @Override
    public void s4(String value) {
        this.thumbnail = value;
    }

    @Override
    public void P4(Double value) {
        this.salePrice = value;
    }

    @Override
    public void S7(long value) {
        this.updatedAt = value;
    }

    @Override
    public long T8() {
        return updatedAt;
    }

    @Override
    public UnitPrice Vb() {
        return brand;
    }

    @Override
    public void F7(String value) {
        this.title = value;
    }

    @Override
    public String Z8() {
        return title;
    }

    @Override
    public String v1() {
        return note;
    }

    @Override
    public boolean G2() {
        return active;
    }

    @Override
    public String m0() {
        return sku;
    }

    @Override
    public String a() {
        return handle;
    }

    @Override
    public void y1(String value) {
        this.material = value;
    }

    @Override
    public boolean c8() {
        return archived;
    }

    @Override
    public void d8(boolean value) {
        this.archived = value;
    }

    @Override
    public String n7() {
        return material;
    }

    @Override
    public void N2(boolean value) {
        this.selected = value;
    }

    @Override
    public Integer h9() {
        return rank;
    }

    @Override
    public String e0() {
        return displayName;
    }

    @Override
    public long i6() {
        return quantity;
    }

    @Override
    public void j3(long value) {
        this.quantity = value;
    }

    @Override
    public Integer l7() {
        return stock;
    }

    @Override
    public String Y6() {
        return thumbnail;
    }

    @Override
    public void m1(RealmList value) {
        this.variants = value;
    }

    @Override
    public void n3(RealmList value) {
        this.tags = value;
    }

    @Override
    public String hd() {
        return tagline;
    }

    @Override
    public Double na() {
        return price;
    }

    @Override
    public boolean R9() {
        return taxable;
    }

    @Override
    public void o9(String value) {
        this.vendor = value;
    }

    @Override
    public void Mb(boolean value) {
        this.displayed = value;
    }

    @Override
    public RealmList p1() {
        return images;
    }

    @Override
    public void q5(Double value) {
        this.price = value;
    }

    @Override
    public void v(String value) {
        this.color = value;
    }

    @Override
    public RealmList r0() {
        return variants;
    }

    @Override
    public boolean r3() {
        return published;
    }

    @Override
    public void qe(String value) {
        this.note = value;
    }

    @Override
    public UnitPriceMeasurement t7() {
        return category;
    }

    @Override
    public void t8(Integer value) {
        this.rank = value;
    }

    @Override
    public void td(Integer value) {
        this.stock = value;
    }

    @Override
    public String y() {
        return color;
    }

    @Override
    public void E0(RealmList value) {
        this.images = value;
    }

    @Override
    public String M4() {
        return summary;
    }

    @Override
    public void Y5(String value) {
        this.summary = value;
    }

    @Override
    public String a4() {
        return vendor;
    }

    @Override
    public boolean wc() {
        return featured;
    }

    @Override
    public void G7(boolean value) {
        this.featured = value;
    }

    @Override
    public void yd(boolean value) {
        this.published = value;
    }

    @Override
    public void y2(long value) {
        this.timestamp = value;
    }

    @Override
    public String x9() {
        return productId;
    }

    @Override
    public void ve(String value) {
        this.productId = value;
    }

    @Override
    public void E7(String value) {
        this.tagline = value;
    }

    @Override
    public void xd(UnitPrice value) {
        this.brand = value;
    }

    @Override
    public boolean nb() {
        return displayed;
    }

    @Override
    public boolean Z7() {
        return selected;
    }

    @Override
    public void c1(String value) {
        this.displayName = value;
    }

    @Override
    public void P0(String value) {
        this.sku = value;
    }

    @Override
    public void G4(String value) {
        this.slug = value;
    }

    @Override
    public void b(String value) {
        this.handle = value;
    }

    @Override
    public RealmList a0() {
        return options;
    }

    @Override
    public Double ze() {
        return salePrice;
    }

    /** The variant's id (the primary key), which is its key in the basket. */
    public String getId() {
        return productId;
    }

    /** The id of the product this variant belongs to (Lc() under another name). */
    public String getItem() {
        // Lc() returns the size field.
        return Lc();
    }

    /** The title of the variant's product. */
    public String getProductTitle() {
        return title;
    }

    /** The options (name and value) of the variant. */
    public RealmList<VariantInfo> getSelectedOptions() {
        // Returns the same list that r0() returns and that getVariantSummary walks.
        return variants;
    }
}
