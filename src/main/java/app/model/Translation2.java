/*
 * A Realm row of four contact strings keyed by an int PreferenceID. Reads use ordinary getters,
 * while writes use only the realmSet$ methods, so there is no setter under the usual name.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A company's contact preferences (the "PreferenceHolder" table that PreferenceHolderRealmProxy
 * backs): the addresses for company feedback, product support, complaints and feedback, keyed by
 * PreferenceID. The setters carry the names that the proxy overrides.
 */
public class Translation2 extends RealmObject {
    /**
     * The capitalised field names also serve as Realm column names, so renaming one changes the
     * stored schema.
     */
    public String CompanyFeedback;
    public String ProductSupport;
    public String ProductComplaint;
    public String ProductFeedback;
    /**
     * A primitive int key, so an unset id is 0, and two rows left unset would clash on the same
     * key.
     */
    @PrimaryKey
    public int PreferenceID;

    public String getCompanyFeedback() {
        return CompanyFeedback;
    }

    public void realmSet$CompanyFeedback(String value) {
        CompanyFeedback = value;
    }

    public String getProductSupport() {
        return ProductSupport;
    }

    public void realmSet$ProductSupport(String value) {
        ProductSupport = value;
    }

    public String getProductComplaint() {
        return ProductComplaint;
    }

    public void realmSet$ProductComplaint(String value) {
        ProductComplaint = value;
    }

    public String getProductFeedback() {
        return ProductFeedback;
    }

    public void realmSet$ProductFeedback(String value) {
        ProductFeedback = value;
    }

    public int getPreferenceID() {
        return PreferenceID;
    }

    public void realmSet$PreferenceID(int value) {
        PreferenceID = value;
    }
}
