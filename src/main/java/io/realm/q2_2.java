/*
 * Declares the accessors of a model with many String fields, two Date values, a Boolean and a
 * RealmFloatRange link. Some getters, such as q and a, have setters of the same type nearby, but
 * the names alone do not show which pairs belong together.
 */
package io.realm;

import app.model.RealmFloatRange;

import java.util.Date;

public interface q2_2 {

    void B8(String value);

    void Dc(String value);

    void Mc(String value);

    void P6(String value);

    String Q0();

    String Q3();

    void V5(String value);

    void Vd(String value);

    String a();

    void b(String value);

    String c();

    void c7(String value);

    void d(String value);

    void e1(String value);

    Date i();

    Date j();

    void j1(RealmFloatRange value);

    void k(Date value);

    String k7();

    String k9();

    Boolean l();

    void m(Date value);

    String n5();

    void o(Boolean value);

    void o1(String value);

    String q();

    RealmFloatRange q0();

    void r(String value);

    String r6();

    String r9();

    String s5();

    String sa();

    String t1();

    void w3(String value);
}
