/*
 * Declares accessors that are each overloaded, no argument reading and one argument writing, for
 * two Booleans, an int and two strings.
 */
package io.realm;

public interface PageSettingsRealmInterface {
    void didFinishLaunching(Boolean value);

    int sortPriority();

    void posixSuffix(String value);

    String posixSuffix();

    void sortPriority(int value);

    void promotionCategoryJson(String value);

    String promotionCategoryJson();

    Boolean promotionSettings();

    void promotionSettings(Boolean value);

    Boolean didFinishLaunching();
}
