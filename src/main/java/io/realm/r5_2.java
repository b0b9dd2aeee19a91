package io.realm;

import app.model.KeyValuePair2;
import app.model.Tag;

/**
 * Accessors of SearchLookup, under the names that its proxy overrides.
 */
public interface r5_2 {
    RealmList<KeyValuePair2> A0();

    void Q(RealmList<Tag> value);

    RealmList<Tag> U();

    void l1(RealmList<KeyValuePair2> value);
}
