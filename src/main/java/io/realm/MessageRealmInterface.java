/*
 * Declares getter and setter pairs for name, as, body and a Boolean active, plus a payload of
 * NamedValue elements held in a RealmList.
 */
package io.realm;

import app.model.NamedValue;

public interface MessageRealmInterface {
    void setName(String value);

    String getAs();

    String getName();

    void setAs(String value);

    String getBody();

    void setBody(String value);

    Boolean getActive();

    void setActive(Boolean value);

    RealmList<NamedValue> realmGet$payload();

    void setPayload(RealmList<NamedValue> value);
}
