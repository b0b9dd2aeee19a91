/*
 * Three string readers and one boolean reader, with writers of the same types, all abstract.
 */
package io.realm;

/**
 * Accessors of KeyValueSetting, under the names that its proxy overrides.
 */
public interface i4_2 {
    String y();

    void v(String value);

    String a();

    void b(String value);

    boolean h0();

    void ud(boolean value);

    void Nd(String value);

    String C2();
}
