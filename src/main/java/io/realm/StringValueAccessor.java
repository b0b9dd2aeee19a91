package io.realm;

/**
 * Simple interface to set and get a string value.
 */
public interface StringValueAccessor {
    String getValue();
    void setValue(String value);
}
