/*
 * A Realm record whose three fields have short-named q3_2 accessors, a getter and setter each: C
 * and E for message, Xd and zb for storeUrl, j0 and f1 for versions.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.q3_2;

/**
 * The app config's force-update block ("ForceUpdate" table): the app versions that must update,
 * the store link to update from and the message to show.
 */
public class ContentSection extends RealmObject implements q3_2 {
    /**
     * A to-many link of SessionToken records.
     */
    public RealmList<SessionToken> versions;
    public String storeUrl;
    public String message;

    @Override
    public String C() {
        return message;
    }

    @Override
    public void E(String value) {
        this.message = value;
    }

    @Override
    public String Xd() {
        return storeUrl;
    }

    @Override
    public void zb(String value) {
        this.storeUrl = value;
    }

    @Override
    public RealmList<SessionToken> j0() {
        return versions;
    }

    @Override
    public void f1(RealmList<SessionToken> value) {
        this.versions = value;
    }
}
