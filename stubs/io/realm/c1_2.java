// Stand-in for Realm's RealmObjectChangeListener (R8 name c1_2).
package io.realm;

public interface c1_2 {
    void a(RealmModel model, Object changeSet);
}
