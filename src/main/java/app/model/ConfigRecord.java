/*
 * Readers get plain booleans from nullable flags: Boolean.TRUE.equals makes null count as false,
 * and the page size falls back to 20. Some answers do not come from stored fields: quick sort,
 * local pick-up and payment tab order ask AppSetting by key, and account deletion parses the
 * accountSettings JSON text on every call. Force update, marketing permission, cart widget and
 * instalments are linked objects that may be null, while codes, messages, menus, payment options
 * and notifications are RealmLists.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The application's config from the initial data: what the app may do and how it behaves.
 */
public class ConfigRecord extends RealmObject {
    /** The key: AppSession stores the config with copyToRealmOrUpdate, which needs one. */
    @PrimaryKey
    public String appId;
    public String appName;
    public ItemHolder2 skipPassword;
    /**
     * Null when the initial data has no force-update block, so readers must check before use.
     */
    public ContentSection forceUpdate;
    public RealmList<PairRecord> discountCodes;
    public RealmList<KeyedRecord> messages;
    public RealmList<MenuItem> menus;
    public String websiteUrl;
    public String logoUrl;
    public Boolean guestCheckoutEnabled;
    public Boolean reviewsEnabled;
    public Boolean wishlistEnabled;
    public String privacyPolicyUrl;
    public String cartNote;
    public String splashImageUrl;
    public Boolean chatEnabled;
    public String storeCountry;
    public String termsUrl;
    /**
     * Nullable; read it through getDefaultPerPage rather than unboxing it.
     */
    public Integer pageSize;
    public Boolean searchEnabled;
    /**
     * Boxed Long: null when the data carries no timestamp.
     */
    public Long lastUpdated;
    public Boolean loginRequired;
    public String supportEmail;
    public Boolean inventoryVisible;
    public Boolean active;
    public Boolean shopifyEnabled;
    public Boolean multiStoreEnabled;
    public Boolean subscriptionEnabled;
    public Boolean debugEnabled;
    public Boolean quickAddEnabled;
    /**
     * Nullable Integer like maxCartQuantity; unboxing a missing value throws.
     */
    public Integer gridColumnCount;
    public Boolean variantSelectionEnabled;
    public RealmList<UserProfile> paymentOptions;
    public Integer maxCartQuantity;
    public String currencyFormat;
    public String supportPhone;
    public Boolean zakekeEnabled;
    public BooleanRecord marketingPermission;
    public RealmList<ProductRule> offlineNotifications;
    public Boolean giftCardEnabled;
    public Boolean storeLocatorEnabled;
    public Boolean translationEnabled;
    public Boolean reorderEnabled;
    public ProductPricing instalmentConfig;
    public Boolean discountEnabled;
    public String announcement;
    public ContainerRecord cartWidget;
    public String loyaltyConfig;
    /**
     * Raw JSON text; isAccountDeletionEnabled parses it afresh on each call, so cache the result
     * when reading it often.
     */
    public String accountSettings;
    /**
     * A Realm list of plain strings, not of linked objects.
     */
    public RealmList<String> supportedCountries;
    public String checkoutType;
    public Boolean analyticsConsentEnabled;
    public Boolean sequenceEnabled;
    public Boolean checkoutReady;
    public String scrollTarget;
    public Boolean nativeNavigationEnabled;
    public Boolean modelViewerEnabled;
    public Boolean recentlyViewedEnabled;
    public Boolean feedbackEnabled;
    /** How the address form asks for line 2, city and zip: REQUIRED, OPTIONAL or DISABLED. */
    public String addressLine2Option;
    public String cityOption;
    public String zipOption;
    public String firstAppValue;
    public Boolean firstAppFlag;
    public String firstAppText;

    public RealmList<PairRecord> getDiscountCodes() {
        return discountCodes;
    }

