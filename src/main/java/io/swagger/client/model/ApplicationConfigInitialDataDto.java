/*
 * Holds the application's whole configuration as one Gson-bound bean. Each private field carries a
 * @SerializedName key equal to its own name, so a JSON object with those keys fills the fields
 * directly, and serialising the bean writes the same keys back. Every field starts at null and
 * uses a boxed or reference type, so a key missing from the JSON leaves its field null rather than
 * false or zero. Nested settings are held as other model types or as lists of them, and each
 * getter and setter pair only reads or replaces one field, with no checks and no copying.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The application's own settings, as the app builder's backend keeps them. */
public class ApplicationConfigInitialDataDto {
    /**
     * accountSettings is read as a plain string; if the server sends an object or array under this
     * key instead, Gson stops the whole parse with a type error rather than skipping this field.
     */
    @SerializedName("accountSettings")
    private String accountSettings = null;
    /**
     * Boolean flags like this one have three states: true, false, or null when the key was
     * missing; code such as if (config.getActive()) throws a NullPointerException on null, so
     * Boolean.TRUE.equals(...) is needed wherever absence should count as off.
     */
    @SerializedName("active")
    private Boolean active = null;
    @SerializedName("analyticsConsentEnabled")
    private Boolean analyticsConsentEnabled = null;
    @SerializedName("announcement")
    private String announcement = null;
    @SerializedName("appId")
    private String appId = null;
    @SerializedName("appName")
    private String appName = null;
    @SerializedName("cartNote")
    private String cartNote = null;
    /**
     * cartWidget nests CartWidgetDto, which in turn nests its config and its sections, so one
     * config payload fills that whole tree in a single parse; the field is null when the key is
     * absent.
     */
    @SerializedName("cartWidget")
    private CartWidgetDto cartWidget = null;
    @SerializedName("chatEnabled")
    private Boolean chatEnabled = null;
    @SerializedName("checkoutType")
    private String checkoutType = null;
    @SerializedName("currencyFormat")
    private String currencyFormat = null;
    @SerializedName("debugEnabled")
    private Boolean debugEnabled = null;
    /**
     * The list stays null when the key is absent, which is distinct from an empty list sent as [];
     * callers that loop over it must test for null first.
     */
    @SerializedName("discountCodes")
    private List<DiscountCode> discountCodes = null;
    @SerializedName("discountEnabled")
    private Boolean discountEnabled = null;
    /**
     * ForceUpdate is a versions list plus a store URL and a message; the same type is reused for
     * skipPassword below, so a change to ForceUpdate changes the shape of both settings.
     */
    @SerializedName("forceUpdate")
    private ForceUpdate forceUpdate = null;
    @SerializedName("giftCardEnabled")
    private Boolean giftCardEnabled = null;
    /**
     * No range is enforced here: zero, a negative number or null all pass through unchanged, so
     * layout code that divides by this count must guard it itself.
     */
    @SerializedName("gridColumnCount")
    private Integer gridColumnCount = null;
    @SerializedName("guestCheckoutEnabled")
    private Boolean guestCheckoutEnabled = null;
    @SerializedName("instalmentConfig")
    private InstalmentConfigDto instalmentConfig = null;
    @SerializedName("inventoryVisible")
    private Boolean inventoryVisible = null;
    /**
     * Held as a Long, so a JSON number beyond int range still fits; this class does not fix the
     * unit of the value.
     */
    @SerializedName("lastUpdated")
    private Long lastUpdated = null;
    @SerializedName("loginRequired")
    private Boolean loginRequired = null;
    /**
     * Declared as Object, so Gson builds a generic tree here: a JSON object becomes a Map with
     * String keys, an array becomes a List, and every JSON number becomes a Double, e.g. 5 reads
     * as 5.0.
     */
    @SerializedName("loyaltyConfig")
    private Object loyaltyConfig = null;
    @SerializedName("marketingPermission")
    private MarketingPermission marketingPermission = null;
    @SerializedName("maxCartQuantity")
    private Integer maxCartQuantity = null;
    /**
     * Each ApplicationMessage carries a TypeEnum, and unknown type strings read as null, so
     * entries in this list may have no type.
     */
    @SerializedName("messages")
    private List<ApplicationMessage> messages = null;
    @SerializedName("multiStoreEnabled")
    private Boolean multiStoreEnabled = null;
    @SerializedName("offlineNotifications")
    private List<NotificationOfflineDTO> offlineNotifications = null;
    /**
     * pageSize, like maxCartQuantity above, is an Integer with no bound check; null means absent
     * and must be handled before unboxing into an int.
     */
    @SerializedName("pageSize")
    private Integer pageSize = null;
    @SerializedName("paymentOptions")
    private List<PaymentOptionDTO> paymentOptions = null;
    @SerializedName("privacyPolicyUrl")
    private String privacyPolicyUrl = null;
    @SerializedName("quickAddEnabled")
    private Boolean quickAddEnabled = null;
    @SerializedName("reorderEnabled")
    private Boolean reorderEnabled = null;
    @SerializedName("reviewsEnabled")
    private Boolean reviewsEnabled = null;
    @SerializedName("searchEnabled")
    private Boolean searchEnabled = null;
    @SerializedName("shopifyEnabled")
    private Boolean shopifyEnabled = null;
    /**
     * Typed as ForceUpdate, so the JSON under this key is read through the versions, storeUrl and
     * message keys; keys with other names are dropped, and a value of the wrong JSON type stops
     * the parse.
     */
    @SerializedName("skipPassword")
    private ForceUpdate skipPassword = null;
    @SerializedName("splashImageUrl")
    private String splashImageUrl = null;
    @SerializedName("storeCountry")
    private String storeCountry = null;
    @SerializedName("storeLocatorEnabled")
    private Boolean storeLocatorEnabled = null;
    @SerializedName("subscriptionEnabled")
    private Boolean subscriptionEnabled = null;
    @SerializedName("supportEmail")
    private String supportEmail = null;
    @SerializedName("supportPhone")
    private String supportPhone = null;
    /**
     * supportedCountries keeps the strings in JSON order with any duplicates; nothing here
     * normalises case or removes repeats.
     */
    @SerializedName("supportedCountries")
    private List<String> supportedCountries = null;
    @SerializedName("termsUrl")
    private String termsUrl = null;
    @SerializedName("translationEnabled")
    private Boolean translationEnabled = null;
    @SerializedName("variantSelectionEnabled")
    private Boolean variantSelectionEnabled = null;
    @SerializedName("websiteUrl")
    private String websiteUrl = null;
    @SerializedName("wishlistEnabled")
    private Boolean wishlistEnabled = null;
    @SerializedName("zakekeEnabled")
    private Boolean zakekeEnabled = null;

