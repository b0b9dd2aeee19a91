/*
 * Declares accessors for text fields plus one Long count, and each property has both a getter and
 * a setter. Setter parameter names such as label often differ from the property set, so go by
 * method names.
 */
package io.realm;

public interface RealmTextFieldsInterface {
    String getId();

    void setId(String id);

    String getTitle();

    void setTitle(String label);

    String getName();

    String getDescription();

    String getPathText();

    void setPathText(String label);

    Long getCount();

    void setCount(Long count);

    void setName(String name);

    void setDescription(String description);

    void setNote(String label);

    String getNote();

    void setSummary(String label);

    String getSummary();

    void setOwner(String label);

    String getOwner();

    void setUrl(String label);

    String getUrl();

    String getLabel();

    void setLabel(String label);
}
