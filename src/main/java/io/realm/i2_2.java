/*
 * Two string readers and two string writers, all abstract.
 */
package io.realm;

/**
 * Accessors of KeyValuePair2, under the names that its proxy overrides.
 */
public interface i2_2 {
    String a();

    void b(String value);

    void e(String name);

    String h();
}
