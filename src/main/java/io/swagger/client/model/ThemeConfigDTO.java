package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

/** The app's look: theme, colours and display options. */
public class ThemeConfigDTO {
    public enum MenuTypeEnum {
        @SerializedName("LEFT_MENU")
        LEFT_MENU("LEFT_MENU"),
        @SerializedName("TAB_BAR")
        TAB_BAR("TAB_BAR");

        private final String value;

        MenuTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public enum CategoryEnum {
        @SerializedName("TYPE1")
        TYPE1("TYPE1"),
        @SerializedName("TYPE2")
        TYPE2("TYPE2"),
        @SerializedName("TYPE3")
        TYPE3("TYPE3");

        private final String value;

        CategoryEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public enum VendorEnum {
        @SerializedName("TYPE1")
        TYPE1("TYPE1"),
        @SerializedName("TYPE2")
        TYPE2("TYPE2"),
        @SerializedName("TYPE3")
        TYPE3("TYPE3");

        private final String value;

        VendorEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public enum BarcodeEnum {
        @SerializedName("TYPE1")
        TYPE1("TYPE1"),
        @SerializedName("TYPE2")
        TYPE2("TYPE2"),
        @SerializedName("TYPE3")
        TYPE3("TYPE3");

        private final String value;

        BarcodeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public enum ImageScaleEnum {
        @SerializedName("FIT")
        FIT("FIT"),
        @SerializedName("FILL")
        FILL("FILL");

        private final String value;

        ImageScaleEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    public enum VariantSelectorTypeEnum {
        @SerializedName("BLOCK")
        BLOCK("BLOCK"),
        @SerializedName("DROPDOWN")
        DROPDOWN("DROPDOWN");

        private final String value;

        VariantSelectorTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    @SerializedName("theme")
    private String theme = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("menuPosition")
    private MenuTypeEnum menuPosition = null;
    @SerializedName("menuType")
    private MenuTypeEnum menuType = null;
    @SerializedName("primaryColor")
    private String primaryColor = null;
    @SerializedName("baseColor")
    private String baseColor = null;
    @SerializedName("accentColor")
    private String accentColor = null;
    @SerializedName("highlightColor")
    private String highlightColor = null;
    @SerializedName("textColor")
    private String textColor = null;
    @SerializedName("subtextColor")
    private String subtextColor = null;
    @SerializedName("successColor")
    private String successColor = null;
    @SerializedName("successTextColor")
    private String successTextColor = null;
    @SerializedName("errorColor")
    private String errorColor = null;
    @SerializedName("errorTextColor")
    private String errorTextColor = null;
    @SerializedName("category")
    private CategoryEnum category = null;
    @SerializedName("vendor")
    private VendorEnum vendor = null;
    @SerializedName("barcode")
    private BarcodeEnum barcode = null;
    @SerializedName("imageScale")
    private ImageScaleEnum imageScale = null;
    @SerializedName("bannerImageScale")
    private ImageScaleEnum bannerImageScale = null;
    @SerializedName("thumbnail")
    private String thumbnail = null;
    @SerializedName("variantSelectorType")
    private VariantSelectorTypeEnum variantSelectorType = null;
    @SerializedName("pdpTabs")
    private PdpTabs pdpTabs = null;
    @SerializedName("brand")
    private String brand = null;
    @SerializedName("color")
    private String color = null;
    @SerializedName("size")
    private String size = null;
    @SerializedName("quantity")
    private Integer quantity = null;
    @SerializedName("giftable")
    private Boolean giftable = null;
    @SerializedName("featured")
    private Boolean featured = null;
    @SerializedName("onSale")
    private Boolean onSale = null;
    @SerializedName("soldOut")
    private Boolean soldOut = null;
    @SerializedName("limited")
    private Boolean limited = null;
    @SerializedName("inStock")
    private Boolean inStock = null;
    @SerializedName("hidden")
    private Boolean hidden = null;
    @SerializedName("pinned")
    private Boolean pinned = null;
    @SerializedName("preOrder")
    private Boolean preOrder = null;
    @SerializedName("bundled")
    private Boolean bundled = null;
    @SerializedName("verified")
    private Boolean verified = null;
    @SerializedName("taxable")
    private Boolean taxable = null;
    @SerializedName("shippable")
    private Boolean shippable = null;
    @SerializedName("discounted")
    private Boolean discounted = null;
    @SerializedName("newArrival")
    private Boolean newArrival = null;
    @SerializedName("deleted")
    private Boolean deleted = null;
    @SerializedName("recommendedProductsEnabled")
    private Boolean recommendedProductsEnabled = null;
    @SerializedName("finalSaleBadgeEnabled")
    private Boolean finalSaleBadgeEnabled = null;

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MenuTypeEnum getMenuPosition() {
        return menuPosition;
    }

    public void setMenuPosition(MenuTypeEnum menuPosition) {
        this.menuPosition = menuPosition;
    }

    public MenuTypeEnum getMenuType() {
        return menuType;
    }

    public void setMenuType(MenuTypeEnum menuType) {
        this.menuType = menuType;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public String getBaseColor() {
        return baseColor;
    }

    public void setBaseColor(String baseColor) {
        this.baseColor = baseColor;
    }

    public String getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    public String getHighlightColor() {
        return highlightColor;
    }

    public void setHighlightColor(String highlightColor) {
        this.highlightColor = highlightColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getSubtextColor() {
        return subtextColor;
    }

    public void setSubtextColor(String subtextColor) {
        this.subtextColor = subtextColor;
    }

    public String getSuccessColor() {
        return successColor;
    }

    public void setSuccessColor(String successColor) {
        this.successColor = successColor;
    }

    public String getSuccessTextColor() {
        return successTextColor;
    }

    public void setSuccessTextColor(String successTextColor) {
        this.successTextColor = successTextColor;
    }

    public String getErrorColor() {
        return errorColor;
    }

    public void setErrorColor(String errorColor) {
        this.errorColor = errorColor;
    }

    public String getErrorTextColor() {
        return errorTextColor;
    }

    public void setErrorTextColor(String errorTextColor) {
        this.errorTextColor = errorTextColor;
    }

    public CategoryEnum getCategory() {
        return category;
    }

    public void setCategory(CategoryEnum category) {
        this.category = category;
    }

    public VendorEnum getVendor() {
        return vendor;
    }

    public void setVendor(VendorEnum vendor) {
        this.vendor = vendor;
    }

    public BarcodeEnum getBarcode() {
        return barcode;
    }

    public void setBarcode(BarcodeEnum barcode) {
        this.barcode = barcode;
    }

    public ImageScaleEnum getImageScale() {
        return imageScale;
    }

    public void setImageScale(ImageScaleEnum imageScale) {
        this.imageScale = imageScale;
    }

    public ImageScaleEnum getBannerImageScale() {
        return bannerImageScale;
    }

    public void setBannerImageScale(ImageScaleEnum bannerImageScale) {
        this.bannerImageScale = bannerImageScale;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public VariantSelectorTypeEnum getVariantSelectorType() {
        return variantSelectorType;
    }

    public void setVariantSelectorType(VariantSelectorTypeEnum variantSelectorType) {
        this.variantSelectorType = variantSelectorType;
    }

    public PdpTabs getPdpTabs() {
        return pdpTabs;
    }

    public void setPdpTabs(PdpTabs pdpTabs) {
        this.pdpTabs = pdpTabs;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Boolean getGiftable() {
        return giftable;
    }

    public void setGiftable(Boolean giftable) {
        this.giftable = giftable;
    }

    public Boolean getFeatured() {
        return featured;
    }

    public void setFeatured(Boolean featured) {
        this.featured = featured;
    }

    public Boolean getOnSale() {
        return onSale;
    }

    public void setOnSale(Boolean onSale) {
        this.onSale = onSale;
    }

    public Boolean getSoldOut() {
        return soldOut;
    }

    public void setSoldOut(Boolean soldOut) {
        this.soldOut = soldOut;
    }

    public Boolean getLimited() {
        return limited;
    }

    public void setLimited(Boolean limited) {
        this.limited = limited;
    }

    public Boolean getInStock() {
        return inStock;
    }

    public void setInStock(Boolean inStock) {
        this.inStock = inStock;
    }

    public Boolean getHidden() {
        return hidden;
    }

    public void setHidden(Boolean hidden) {
        this.hidden = hidden;
    }

    public Boolean getPinned() {
        return pinned;
    }

    public void setPinned(Boolean pinned) {
        this.pinned = pinned;
    }

    public Boolean getPreOrder() {
        return preOrder;
    }

    public void setPreOrder(Boolean preOrder) {
        this.preOrder = preOrder;
    }

    public Boolean getBundled() {
        return bundled;
    }

    public void setBundled(Boolean bundled) {
        this.bundled = bundled;
    }

    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public Boolean getTaxable() {
        return taxable;
    }

    public void setTaxable(Boolean taxable) {
        this.taxable = taxable;
    }

    public Boolean getShippable() {
        return shippable;
    }

    public void setShippable(Boolean shippable) {
        this.shippable = shippable;
    }

    public Boolean getDiscounted() {
        return discounted;
    }

    public void setDiscounted(Boolean discounted) {
        this.discounted = discounted;
    }

    public Boolean getNewArrival() {
        return newArrival;
    }

    public void setNewArrival(Boolean newArrival) {
        this.newArrival = newArrival;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    /** Whether the product screen shows the product's recommendations. */
    public Boolean getRecommendedProductsEnabled() {
        return recommendedProductsEnabled;
    }

    /** Whether the product screen shows the final-sale badge on products tagged "finalsale". */
    public Boolean getFinalSaleBadgeEnabled() {
        return finalSaleBadgeEnabled;
    }
}
