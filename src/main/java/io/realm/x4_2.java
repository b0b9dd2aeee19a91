/*
 * Declares no-argument getters returning Integer, Boolean or String, and one-argument void setters
 * of those types; boxed values may be null, and unboxing a null one throws NullPointerException.
 */
package io.realm;

/**
 * Accessors of UserProfile, under the names that its proxy overrides.
 */
public interface x4_2 {
    Integer A();

    void B(Integer sequence);

    void Ec(String key);

    void G1(String name);

    Boolean H4();

    Boolean Ja();

    void M5(Boolean active);

    Boolean Q4();

    Boolean U7();

    String Yd();

    String Z0();

    void e(String label);

    String h();

    void ja(String code);

    String je();

    void l6(Boolean visible);

    void me(Boolean enabled);

    void q1(String note);

    void w1(Boolean locked);

    String w7();
}
