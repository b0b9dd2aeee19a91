/*
 * A Realm object with three nullable fields, reached two ways. The named setters take primitives
 * and box them, while the short-named m4_2 methods read and write the boxed fields directly, so
 * only those can store null.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.m4_2;

/**
 * The marketing permission of the app config ("MarketPermission" table): whether it is asked for,
 * whether its box starts checked, and its text.
 */
public class BooleanRecord extends RealmObject implements m4_2 {
    public Boolean defaultChecked;
    public Boolean enabled;
    public String text;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDefaultChecked(boolean defaultChecked) {
        this.defaultChecked = defaultChecked;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public Boolean d2() {
        // Returns the field as stored; null means unset, not false.
        return defaultChecked;
    }

    @Override
    public void Ka(Boolean value) {
        this.defaultChecked = value;
    }

    @Override
    public Boolean L() {
        return enabled;
    }

    @Override
    public void J0(Boolean value) {
        this.enabled = value;
    }

    @Override
    public String c() {
        return text;
    }

    @Override
    public void d(String value) {
        this.text = value;
    }
}
