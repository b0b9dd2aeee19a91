// Stand-in for Realm's MutableRealmSchema (R8 name c0_2): the schema of a DynamicRealm. The
// stand-in's schema is the app's model classes, so it is the one RealmSchema holds.
package io.realm;

public class c0_2 extends RealmSchema {
    c0_2(BaseRealm realm) {
        super(realm);
    }
}
