/*
 * Keyed by id, with plain accessors only. The menu is referenced by its id string rather than by a
 * Realm link, so nothing keeps the two in step.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A gallery of a menu: its files and folders (the "Gallery" table that GalleryRealmProxy backs).
 */
public class Collection2 extends RealmObject {
    /**
     * As the primary key, a second object with the same id either throws or replaces the first,
     * depending on the write call used.
     */
    @PrimaryKey
    public String id;
    public String menuId;
    public Date updateDate;
    public Date createDate;
    /**
     * Boxed flag: null is possible and differs from false.
     */
    public Boolean active;
    /**
     * On a managed object these lists are live, so the getters return the stored lists themselves,
     * and changing them needs a write transaction.
     */
    public RealmList<ShopItem> files;
    public RealmList<Category> folders;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public RealmList<ShopItem> getFiles() {
        return files;
    }

    /**
     * Setting a list on a managed object replaces the stored links with the elements of the given
     * list.
     */
    public void setFiles(RealmList<ShopItem> files) {
        this.files = files;
    }

    public RealmList<Category> getFolders() {
        return folders;
    }

    public void setFolders(RealmList<Category> folders) {
        this.folders = folders;
    }
}
