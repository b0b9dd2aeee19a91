/*
 * Declares accessors for String and Date values, plus a Category list (returned by I0, taken by
 * o0) and a ShopItem list (returned by L0, taken by i0).
 */
package io.realm;

import java.util.Date;

import app.model.Category;
import app.model.ShopItem;

public interface m3_2 {
    Date H0();
    RealmList<Category> I0();
    RealmList<ShopItem> L0();
    void T0(Date date);
    void e(String value);
    String h();
    void h1(String value);
    void i0(RealmList<ShopItem> items);
    void o0(RealmList<Category> children);
    String s0();
    void v(String value);
    String y();
}
