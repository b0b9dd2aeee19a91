/*
 * Realm-persisted pair of a code string and its label string, with plain getters and setters;
 * either may be null.
 */
package app.model;

import io.realm.RealmObject;

public class CodedLabel extends RealmObject {
    public String code;
    public String label;

    public String getCode() {
        return this.code;
    }


    public void setLabel(String label) {
        this.label = label;
    }


    public String getLabel() {
        return this.label;
    }


    public void setCode(String code) {
        this.code = code;
    }
}
