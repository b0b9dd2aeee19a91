/*
 * Holds the parsed start-up payload. Gson maps each JSON key named in a @SerializedName annotation
 * onto the matching field, and the getters and setters only read or replace those references.
 * Every field starts as null, so a key missing from the JSON leaves its field null, and callers
 * must check before use.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Everything the app is configured with at start: application, shop and theme config, menus. */
public class InitialDataConfigDto {
    @SerializedName("applicationConfig")
    private ApplicationConfigInitialDataDto applicationConfig = null;
    @SerializedName("integrations")
    private IntegrationConfigHolder integrations = null;
    /**
     * Left untyped, so Gson fills it with whatever JSON shape arrives (a map, list, string, number
     * or boolean), and readers must inspect it before casting.
     */
    @SerializedName("logSettings")
    private Object logSettings = null;
    /**
     * Null rather than empty when the key is absent; entries may nest further MenuDtoV2 items in
     * their own children.
     */
    @SerializedName("menus")
    private List<MenuDtoV2> menus = null;
    @SerializedName("shopConfig")
    private ShopConfigDTO shopConfig = null;
    @SerializedName("socialMedia")
    private SocialMediaConfigDto socialMedia = null;
    @SerializedName("themeConfig")
    private ThemeConfigDTO themeConfig = null;

    public ApplicationConfigInitialDataDto getApplicationConfig() {
        return applicationConfig;
    }

    public void setApplicationConfig(ApplicationConfigInitialDataDto applicationConfig) {
        this.applicationConfig = applicationConfig;
    }

    public IntegrationConfigHolder getIntegrations() {
        return integrations;
    }

    public void setIntegrations(IntegrationConfigHolder integrations) {
        this.integrations = integrations;
    }

    public Object getLogSettings() {
        return logSettings;
    }

    public void setLogSettings(Object logSettings) {
        this.logSettings = logSettings;
    }

    public List<MenuDtoV2> getMenus() {
        return menus;
    }

    public void setMenus(List<MenuDtoV2> menus) {
        this.menus = menus;
    }

    public ShopConfigDTO getShopConfig() {
        return shopConfig;
    }

    public void setShopConfig(ShopConfigDTO shopConfig) {
        this.shopConfig = shopConfig;
    }

    public SocialMediaConfigDto getSocialMedia() {
        return socialMedia;
    }

    public void setSocialMedia(SocialMediaConfigDto socialMedia) {
        this.socialMedia = socialMedia;
    }

    public ThemeConfigDTO getThemeConfig() {
        return themeConfig;
    }

    public void setThemeConfig(ThemeConfigDTO themeConfig) {
        this.themeConfig = themeConfig;
    }
}
