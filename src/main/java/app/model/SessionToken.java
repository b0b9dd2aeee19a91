/*
 * Realm-persisted single string, token, which getName reads and setName, setToken and setValue all
 * write.
 */
package app.model;

import io.realm.RealmObject;

public class SessionToken extends RealmObject {

        public String token;

    public String getName() {
        return this.token;
    }

    public void setName(String name) {
        this.token = name;
    }

    /** setName under the names the article handlers use. */
    public void setToken(String token) {
        setName(token);
    }

    /**
     * Same effect as setName and setToken.
     */
    public void setValue(String value) {
        setName(value);
    }
}
