/*
 * Getter and setter pairs for the ten footer element fields that FooterElementRealmProxy keeps as
 * table columns: string id, application id, version id, body, link and title, two dates, a Long
 * page id and a Boolean active flag, all reference types so each may be null.
 */
package io.realm;

import java.util.Date;

public interface FooterElementRealmInterface {
    public void setApplicationVersionId(String value);
    public String getApplicationVersionId();
    public String getBodyHtml();
    public String getLink();
    public void setLink(String value);
    public String getId();
    public void setId(String value);
    public String getTitle();
    public void setBodyHtml(String value);
    public void setTitle(String value);
    public Date getCreateDate();
    public Date getUpdateDate();
    public void setUpdateDate(Date value);
    public Long getShopifyPageId();
    public Boolean getActive();
    public void setCreateDate(Date value);
    public void setShopifyPageId(Long value);
    public void setActive(Boolean value);
    public String getApplicationId();
    public void setApplicationId(String value);
}
