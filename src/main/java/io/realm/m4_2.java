/*
 * Declares the six accessors that l4_2 overrides: two Boolean pairs and one String pair.
 */
package io.realm;

public interface m4_2 {
    void J0(Boolean value);
    void Ka(Boolean value);
    Boolean L();
    String c();
    void d(String value);
    Boolean d2();
}
