/*
 * Declares accessors without bodies over String, Date, Boolean and int values and a single
 * CustomerAddress. a0 and x0 return CustomerAddress lists and P and l0 take them, while z3 returns
 * a KeyValuePair list and v2 takes one.
 */
package io.realm;

import java.util.Date;

import app.model.CustomerAddress;
import app.model.KeyValuePair;

public interface m2_2 {
    void F6(CustomerAddress address);
    void P(RealmList<CustomerAddress> addresses);
    void Q5(int number);
    String a();
    RealmList<CustomerAddress> a0();
    void b(String value);
    String c();
    CustomerAddress ce();
    void d(String value);
    Date i();
    Date j();
    void k(Date date);
    Boolean l();
    void l0(RealmList<CustomerAddress> addresses);
    void m(Date date);
    void o(Boolean value);
    int q();
    void v2(RealmList<KeyValuePair> keyValues);
    RealmList<CustomerAddress> x0();
    RealmList<KeyValuePair> z3();
}
