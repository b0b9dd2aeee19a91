/*
 * Declares accessors for one Date, one CustomerAddress and String values: six no-argument String
 * getters and six setters each taking a String.
 */
package io.realm;

import app.model.CustomerAddress;

import java.util.Date;

public interface k3_2 {
    Date H0();

    void T0(Date date);

    void e(String value);

    String f();

    void g(String value);

    String h();

    void h1(String value);

    CustomerAddress k3();

    String n();

    void p(String value);

    void q9(String value);

    String qc();

    String s0();

    void sc(CustomerAddress customerAddress);

    void v(String value);

    String y();
}
