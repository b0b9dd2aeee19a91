/*
 * Every member is abstract, so an implementation must supply all eleven readers and eleven
 * writers. Cb returns a boxed Boolean, so it can yield null.
 */
package io.realm;

import app.model.CustomerAddress;

/**
 * Accessors of ProductModel, under the names that its proxy overrides.
 */
public interface g2_2 {
    String c();

    String d0();

    Boolean Cb();

    int A();

    String d1();

    CustomerAddress D();

    String S0();

    String O7();

    boolean Yc();

    String s();

    String a();

    void d(String code);

    void Y(String subtitle);

    void Cd(Boolean featured);

    void b(String id);

    void z0(String sku);

    void n6(int quantity);

    void F(CustomerAddress image);

    void v0(String name);

    void t(String value);

    void Sd(boolean active);

    void Gb(String s);
}
