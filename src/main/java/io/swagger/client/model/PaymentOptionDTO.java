/*
 * Describes one checkout payment option as Gson reads it: display texts, a type from a fixed set,
 * and the platform, country and amount values that go with it. The class filters nothing itself;
 * every field is nullable, and the getters return the stored references.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** A payment option shown at checkout. */
public class PaymentOptionDTO {
    /**
     * The JSON string equals each constant's annotation; a type outside these four reads as null.
     */
    public enum TypeEnum {
        @SerializedName("CARD")
        CARD("CARD"),
        @SerializedName("WEB")
        WEB("WEB"),
        @SerializedName("CASH_ON_DELIVERY")
        CASH_ON_DELIVERY("CASH_ON_DELIVERY"),
        @SerializedName("INSTALMENT")
        INSTALMENT("INSTALMENT");

        private final String value;

        TypeEnum(String value) {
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

    @SerializedName("title")
    private String title = null;
    @SerializedName("imageUrl")
    private String imageUrl = null;
    @SerializedName("description")
    private String description = null;
    @SerializedName("type")
    private TypeEnum type = null;
    /**
     * A free-form string with no fixed set of values, so matching depends on its exact text.
     */
    @SerializedName("platform")
    private String platform = null;
    /**
     * Boxed; sorting with Comparator.comparing(PaymentOptionDTO::getSortOrder) throws
     * NullPointerException if any option omits it.
     */
    @SerializedName("sortOrder")
    private Integer sortOrder = null;
    @SerializedName("enabled")
    private Boolean enabled = null;
    /**
     * Null when the key is absent, which differs from an empty list; the class gives no meaning to
     * either case.
     */
    @SerializedName("countries")
    private List<String> countries = null;
    /**
     * Each bound may be null. With minAmount 50.0 and maxAmount null, the test amount <=
     * getMaxAmount() throws NullPointerException on unboxing, so check each bound before
     * comparing.
     */
    @SerializedName("minAmount")
    private Double minAmount = null;
    @SerializedName("maxAmount")
    private Double maxAmount = null;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public List<String> getCountries() {
        return countries;
    }

    public void setCountries(List<String> countries) {
        this.countries = countries;
    }

    public Double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }
}
