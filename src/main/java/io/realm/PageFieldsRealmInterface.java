/*
 * Declares getter and setter pairs for a string label and a string value.
 */
package io.realm;

public interface PageFieldsRealmInterface {
    void setLabel(String value);

    String getLabel();

    void setValue(String value);

    String getValue();
}
