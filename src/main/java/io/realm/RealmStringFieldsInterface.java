/*
 * Declares String accessors for text fields; description can only be read and name only written.
 */
package io.realm;

public interface RealmStringFieldsInterface {
    String getId();

    void setId(String id);

    String getMenuId();

    void setMenuId(String menuId);

    String getTitle();

    String getDescription();

    void setTitle(String path);

    String getPath();

    void setPath(String path);

    void setName(String path);

}
