/*
 * Declares abstract getters and setters, under short names, over a RealmList, a linked
 * ProductItem, strings and ints; implementing classes must supply every one.
 */
package io.realm;

import app.model.ProductItem;

public interface f5_2 {

    public RealmList E9();
    public ProductItem K0();
    public void Td(RealmList items);
    public void Y0(ProductItem song);
    public String b0();
    public void b1(String title);
    public String c();
    public void d(String description);
    public void f0(int index);
    public int j4();
    public void ob(int id);
    public int s1();
}
