package io.realm;

/**
 * Accessor pairs for a Realm-managed product model; each realmGet/realmSet reads or writes one
 * stored field.
 */
public interface ProductRealmInterface {
    public Integer realmGet$sortOrder();
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$title();
    public String realmGet$imageUrl();
    public Integer realmGet$position();
    public void realmSet$title(String value);
    public void realmSet$imageUrl(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public void realmSet$name(String value);
    public void realmSet$slug(String value);
    public String realmGet$slug();
    public String realmGet$name();
    public void realmSet$subtitle(String value);
    public String realmGet$subtitle();
    public String realmGet$category();
    public void realmSet$category(String value);
    public void realmSet$position(Integer value);
    public void realmSet$sortOrder(Integer value);
}
