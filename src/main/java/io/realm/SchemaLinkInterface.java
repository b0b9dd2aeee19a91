/*
 * Declares getter and setter pairs for two Setting2 links and an int count.
 */
package io.realm;

import app.model.Setting2;

public interface SchemaLinkInterface {
  void setFirstLink(Setting2 value);

  Setting2 getFirstLink();

  void setSecondLink(Setting2 value);

  int getCount();

  Setting2 getSecondLink();

  void setCount(int value);
}
