/*
 * A Realm record holding an HTML body, a title, a link, an optional numeric page id, owning
 * application and version ids, and create and update dates, keyed by id. It has only getters and
 * setters, with no logic or checks.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Date;

/**
 * Stored in Realm through FooterElementRealmProxy.
 */
public class FooterElement extends RealmObject {
    /**
     * As the primary key, writing a second object with the same id throws with copyToRealm and
     * replaces the stored one with copyToRealmOrUpdate.
     */
    @PrimaryKey
    public String id;
    public String applicationId;
    public String applicationVersionId;
    /**
     * Stored as the text it was given; nothing here parses or changes it.
     */
    public String bodyHtml;
    public Date createDate;
    public String link;
    /**
     * Long rather than long, so a missing page id stays null instead of 0.
     */
    public Long shopifyPageId;
    public String title;
    public Date updateDate;
    /**
     * Boxed flag: null is possible, so test with Boolean.TRUE.equals rather than unboxing, which
     * throws on null.
     */
    public Boolean active;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        // On a managed object, each setter must run inside a Realm write transaction, or Realm
        // throws.
        this.id = value;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String value) {
        this.applicationId = value;
    }

    public String getApplicationVersionId() {
        return applicationVersionId;
    }

    public void setApplicationVersionId(String value) {
        this.applicationVersionId = value;
    }

    public String getBodyHtml() {
        return bodyHtml;
    }

    public void setBodyHtml(String value) {
        this.bodyHtml = value;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date value) {
        this.createDate = value;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String value) {
        this.link = value;
    }

    public Long getShopifyPageId() {
        return shopifyPageId;
    }

    public void setShopifyPageId(Long value) {
        this.shopifyPageId = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date value) {
        this.updateDate = value;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean value) {
        this.active = value;
    }
}
