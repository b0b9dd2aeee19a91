/*
 * A Realm record keyed by the int cultureID, with getters for all five fields. Apart from
 * setCultureID, the setters are named realmSet$ plus the field name.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored in Realm through t2_2.
 */
public class Culture extends RealmObject {
    public String cultureCode;
    /**
     * An int primary key cannot be null: an unset object has id 0, so two objects left unset
     * collide on the key.
     */
    @PrimaryKey
    public int cultureID;
    public String cultureName;
    /**
     * Boxed flags: null differs from false, so test with Boolean.TRUE.equals.
     */
    public Boolean isDefault;
    public Boolean isPublished;

    public String getCultureCode() {
        return cultureCode;
    }

    public int getCultureID() {
        return cultureID;
    }

    public String getCultureName() {
        return cultureName;
    }

    public Boolean getIsDefault() {
        return isDefault;
    }

    public Boolean getIsPublished() {
        return isPublished;
    }

    public void realmSet$cultureCode(String str) {
        this.cultureCode = str;
    }

    public void setCultureID(int i) {
        this.cultureID = i;
    }

    public void realmSet$cultureName(String str) {
        this.cultureName = str;
    }

    public void realmSet$isDefault(Boolean bool) {
        this.isDefault = bool;
    }

    public void realmSet$isPublished(Boolean bool) {
        this.isPublished = bool;
    }
}
