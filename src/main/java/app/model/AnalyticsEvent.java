/*
 * Holds one outgoing event as plain strings, with the enums supplying only the lower-case names
 * written into action and category. Each set method overwrites action, category, label and value
 * together, so a reused instance never carries a label or value over from the previous event.
 */
package app.model;

import java.util.Locale;

/**
 * The app's own analytics event: what happened (action), where (category), a free text label and an
 * optional value. AnalyticsTracker holds one instance that every log method fills in before sending
 * it to the enabled back ends.
 */
public class AnalyticsEvent {

    /**
     * Each constant's toString() is its name in lower case ("ADD_BASKET" gives "add_basket"), the form
     * the back ends and the Adjust event map use.
     */
    public enum Action {
        ABANDON_CART_OPENED,
        ADDRESS_CREATED,
        ADDRESS_DELETED,
        ADDRESS_EDITED,
        ADD_BASKET,
        APP_DOWNLOAD,
        APP_OPEN,
        CATEGORY_VIEW,
        CHAT_REQUEST_FROM_MENU,
        CHAT_REQUEST_FROM_PRODUCT,
        CHECKOUT_GUEST,
        CHECKOUT_TYPE,
        FAVORI_PRODUCT_VIEW,
        FAVOURITE,
        LANGUAGE_CHANGED,
        LOGIN,
        MENU_ITEM_VIEW,
        OFFLINE_OPENED,
        ORDER_CREATED,
        ORDER_REORDER,
        ORDER_SHIPMENT_TRACKED,
        PAGE_VIEW,
        PRODUCT_VIEW,
        PUSH_NOTIFICATION_OPENED,
        RECENT_PRODUCT_VIEW,
        REMOVE_BASKET,
        SEARCH_EVENT,
        SHARE,
        SHOWCASE_ITEM_VIEW,
        SIGNUP;

        @Override
        public String toString() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    /**
     * Each constant's toString() is its name in lower case, as for Action.
     */
    public enum Category {
        APPLICATION,
        BASKET,
        CATEGORY,
        CHAT,
        CHECKOUT,
        FAVORITE,
        MENU,
        NOTIFICATION,
        ORDER,
        PAGE,
        PRODUCT,
        QUICK_ACTION,
        RECENT,
        SEARCH,
        SHOWCASE;

        @Override
        public String toString() {
            // Locale.ROOT is used for the same reason as in Action.
            return name().toLowerCase(Locale.ROOT);
        }
    }

    public String action;
    public String category;
    public String label;
    /**
     * Boxed so that an event can carry no value; every set method shown here leaves it null.
     */
    public Float value;
    /**
     * Only prepareDownload writes platform, so other events keep whatever value it last held.
     */
    public String platform;

    /**
     * Fills the event as a product view of the named product.
     */
    public void setProductView(String productName) {
        // Stored as the strings "product_view" and "product", not as enum values.
        action = Action.PRODUCT_VIEW.toString();
        category = Category.PRODUCT.toString();
        label = productName;
        value = null;
    }

    /**
     * Fills the event as a product search for the given text.
     */
    public void setSearch(String query) {
        action = Action.SEARCH_EVENT.toString();
        category = Category.SEARCH.toString();
        label = query;
        value = null;
    }

    /**
     * Fills the event as the app's first download, sent once after installation.
     */
    public void prepareDownload() {
        action = Action.APP_DOWNLOAD.toString();
        category = Category.APPLICATION.toString();
        label = null;
        value = null;
        // Upper case, unlike the action and category names.
        platform = "ANDROID";
    }
}
