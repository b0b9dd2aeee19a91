/*
 * Declares two Boolean getters, two Boolean setters, and a String getter and setter.
 */
package io.realm;

public interface v5_2 {

        void Bb(Boolean value);

        Boolean Pa();

        void S8(String value);

        Boolean h0();

        String p2();

        void y7(Boolean value);
}
