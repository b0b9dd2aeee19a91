/*
 * Declares getter and setter pairs for two string properties, value and name.
 */
package io.realm;

public interface StringFieldsInterface {
  void setValue(String value);

  String getValue();

  void setName(String value);

  String getName();
}
