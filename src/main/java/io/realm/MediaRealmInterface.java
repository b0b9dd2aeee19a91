/*
 * Realm accessor pairs for a media item's url, type, alt text, width and rating; the boxed Integer
 * and Double types let width and rating be null.
 */
package io.realm;

public interface MediaRealmInterface {
    public Integer realmGet$width();
    public void realmSet$url(String value);
    public void realmSet$type(String value);
    public void realmSet$rating(Double value);
    public String realmGet$type();
    public String realmGet$url();
    public String realmGet$altText();
    public Double realmGet$rating();
    public void realmSet$width(Integer value);
    public void realmSet$altText(String value);
}
