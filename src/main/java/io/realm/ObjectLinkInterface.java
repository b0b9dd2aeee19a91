/*
 * Declares getter and setter pairs for string name and label, int count and index, and a Section
 * link.
 */
package io.realm;

import app.model.Section;

public interface ObjectLinkInterface {
  void setName(String value);

  String getName();

  void setLabel(String value);

  void setCount(int value);

  Section getLink();

  void setLink(Section value);

  int getCount();

  int getIndex();

  void setIndex(int value);

  String getLabel();
}
