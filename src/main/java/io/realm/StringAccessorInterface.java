/*
 * Declares get and set pairs for a string key, a string subtitle and a boolean enabled flag.
 */
package io.realm;

public interface StringAccessorInterface {
    public String getKey();
    public void setKey(String key);
    public String getSubtitle();
    public void setSubtitle(String subtitle);
    public boolean isEnabled();
    public void setEnabled(boolean enabled);
}
