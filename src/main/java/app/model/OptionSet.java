/*
 * A Realm row of shop settings keyed by domain: strings, a boxed tax flag and two lists of Policy2
 * and StoreLocale rows. Each setter assigns one field with no checks. Each realmGet$ reads a field
 * directly, and each realmSet$ writes it through the matching setter, so any change to a setter
 * also changes what those writes do. Names differ from the fields they reach, so the pairs must be
 * read by the field they touch, not by their names.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The shop's configuration from the initial data: domain and name, e-mail addresses, policies,
 * country, currency, shop id, time zone, locales and the storefront token of the graph client.
 */
public class OptionSet extends RealmObject {
    /** The app id, the key of the shop config (the first commit's proxy keys it as applicationId). */
    @PrimaryKey
    public String domain;
    public String storeName;
    public String email;
    public RealmList<Policy2> policies;
    /**
     * A boxed Boolean: null means unset, apart from false, and realmGet$giftCardsEnabled returns
     * this same value, null included.
     */
    public Boolean taxIncluded;
    public String countryCode;
    public String currencyCode;
    public String shopId;
    public String timezone;
    public RealmList<StoreLocale> locales;
    public String supportEmail;
    public String contactEmail;
    /**
     * Only setStorefrontAccessToken touches this field; no realmGet$/realmSet$ pair reads or
     * writes it.
     */
    public String storefrontAccessToken;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPolicies(RealmList<Policy2> policies) {
        this.policies = policies;
    }

    public void setTaxIncluded(Boolean taxIncluded) {
        this.taxIncluded = taxIncluded;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setLocales(RealmList<StoreLocale> locales) {
        this.locales = locales;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setStorefrontAccessToken(String storefrontAccessToken) {
        this.storefrontAccessToken = storefrontAccessToken;
    }

    // Field accessors under the names that the first commit's proxy io.realm.s5_2 (table ShopConfig)
    // overrides; its twelve columns pair with the fields above in order, the token aside.

    public String realmGet$applicationId() {
        return domain;
    }

    public void realmSet$applicationId(String value) {
        // Sets domain, the primary key, through setDomain, as every realmSet$ here goes through
        // its setter.
        setDomain(value);
    }

    /**
     * Reads storeName, not a field of its own name; for example realmGet$shopifyAppUrl reads email
     * and realmGet$policyList reads policies.
     */
    public String realmGet$storefrontApiKey() {
        return storeName;
    }

    public void realmSet$storefrontApiKey(String value) {
        setStoreName(value);
    }

    public String realmGet$shopifyAppUrl() {
        return email;
    }

    public void realmSet$shopifyAppUrl(String value) {
        setEmail(value);
    }

    public RealmList<Policy2> realmGet$policyList() {
        return policies;
    }

    public void realmSet$policyList(RealmList<Policy2> value) {
        setPolicies(value);
    }

    /**
     * Returns the boxed taxIncluded value, so callers must handle null before unboxing.
     */
    public Boolean realmGet$giftCardsEnabled() {
        return taxIncluded;
    }

    public void realmSet$giftCardsEnabled(Boolean value) {
        setTaxIncluded(value);
    }

    /**
     * customerAccounts maps to countryCode and companyName maps to currencyCode; both are plain
     * strings with no format check.
     */
    public String realmGet$customerAccounts() {
        return countryCode;
    }

    public void realmSet$customerAccounts(String value) {
        setCountryCode(value);
    }

    public String realmGet$companyName() {
        return currencyCode;
    }

    public void realmSet$companyName(String value) {
        setCurrencyCode(value);
    }

    /**
     * addressLine2 maps to shopId and shippingPhoneNumber maps to timezone.
     */
    public String realmGet$addressLine2() {
        return shopId;
    }

    public void realmSet$addressLine2(String value) {
        setShopId(value);
    }

    public String realmGet$shippingPhoneNumber() {
        return timezone;
    }

    public void realmSet$shippingPhoneNumber(String value) {
        setTimezone(value);
    }

    /**
     * Returns the live locales list; the matching setter replaces the whole list reference.
     */
    public RealmList<StoreLocale> realmGet$shopLocales() {
        return locales;
    }

    public void realmSet$shopLocales(RealmList<StoreLocale> value) {
        setLocales(value);
    }

    /**
     * The last two pairs map primaryDomain to supportEmail and shopUrl to contactEmail.
     */
    public String realmGet$primaryDomain() {
        return supportEmail;
    }

    public void realmSet$primaryDomain(String value) {
        setSupportEmail(value);
    }

    public String realmGet$shopUrl() {
        return contactEmail;
    }

    public void realmSet$shopUrl(String value) {
        setContactEmail(value);
    }
}
