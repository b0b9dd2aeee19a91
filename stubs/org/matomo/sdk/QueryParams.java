// Stand-in for Matomo's Android SDK (not served by Maven Central): the tracking parameters the app sets.
package org.matomo.sdk;

/**
 * There are far fewer constants than in Matomo's enum, and SCREEN_TITLE and ACTION_NAME both map
 * to action_name.
 */
public enum QueryParams {
    URL_PATH("url"),
    USER_ID("uid"),
    EVENT_CATEGORY("e_c"),
    EVENT_ACTION("e_a"),
    EVENT_NAME("e_n"),
    EVENT_VALUE("e_v"),
    SCREEN_TITLE("action_name"),
    VISIT_SCOPE_CUSTOM_VARIABLES("_cvar"),
    ORDER_ID("ec_id"),
    REVENUE("revenue"),
    SUBTOTAL("ec_st"),
    TAX("ec_tx"),
    SHIPPING("ec_sh"),
    DISCOUNT("ec_dt"),
    ECOMMERCE_ITEMS("ec_items"),
    DOWNLOAD("download"),
    ACTION_NAME("action_name"),
    REFERRER("urlref");

    private final String value;

    QueryParams(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
