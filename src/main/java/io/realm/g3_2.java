/*
 * Declares seven readers and seven writers under short names, over string, int, boolean and linked
 * ProductItem values; an implementation must supply all fourteen.
 */
package io.realm;

import app.model.ProductItem;

public interface g3_2 {

    public void Ea(int value);
    public String n();
    public ProductItem K0();
    public void N0(boolean value);
    public String Pd();
    public void Y0(ProductItem product);
    public void e(String value);
    public String h();
    public void ic(String value);
    public int id();
    public String Jb();
    public void v3(String value);
    public boolean u0();
    public void p(String value);
}
