/*
 * Declares one String getter and one String setter.
 */
package io.realm;

public interface p5_2 {
    String C0();

    void ya(String value);
}
