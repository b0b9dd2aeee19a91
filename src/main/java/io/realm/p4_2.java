/*
 * Declares the accessors of a model with many String fields, two Date values, Booleans in both
 * primitive and boxed form, an Integer, two CustomerAddress links, and lists of ProductModel and
 * MenuItem. It has no behavior of its own, so each implementing class decides how these values are
 * stored and read, for example through a proxy's row as p3_2 does for its own fields.
 */
package io.realm;

import app.model.CustomerAddress;
import app.model.MenuItem;
import app.model.ProductModel;

import java.util.Date;

public interface p4_2 {
    Integer A();

    void B(Integer value);

    RealmList<ProductModel> B7();

    boolean C5();

    void D0(String value);

    String Da();

    CustomerAddress H1();

    String I1();

    String M0();

    void O6(String value);

    CustomerAddress P9();

    void Pb(Boolean value);

    String R0();

    String S0();

    void S1(String value);

    void W(boolean value);

    Boolean W0();

    String W1();

    String W2();

    String Wd();

    void X0(Boolean value);

    boolean Z();

    String Z6();

    String Zc();

    String a();

    void a1(String value);

    void a9(String value);

    void b(String value);

    String c5();

    void d4(String value);

    void e(String value);

    String f();

    String f2();

    void g(String value);

    void g1(RealmList<MenuItem> value);

    void g6(String value);

    String h();

    void h2(String value);

    void hc(String value);

    Date i();

    void i8(CustomerAddress value);

    void ia(CustomerAddress value);

    Date j();

    void k(Date value);

    Boolean l();

    void m(Date value);

    String n();

    void o(Boolean value);

    void p(String value);

    String p0();

    void q2(boolean value);

    void q3(RealmList<ProductModel> value);

    void r1(String value);

    void rc(String value);

    void u3(String value);

    void v0(String value);

    void wd(String value);

    RealmList<MenuItem> y0();

    String yb();

    Boolean zd();
}
