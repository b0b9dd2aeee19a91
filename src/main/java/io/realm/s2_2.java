package io.realm;

/**
 * Accessors of Note, under the names that its proxy overrides.
 */
public interface s2_2 {
    String R();

    void V(String name);

    String a();

    void b(String code);

    void e(String note);

    String h();
}
