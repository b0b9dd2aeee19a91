/*
 * Declares four readers and four writers; a() returns a boxed Integer, so callers must allow for
 * null before unboxing.
 */
package io.realm;

/**
 * Accessors of Setting2, under the names that its proxy overrides.
 */
public interface h6_2 {
    void cc(Integer value);

    void e(String value);

    String f();

    void g(String value);

    String h();

    void w(String value);

    Integer a();

    String x();
}
