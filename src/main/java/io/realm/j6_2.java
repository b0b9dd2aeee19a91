/*
 * Declares two methods returning String and two taking a String value.
 */
package io.realm;

public interface j6_2 {
    String a();

    void b(String value);

    void e(String value);

    String h();
}
