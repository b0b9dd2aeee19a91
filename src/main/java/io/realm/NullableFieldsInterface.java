/*
 * Declares getter and setter pairs for three string properties and one boxed Integer, which may
 * hold null.
 */
package io.realm;

public interface NullableFieldsInterface {
  void setFirst(String value);

  String getFirst();

  void setSecond(String value);

  String getSecond();

  void setThird(String value);

  String getThird();

  Integer getNumber();

  void setNumber(Integer value);
}
