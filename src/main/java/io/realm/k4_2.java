/*
 * Declares two Float getters and two Float setters, whose parameters are named longitude and
 * latitude.
 */
package io.realm;

public interface k4_2 {
    Float Ob();

    Float X4();

    void ee(Float longitude);

    void x8(Float latitude);
}
