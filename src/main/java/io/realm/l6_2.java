/*
 * Declares a flat set of accessors without bodies, mostly String and Boolean values taken by void
 * methods and returned by methods with no arguments. eb returns an ItemHolder and B1 takes one; oa
 * returns an int and Oc takes one. Wa, m8 and r2 return a primitive boolean and X5, b4 and k4 take
 * one, so unlike the Boolean-returning methods they can never report null. The interface fixes
 * only names and types and leaves storage to its implementers.
 */
package io.realm;

import app.model.ItemHolder;

public interface l6_2 {
    void A5(Boolean value);
    String Ac();
    void B1(ItemHolder item);
    void B6(String value);
    void C3(String value);
    Boolean Cc();
    void E6(Boolean value);
    void F8(String value);
    void Fa(Boolean value);
    String G3();
    void G5(String value);
    Boolean H3();
    void Ha(String value);
    Boolean J2();
    void J3(Boolean value);
    void J4(String value);
    void J8(String value);
    Boolean Jd();
    String K6();
    String L1();
    Boolean M3();
    void N1(Boolean value);
    void N5(Boolean value);
    String N7();
    String O9();
    void Oc(int value);
    String P3();
    String P7();
    void P8(String value);
    void Pc(Boolean value);
    void R1(Boolean value);
    Boolean Rd();
    String S2();
    void T1(String value);
    String T2();
    void T4(Boolean value);
    void T6(String value);
    void V3(String value);
    void V4(String value);
    String Va();
    void W8(String value);
    boolean Wa();
    Boolean Wb();
    Boolean X3();
    void X5(boolean value);
    String X6();
    void Xc(Boolean value);
    void Y1(Boolean value);
    String Y9();
    void ab(String value);
    void b4(boolean value);
    void e3(String value);
    void e5(String value);
    ItemHolder eb();
    String fb();
    void ge(String value);
    Boolean j6();
    void k4(boolean value);
    Boolean l2();
    Boolean m2();
    void m3(Boolean value);
    boolean m8();
    String ma();
    void mc(Boolean value);
    Boolean nc();
    int oa();
    String p8();
    String q();
    void r(String value);
    boolean r2();
    String rd();
    Boolean re();
    void s2(String value);
    String s3();
    String t9();
    void v7(String value);
    String v8();
    String vc();
    void w6(Boolean value);
    String wb();
    Boolean x3();
    void xa(String value);
    void xe(String value);
    void ye(String value);
}
