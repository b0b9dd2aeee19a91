/*
 * Declares five abstract readers and five abstract writers over string, int and linked Section
 * values.
 */
package io.realm;

import app.model.Section;

public interface h5_2 {

    public String b0();
    public void b1(String name);
    public void ba(Section section);
    public String c();
    public void d(String label);
    public void f0(int count);
    public Section i5();
    public int qd();
    public int s1();
    public void x2(int index);
}
