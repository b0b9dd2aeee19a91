/*
 * A Realm row holding the texts and logo of a push opt-in prompt: title, message, accept and
 * decline labels and a logo URL, each a nullable string with a plain getter and setter.
 */
package app.model;

import io.realm.RealmObject;

/**
 * Stored in Realm through PushOptInConfigRealmProxy.
 */
public class PushOptInConfig extends RealmObject {
    public String acceptBtn;
    public String declineBtn;
    /**
     * Kept as a string; nothing here checks that it is a valid URL or loads it.
     */
    public String logoUrl;
    public String message;
    public String title;

    public String getAcceptBtn() {
        return acceptBtn;
    }

    public void setAcceptBtn(String value) {
        this.acceptBtn = value;
    }

    public String getDeclineBtn() {
        return declineBtn;
    }

    public void setDeclineBtn(String value) {
        this.declineBtn = value;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String value) {
        this.logoUrl = value;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }
}
