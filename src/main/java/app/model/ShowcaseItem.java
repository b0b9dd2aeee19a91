/*
 * A Realm row, keyed by id, that describes one showcase section with its list of ShowcaseTarget
 * rows, its display flags and its texts. Most getters return a field as it is. The ...OrEmpty
 * getters turn a null string into "", so callers can compare or show the result without a null
 * check. Several getters read a field under another name: getCountdownColor and getLabel both
 * return label, and getCountdownDate returns keyword.
 */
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
    /**
     * Boxed flags such as this one can be null, unlike the primitive toggle, featured, enabled and
     * ascending, which default to false.
     */
    public Boolean active;
    public Date createDate;
    public Date updateDate;
    public String menuId;
    /**
     * A boxed Integer, so a missing sequence is null rather than 0.
     */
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
    /** Layout settings of the section, as the backend's showcase item carries them. */
    public boolean titleVisible;
    public boolean titleShown;
    public boolean priceShown;
    public boolean clickable;
    public boolean framed;
    public Boolean fullWidth;
    public Boolean spaced;
    public Boolean showLabel;
    public String placement;
    public String gridSize;
    public String startDate;
    public String endDate;
    public String categoryId;
    public String sortKey;
    public boolean ascending;

    public String getId() {
        return id;
    }

    /**
     * Returns the live list; setItems replaces the reference rather than copying entries.
     */
    public RealmList<ShowcaseTarget> getItems() {
        return items;
    }

    public void setItems(RealmList<ShowcaseTarget> items) {
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeOrEmpty() {
        // For example, a null type yields "", so a switch or an equals check on the result never
        // meets null.
        return type != null ? type : "";
    }

    /** The image shape of the section (SQUARE, VERTICAL_RECTANGLE, ...), or "". */
    public String getSubtitleOrEmpty() {
        return subtitle != null ? subtitle : "";
    }

    public String getSummaryOrEmpty() {
        return summary != null ? summary : "";
    }

    public String getViewAllLink() {
        return linkUrl;
    }

    public CustomerAddress getCustomImage() {
        return image;
    }

    /** The countdown's colour and end date, from the section's first detail. */
    public String getCountdownColor() {
        // Shares the label field with getLabel, so a countdown colour and a label cannot be stored
        // apart.
        return label;
    }

    public String getCountdownDate() {
        // Reads keyword; the date stays text and is not parsed here.
        return keyword;
    }

    public Boolean getHideWhenFinished() {
        // Reads pinned, a boxed Boolean, so null must be handled before unboxing.
        return pinned;
    }

    public String getTitleAlignment() {
        return caption;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public boolean isTitleShown() {
        return titleShown;
    }

    public boolean isPriceShown() {
        return priceShown;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isFramed() {
        return framed;
    }

    /**
     * isFullWidth and isSpaced return boxed Booleans, so they can return null, unlike the boolean
     * getters above.
     */
    public Boolean isFullWidth() {
        return fullWidth;
    }

    public Boolean isSpaced() {
        return spaced;
    }

    public Boolean getShowLabel() {
        return showLabel;
    }

    public String getPlacement() {
        return placement;
    }

    public String getGridSize() {
        return gridSize;
    }

    /**
     * The start and end dates are returned as stored text; nothing here compares them.
     */
    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCategoryId() {
        return categoryId;
    }

    /** The GraphQL sort key of the section's products. */
    public String getSortKey() {
        return sortKey;
    }

    public boolean isAscending() {
        // Defaults to false when never set.
        return ascending;
    }

    public String getLabel() {
        return label;
    }

    public String getNotesOrEmpty() {
        // Follows the same null-to-empty rule as the other ...OrEmpty getters.
        return notes != null ? notes : "";
    }
}
