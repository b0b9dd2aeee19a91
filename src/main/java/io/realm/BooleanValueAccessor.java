package io.realm;

/**
 * Simple interface to get and set a boolean value.
 */
public interface BooleanValueAccessor {
    boolean isEnabled();
    void setEnabled(boolean enabled);
}
