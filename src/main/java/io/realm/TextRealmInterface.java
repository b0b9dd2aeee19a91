/*
 * Accessors for a stored key and value pair of strings.
 */
package io.realm;

public interface TextRealmInterface {
    public String getValue();
    public void setValue(String value);
    public String getKey();
    public void setKey(String value);
}
