/*
 * A Realm record with a title, one linked FlagRecord and a list of FlagTextRecord sections. Each
 * link has a setter named after the field and a getter under another name: getFeatures for config,
 * getFlagTexts for sections.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * The cart widget: its title, its settings and its sections.
 */
public class ContainerRecord extends RealmObject {
    public String title;
    /**
     * Null until a config is set; readers must check it before calling isAvailable.
     */
    public FlagRecord config;
    public RealmList<FlagTextRecord> sections;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setConfig(FlagRecord config) {
        this.config = config;
    }

    public void setSections(RealmList<FlagTextRecord> sections) {
        this.sections = sections;
    }

    /** The widget's sections (featured, recently viewed, favourites, ...). */
    public RealmList<FlagTextRecord> getFlagTexts() {
        return sections;
    }

    /** The widget's settings. */
    public FlagRecord getFeatures() {
        return config;
    }
}
