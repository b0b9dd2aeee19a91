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
    public Boolean taxIncluded;
    public String countryCode;
    public String currencyCode;
    public String shopId;
    public String timezone;
    public RealmList<StoreLocale> locales;
    public String supportEmail;
    public String contactEmail;
    public String storefrontAccessToken;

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
}
