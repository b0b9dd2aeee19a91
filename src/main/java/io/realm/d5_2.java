/*
 * Declares five getter and setter pairs: four string values and one int value.
 */
package io.realm;

public interface d5_2 {

    public String O5();
    public void F9(String value);
    public String U6();
    public void Fc(String value);
    public String V7();
    public void V1(String value);
    public int H2();
    public void T7(int value);
    public String sd();
    public void d6(String value);
}
