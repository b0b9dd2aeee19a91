/*
 * Plain, non-Realm holder of one public mutable string.
 */
package app.model;

public class StringWrapper {
    public String value;

    public StringWrapper(String val) {
        this.value = val;
    }
}
