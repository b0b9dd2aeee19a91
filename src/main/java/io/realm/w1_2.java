/*
 * Declares no-argument getters and one-argument void setters over strings, dates, a Boolean, an
 * address and a raw list, so each value is read and written through separate methods.
 */
package io.realm;

import app.model.CustomerAddress;
import java.util.Date;

/**
 * Accessors of BlogArticle, under the names that its proxy overrides.
 */
public interface w1_2 {
    CustomerAddress D();

    void F(CustomerAddress value);

    void H(String value);

    String I();

    String J();

    /**
     * Takes a raw RealmList, so its element type is not checked at compile time.
     */
    void Q(RealmList value);

    String S();

    void T(String value);

    RealmList U();

    String a();

    String a3();

    void b(String value);

    String c();

    void m(Date value);

    Date i();

    void d(String value);

    void k(Date value);

    Date j();

    Boolean l();

    void o(Boolean value);

    String q();

    void r(String value);

    void l5(String value);

    void c0(String value);

    String s();

    void t(String value);
}