    public String getAccountSettings() {
        return accountSettings;
    }

    public void setAccountSettings(String accountSettings) {
        this.accountSettings = accountSettings;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public Boolean getAnalyticsConsentEnabled() {
        return analyticsConsentEnabled;
    }

    public void setAnalyticsConsentEnabled(Boolean analyticsConsentEnabled) {
        this.analyticsConsentEnabled = analyticsConsentEnabled;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCartNote() {
        return cartNote;
    }

    public void setCartNote(String cartNote) {
        this.cartNote = cartNote;
    }

    public CartWidgetDto getCartWidget() {
        return cartWidget;
    }

    public void setCartWidget(CartWidgetDto cartWidget) {
        this.cartWidget = cartWidget;
    }

    public Boolean getChatEnabled() {
        return chatEnabled;
    }

    public void setChatEnabled(Boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
    }

    public String getCheckoutType() {
        return checkoutType;
    }

    public void setCheckoutType(String checkoutType) {
        this.checkoutType = checkoutType;
    }

    public String getCurrencyFormat() {
        return currencyFormat;
    }

    public void setCurrencyFormat(String currencyFormat) {
        this.currencyFormat = currencyFormat;
    }

    public Boolean getDebugEnabled() {
        return debugEnabled;
    }

    public void setDebugEnabled(Boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this config; the same holds for every other list getter in this class.
     */
    public List<DiscountCode> getDiscountCodes() {
        return discountCodes;
    }

    /**
     * Stores the caller's list by reference and accepts null; later changes the caller makes to
     * that list show through this object.
     */
    public void setDiscountCodes(List<DiscountCode> discountCodes) {
        this.discountCodes = discountCodes;
    }

    public Boolean getDiscountEnabled() {
        return discountEnabled;
    }

    public void setDiscountEnabled(Boolean discountEnabled) {
        this.discountEnabled = discountEnabled;
    }

    public ForceUpdate getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(ForceUpdate forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public Boolean getGiftCardEnabled() {
        return giftCardEnabled;
    }

    public void setGiftCardEnabled(Boolean giftCardEnabled) {
        this.giftCardEnabled = giftCardEnabled;
    }

    public Integer getGridColumnCount() {
        return gridColumnCount;
    }

    public void setGridColumnCount(Integer gridColumnCount) {
        this.gridColumnCount = gridColumnCount;
    }

    public Boolean getGuestCheckoutEnabled() {
        return guestCheckoutEnabled;
    }

    public void setGuestCheckoutEnabled(Boolean guestCheckoutEnabled) {
        this.guestCheckoutEnabled = guestCheckoutEnabled;
    }

    public InstalmentConfigDto getInstalmentConfig() {
        return instalmentConfig;
    }

    public void setInstalmentConfig(InstalmentConfigDto instalmentConfig) {
        this.instalmentConfig = instalmentConfig;
    }

    public Boolean getInventoryVisible() {
        return inventoryVisible;
    }

    public void setInventoryVisible(Boolean inventoryVisible) {
        this.inventoryVisible = inventoryVisible;
    }

    /**
     * Returns null when lastUpdated was missing; assigning the result straight to a long unboxes
     * it and throws a NullPointerException in that case.
     */
    public Long getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public Boolean getLoginRequired() {
        return loginRequired;
    }

    public void setLoginRequired(Boolean loginRequired) {
        this.loginRequired = loginRequired;
    }

    /**
     * Returns the generic Map, List, String, Double or Boolean value built by Gson, or any object
     * a caller set; an instanceof check is needed before casting.
     */
    public Object getLoyaltyConfig() {
        return loyaltyConfig;
    }

    public void setLoyaltyConfig(Object loyaltyConfig) {
        this.loyaltyConfig = loyaltyConfig;
    }

    public MarketingPermission getMarketingPermission() {
        return marketingPermission;
    }

    public void setMarketingPermission(MarketingPermission marketingPermission) {
        this.marketingPermission = marketingPermission;
    }

    public Integer getMaxCartQuantity() {
        return maxCartQuantity;
    }

    public void setMaxCartQuantity(Integer maxCartQuantity) {
        this.maxCartQuantity = maxCartQuantity;
    }

    public List<ApplicationMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<ApplicationMessage> messages) {
        this.messages = messages;
    }

    public Boolean getMultiStoreEnabled() {
        return multiStoreEnabled;
    }

    public void setMultiStoreEnabled(Boolean multiStoreEnabled) {
        this.multiStoreEnabled = multiStoreEnabled;
    }

    public List<NotificationOfflineDTO> getOfflineNotifications() {
        return offlineNotifications;
    }

    public void setOfflineNotifications(List<NotificationOfflineDTO> offlineNotifications) {
        this.offlineNotifications = offlineNotifications;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public List<PaymentOptionDTO> getPaymentOptions() {
        return paymentOptions;
    }

    public void setPaymentOptions(List<PaymentOptionDTO> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public Boolean getQuickAddEnabled() {
        return quickAddEnabled;
    }

    public void setQuickAddEnabled(Boolean quickAddEnabled) {
        this.quickAddEnabled = quickAddEnabled;
    }

    public Boolean getReorderEnabled() {
        return reorderEnabled;
    }

    public void setReorderEnabled(Boolean reorderEnabled) {
        this.reorderEnabled = reorderEnabled;
    }

    public Boolean getReviewsEnabled() {
        return reviewsEnabled;
    }

    public void setReviewsEnabled(Boolean reviewsEnabled) {
        this.reviewsEnabled = reviewsEnabled;
    }

    public Boolean getSearchEnabled() {
        return searchEnabled;
    }

    public void setSearchEnabled(Boolean searchEnabled) {
        this.searchEnabled = searchEnabled;
    }

    public Boolean getShopifyEnabled() {
        return shopifyEnabled;
    }

    public void setShopifyEnabled(Boolean shopifyEnabled) {
        this.shopifyEnabled = shopifyEnabled;
    }

    public ForceUpdate getSkipPassword() {
        return skipPassword;
    }

    /**
     * Accepts any ForceUpdate, including the same instance given to setForceUpdate; the two
     * settings then share one object, so a change to it affects both.
     */
    public void setSkipPassword(ForceUpdate skipPassword) {
        this.skipPassword = skipPassword;
    }

    public String getSplashImageUrl() {
        return splashImageUrl;
    }

    public void setSplashImageUrl(String splashImageUrl) {
        this.splashImageUrl = splashImageUrl;
    }

    public String getStoreCountry() {
        return storeCountry;
    }

    public void setStoreCountry(String storeCountry) {
        this.storeCountry = storeCountry;
    }

    public Boolean getStoreLocatorEnabled() {
        return storeLocatorEnabled;
    }

    public void setStoreLocatorEnabled(Boolean storeLocatorEnabled) {
        this.storeLocatorEnabled = storeLocatorEnabled;
    }

    public Boolean getSubscriptionEnabled() {
        return subscriptionEnabled;
    }

    public void setSubscriptionEnabled(Boolean subscriptionEnabled) {
        this.subscriptionEnabled = subscriptionEnabled;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public String getSupportPhone() {
        return supportPhone;
    }

    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    public List<String> getSupportedCountries() {
        return supportedCountries;
    }

    public void setSupportedCountries(List<String> supportedCountries) {
        this.supportedCountries = supportedCountries;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public void setTermsUrl(String termsUrl) {
        this.termsUrl = termsUrl;
    }

    public Boolean getTranslationEnabled() {
        return translationEnabled;
    }

    public void setTranslationEnabled(Boolean translationEnabled) {
        this.translationEnabled = translationEnabled;
    }

    public Boolean getVariantSelectionEnabled() {
        return variantSelectionEnabled;
    }

    public void setVariantSelectionEnabled(Boolean variantSelectionEnabled) {
        this.variantSelectionEnabled = variantSelectionEnabled;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public Boolean getWishlistEnabled() {
        return wishlistEnabled;
    }

    public void setWishlistEnabled(Boolean wishlistEnabled) {
        this.wishlistEnabled = wishlistEnabled;
    }

    public Boolean getZakekeEnabled() {
        return zakekeEnabled;
    }

    public void setZakekeEnabled(Boolean zakekeEnabled) {
        this.zakekeEnabled = zakekeEnabled;
    }
}
