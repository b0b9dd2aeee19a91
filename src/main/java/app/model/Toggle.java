/*
 * Mutable holder for one flag, which starts out disabled until set.
 */
package app.model;

public class Toggle {

  public boolean enabled = false;
  
}
