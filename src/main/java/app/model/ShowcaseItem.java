package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * One item of a showcase (a banner, a product row, a title, ...) and its targets.
 */
public class ShowcaseItem extends RealmObject {
    @PrimaryKey
    public String id;
    /** The identifier of the showcase that holds the item. */
    public String query;
    public Boolean active;
    public Date createDate;
    public Date updateDate;
    public String menuId;
    public Integer sequence;
    public String title;
    public String type;
    public RealmList<ShowcaseTarget> items;
    public Boolean visible;
    public Boolean sticky;
    public Boolean unread;
    public String badge;
    public String summary;
    public CustomerAddress image;
    public boolean toggle;
    public String subtitle;
    public String notes;
    public String bodyText;
    public String buttonText;
    public String caption;
    public String description;
    public boolean featured;
    public String linkUrl;
    public String groupName;
    public Boolean hidden;
    public Integer count;
    public boolean enabled;
    public String label;
    public String keyword;
    public String path;
    public String owner;
    public Boolean published;
    public Boolean pinned;

    public String getId() {
        return id;
    }

    public String getNotesOrEmpty() {
        return notes != null ? notes : "";
    }
}
