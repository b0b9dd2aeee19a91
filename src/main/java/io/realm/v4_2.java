/*
 * Declares an accessor interface with six String getters, six String setters, two Date getters,
 * two Date setters, and a long getter and setter.
 */
package io.realm;

import java.util.Date;

public interface v4_2 {
    void I4(String value);

    String J();

    void M(String value);

    String O();

    String S();

    void T(String value);

    void Xb(long value);

    String c();

    void c0(String value);

    void d(String value);

    Date i();

    Date j();

    void k(Date value);

    long k1();

    void m(Date value);

    String s();

    void t(String value);

    String y8();
}
