/*
 * Declares one method returning an int, C0, and one taking an int, c6.
 */
package io.realm;

public interface l5_2 {
    int C0();
    void c6(int value);
}
