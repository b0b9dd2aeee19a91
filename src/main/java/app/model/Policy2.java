/*
 * A Realm row of two strings with plain setters and getters; it has no primary key, so duplicate
 * policies can be stored, and neither value is checked.
 */
package app.model;

import io.realm.RealmObject;

/** One of the shop's policies (refund, privacy, terms, ...): its title and the page's URL. */
public class Policy2 extends RealmObject {
    public String title;
    public String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
