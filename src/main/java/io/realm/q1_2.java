/*
 * Declares String and boolean accessors; C and E share their names with p3_2's "message"
 * accessors.
 */
package io.realm;

public interface q1_2 {

    void B9(boolean value);

    String C();

    void E(String value);

    void Z1(String value);

    String Z5();

    String a();

    void b(String value);

    String f();

    boolean f3();

    void g(String value);
}
