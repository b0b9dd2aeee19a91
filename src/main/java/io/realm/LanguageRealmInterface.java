/*
 * Declares getter and setter pairs for string id, description and language properties and a
 * boolean published flag.
 */
package io.realm;

public interface LanguageRealmInterface {
  void setLanguage(String value);

  String getLanguage();

  String getId();

  void setId(String value);

  boolean isPublished();

  void setPublished(boolean value);

  void setDescription(String value);

  String getDescription();
}
