/*
 * Plain holder, not stored in Realm, for a name, a string value and an enabled flag.
 */
package app.model;

public class Option {

    public boolean enabled;
    public String value;
    public String name;
}
