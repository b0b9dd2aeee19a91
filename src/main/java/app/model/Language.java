/*
 * A Realm row for one language: an id as primary key, a description, the language value and a
 * published flag, each with a plain getter and setter.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Stored in Realm through LanguageRealmProxy.
 */
public class Language extends RealmObject {
    /**
     * Unique per row, so a language id can be stored only once.
     */
    @PrimaryKey
    public String id;
    public String description;
    public String language;
    /**
     * Defaults to false, so a language stays unpublished until setPublished(true).
     */
    public boolean published;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public boolean isPublished() {
        return published;
    }
}
