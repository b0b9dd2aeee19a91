/*
 * Declares get and set access to a KeyValuePair2 list and a Tag list.
 */
package io.realm;

import app.model.KeyValuePair2;
import app.model.Tag;

public interface RealmListsInterface {
    RealmList<KeyValuePair2> getItems();

    void setTags(RealmList<Tag> tag);

    RealmList<Tag> getTags();

    void setItems(RealmList<KeyValuePair2> item);
}
