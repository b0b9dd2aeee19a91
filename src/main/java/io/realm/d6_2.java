/*
 * Declares getter and setter pairs for four strings, two primitive booleans, and two lists, one of
 * GroupItem and one of ShowcaseItem, each set by passing a whole RealmList.
 */
package io.realm;

import app.model.GroupItem;
import app.model.ShowcaseItem;

public interface d6_2 {

    public String a();
    public void b(String value);
    public String c();
    public void d(String value);
    public String G0();
    public void F0(String value);
    public boolean Zd();
    public void F3(boolean value);
    public boolean f7();
    public void i4(boolean value);
    public String n0();
    public void U0(String value);
    public RealmList<GroupItem> bd();
    public void P5(RealmList<GroupItem> value);
    public RealmList<ShowcaseItem> z5();
    public void yc(RealmList<ShowcaseItem> value);
}
