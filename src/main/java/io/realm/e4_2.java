/*
 * Declares the ten getter and setter names that d4_2 overrides for its three string and two
 * boolean columns.
 */
package io.realm;

public interface e4_2 {

    public String Xa();
    public void mb(String value);
    public String u();
    public void z(String value);
    public String x();
    public void w(String value);
    public boolean ub();
    public void Yb(boolean value);
    public boolean j8();
    public void h3(boolean value);
}
