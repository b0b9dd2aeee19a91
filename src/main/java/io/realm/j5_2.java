/*
 * Declares five methods returning String and five taking a String value.
 */
package io.realm;

public interface j5_2 {
    String C();

    void Dd(String value);

    void E(String value);

    String L3();

    String O0();

    void Qb(String value);

    String c();

    void d(String value);

    String f8();

    void t0(String value);
}
