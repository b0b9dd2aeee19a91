package io.realm;

/**
 * Accessors of SearchLookup, under the names that its proxy overrides.
 */
public interface r5_2 {
    RealmList A0();

    void Q(RealmList value);

    RealmList U();

    void l1(RealmList value);
}
