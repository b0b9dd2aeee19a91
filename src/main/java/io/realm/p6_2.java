/*
 * Declares two String getters and two String setters.
 */
package io.realm;

public interface p6_2 {
    void W5(String value);

    String b3();

    String t2();

    void v5(String value);
}
