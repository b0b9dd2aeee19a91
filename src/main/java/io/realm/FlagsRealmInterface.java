/*
 * Declares read and write access to three boolean flags and a name string.
 */
package io.realm;

public interface FlagsRealmInterface {

    void setFlagA(boolean value);
     void setFlagB(boolean flagValue);
      void setFlagC(boolean flagValue);
      boolean isFlagA();

      boolean isFlagB();
      boolean isFlagC();
    java.lang.String getName();
    void setName(java.lang.String value);
}
