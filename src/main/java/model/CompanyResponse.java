/*
 * A Realm model class: Realm stores each instance as a row with a scalar id, a theme string, a
 * list of Culture objects and one linked Translation2 object.
 */
package model;

import app.model.Culture;
import app.model.Translation2;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A company's answer (the "CompanyResponse" table that io.realm.n2_2 backs): its theme, cultures
 * and contact preferences, keyed by companyResponseID.
 */
public class CompanyResponse extends RealmObject {
    /**
     * Realm keeps primary keys unique, so two objects with the same companyResponseID can't both
     * be stored; inserting a second with a used id fails unless an update-or-insert call is used.
     */
    @PrimaryKey
    public int companyResponseID;
    public String theme;
    /**
     * Typed RealmList so Realm can store it as a to-many link to Culture rows.
     */
    public RealmList<Culture> cultures;
    public Translation2 preferences;

    public int getCompanyResponseID() {
        return companyResponseID;
    }

    public void setCompanyResponseID(int companyResponseID) {
        this.companyResponseID = companyResponseID;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public RealmList<Culture> getCultures() {
        return cultures;
    }

    public void setCultures(RealmList<Culture> cultures) {
        this.cultures = cultures;
    }

    public Translation2 getPreferences() {
        return preferences;
    }

    public void setPreferences(Translation2 preferences) {
        this.preferences = preferences;
    }
}
