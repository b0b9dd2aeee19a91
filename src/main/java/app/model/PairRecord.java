/*
 * A Realm row that pairs a code with a title; the title goes through getDisplayingCode and
 * setDisplayingCode.
 */
package app.model;

import io.realm.RealmObject;

/** A discount code of the app config ("AutomatedDiscountCode" table): the code and its title. */
public class PairRecord extends RealmObject {
    /**
     * There is no primary key, so the table can hold the same code more than once.
     */
    public String code;
    public String title;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /** The title shown for the code. */
    public String getDisplayingCode() {
        return title;
    }

    public void setDisplayingCode(String title) {
        this.title = title;
    }
}