    public RealmList<MenuItem> getMenus() {
        return menus;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * Returns websiteUrl; there is no separate store url field.
     */
    public String getStoreUrl() {
        return websiteUrl;
    }

    public int getDefaultPerPage() {
        // Only null falls back: a stored 0 or a negative count is returned as is, so 0 gives 0 and
        // null gives 20.
        return pageSize != null ? pageSize : 20;
    }

    public String getScrollTarget() {
        return scrollTarget;
    }

    public boolean isLoginRequired() {
        // Both null and false mean no login is needed.
        return Boolean.TRUE.equals(loginRequired);
    }

    /**
     * Whether customers may delete their account from the app: the "accountDeletionEnabled" flag of
     * the account settings (a JSON object in the initial data; the flag's name is a guess).
     */
    public boolean isAccountDeletionEnabled() {
        try {
            // optBoolean gives false when the key is missing, so "{}" yields false. Text that is
            // not a JSON object, such as "[1]", throws JSONException, which also yields false.
            // {"accountDeletionEnabled":true} yields true.
            return accountSettings != null && new org.json.JSONObject(accountSettings).optBoolean("accountDeletionEnabled");
        } catch (org.json.JSONException e) {
            return false;
        }
    }

    public boolean isChatEnabled() {
        return Boolean.TRUE.equals(chatEnabled);
    }

    public boolean isSequenceEnabled() {
        return Boolean.TRUE.equals(sequenceEnabled);
    }

    public boolean isCheckoutReady() {
        return Boolean.TRUE.equals(checkoutReady);
    }

    public boolean isNativeNavigationEnabled() {
        return Boolean.TRUE.equals(nativeNavigationEnabled);
    }

    public boolean isModelViewerEnabled() {
        return Boolean.TRUE.equals(modelViewerEnabled);
    }

    /** Whether the shop's messages (its chat, the SHOPNEY_MESSAGE contact) are on: the chat setting. */
    public boolean isMessagingEnabled() {
        // Delegates to isChatEnabled, so the two always agree, and changing the chat flag changes
        // both.
        return isChatEnabled();
    }

    public boolean isRecentlyViewedEnabled() {
        return Boolean.TRUE.equals(recentlyViewedEnabled);
    }

    public boolean isFeedbackEnabled() {
        return Boolean.TRUE.equals(feedbackEnabled);
    }

    public String getAddressLine2Option() {
        return addressLine2Option;
    }

    public String getCityOption() {
        return cityOption;
    }

    public String getZipOption() {
        return zipOption;
    }

    /** The basket's note (the config's cart note). */
    public String getDefaultBasketText() {
        return cartNote;
    }

    /** The basket's widget (the cart widget of the config). */
    public ContainerRecord getHomeConfig() {
        // Null when the config has no cart widget.
        return cartWidget;
    }

    public ProductPricing getInstalmentConfig() {
        return instalmentConfig;
    }

    public void setGridColumnCount(Integer gridColumnCount) {
        // The setters write fields directly; on a managed record they must run inside a Realm
        // write transaction.
        this.gridColumnCount = gridColumnCount;
    }

    public void setVariantSelectionEnabled(Boolean variantSelectionEnabled) {
        this.variantSelectionEnabled = variantSelectionEnabled;
    }

    public void setPaymentOptions(RealmList<UserProfile> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public void setMaxCartQuantity(Integer maxCartQuantity) {
        this.maxCartQuantity = maxCartQuantity;
    }

    public void setCurrencyFormat(String currencyFormat) {
        this.currencyFormat = currencyFormat;
    }

    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    public void setZakekeEnabled(Boolean zakekeEnabled) {
        this.zakekeEnabled = zakekeEnabled;
    }

    public void setMarketingPermission(BooleanRecord marketingPermission) {
        this.marketingPermission = marketingPermission;
    }

    public void setOfflineNotifications(RealmList<ProductRule> offlineNotifications) {
        this.offlineNotifications = offlineNotifications;
    }

    public void setGiftCardEnabled(Boolean giftCardEnabled) {
        this.giftCardEnabled = giftCardEnabled;
    }

    public void setStoreLocatorEnabled(Boolean storeLocatorEnabled) {
        this.storeLocatorEnabled = storeLocatorEnabled;
    }

    public void setTranslationEnabled(Boolean translationEnabled) {
        this.translationEnabled = translationEnabled;
    }

    public void setReorderEnabled(Boolean reorderEnabled) {
        this.reorderEnabled = reorderEnabled;
    }

    public void setInstalmentConfig(ProductPricing instalmentConfig) {
        this.instalmentConfig = instalmentConfig;
    }

    public void setDiscountEnabled(Boolean discountEnabled) {
        this.discountEnabled = discountEnabled;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setCartWidget(ContainerRecord cartWidget) {
        this.cartWidget = cartWidget;
    }

    public void setLoyaltyConfig(String loyaltyConfig) {
        this.loyaltyConfig = loyaltyConfig;
    }

    public void setAccountSettings(String accountSettings) {
        this.accountSettings = accountSettings;
    }

    public void setSupportedCountries(RealmList<String> supportedCountries) {
        this.supportedCountries = supportedCountries;
    }

    public void setCheckoutType(String checkoutType) {
        this.checkoutType = checkoutType;
    }

    public void setAnalyticsConsentEnabled(Boolean analyticsConsentEnabled) {
        this.analyticsConsentEnabled = analyticsConsentEnabled;
    }

    public void setFirstAppValue(String firstAppValue) {
        this.firstAppValue = firstAppValue;
    }

    public void setFirstAppFlag(Boolean firstAppFlag) {
        this.firstAppFlag = firstAppFlag;
    }

    public void setFirstAppText(String firstAppText) {
        this.firstAppText = firstAppText;
    }

    public RealmList<UserProfile> getPaymentOptions() {
        return paymentOptions;
    }

    /** Whether the quick-sort buttons show above product lists (the app's "quicksort" key). */
    public boolean isQuickSortEnabled() {
        // This reads AppSetting at call time, not this stored record, so two configs give the same
        // answer.
        return AppSetting.isAppKeyEnabled("quicksort");
    }

    /** Whether the checkout offers local pick-up beside shipping (the "localPickup" integration's "enabled" option). */
    public boolean isLocalPickupEnabled() {
        // Only the exact text "true" counts: "TRUE", "1" or a missing option all give false.
        return "true".equals(AppSetting.getSettingValue("localPickup", "enabled"));
    }

    /**
     * Whether the payment tab of the checkout keeps its place in the tab bar; false (the
     * "checkout" integration's "paymentTabLast" option) moves it to the end.
     */
    public boolean keepPaymentTabOrder() {
        // The test is inverted, so a missing option or any value but "true" keeps the order; the
        // default is true.
        return !"true".equals(AppSetting.getSettingValue("checkout", "paymentTabLast"));
    }
}
