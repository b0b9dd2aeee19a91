/*
 * Gson maps the shop's JSON settings into this holder, including two nested lists of ShopPolicyDto
 * and ShopLocaleDto that it builds element by element. Every field starts null and stays null when
 * its key is missing, and the accessors keep whatever references they are given. The storefront
 * token has a getter but no setter, so within this class its value can only come from the
 * deserialized JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The shop's settings. */
public class ShopConfigDTO {
    @SerializedName("shopId")
    private String shopId = null;
    @SerializedName("storeName")
    private String storeName = null;
    @SerializedName("shopUrl")
    private String shopUrl = null;
    @SerializedName("email")
    private String email = null;
    @SerializedName("contactEmail")
    private String contactEmail = null;
    /**
     * Country, currency and time zone are raw strings, and no parsing into Locale, Currency or a
     * time zone type happens here, so an unknown code passes through unchanged.
     */
    @SerializedName("countryCode")
    private String countryCode = null;
    @SerializedName("currencyCode")
    private String currencyCode = null;
    @SerializedName("timezone")
    private String timezone = null;
    /**
     * Boxed Boolean, so a missing key gives null, which is neither true nor false. Compare with
     * Boolean.TRUE.equals(...) to treat null as false.
     */
    @SerializedName("taxIncluded")
    private Boolean taxIncluded = null;
    /**
     * Null, not empty, when absent. The setter keeps the caller's list itself, so later changes to
     * that list show up here.
     */
    @SerializedName("policies")
    private List<ShopPolicyDto> policies = null;
    @SerializedName("locales")
    private List<ShopLocaleDto> locales = null;
    @SerializedName("storefrontAccessToken")
    private String storefrontAccessToken = null;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Boolean getTaxIncluded() {
        return taxIncluded;
    }

    public void setTaxIncluded(Boolean taxIncluded) {
        this.taxIncluded = taxIncluded;
    }

    public List<ShopPolicyDto> getPolicies() {
        return policies;
    }

    public void setPolicies(List<ShopPolicyDto> policies) {
        this.policies = policies;
    }

    public List<ShopLocaleDto> getLocales() {
        return locales;
    }

    public void setLocales(List<ShopLocaleDto> locales) {
        this.locales = locales;
    }

    public String getStorefrontAccessToken() {
        return storefrontAccessToken;
    }
}
