package io.realm;

import model.KeyValuePair;
import app.model.Tag;

/**
 * Shared accessors for models that keep item and tag link lists.
 */
public interface RealmListsInterface {
    RealmList<KeyValuePair> getItems();

    void setTags(RealmList<Tag> tag);

    RealmList<Tag> getTags();

    void setItems(RealmList<KeyValuePair> item);
}
