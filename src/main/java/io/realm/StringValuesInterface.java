/*
 * Declares get and set accessors for two strings, name and title.
 */
package io.realm;

public interface StringValuesInterface {

    public String getName();
    public void setName(String name);
    public String getTitle();
    public void setTitle(String title);
}
