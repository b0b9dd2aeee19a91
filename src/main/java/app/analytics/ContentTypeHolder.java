/*
 * Holds only a nested enum of content kinds; the private constructor keeps the outer class from
 * being instantiated.
 */
package app.analytics;

/**
 * The content types a screen can show in its container (AppUtils.createFragment takes their names).
 */
public final class ContentTypeHolder {
    private ContentTypeHolder() {
    }

    public enum ItemType {
        PRODUCT, CATEGORY, SHOWCASE, PAGE, URL, BLOG, ORDER, PROFILE, NOTIFICATION
    }
}
