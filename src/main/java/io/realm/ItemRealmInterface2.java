/*
 * Declares access to an item's description, title, type, nullable Integer sequence and a RealmList
 * of CodedLabel properties.
 */
package io.realm;

import app.model.CodedLabel;

public interface ItemRealmInterface2 {
   public void setSequence(Integer value);

    public java.lang.String getDesc();
void setDesc(String value);
    public RealmList<CodedLabel> getProperties();
    void setProperties(RealmList<CodedLabel> value);

    public Integer getSequence();

    public java.lang.String getTitle();
    void setTitle(java.lang.String value);

    public java.lang.String getType();
    void setType(java.lang.String value);
}
