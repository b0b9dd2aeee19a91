// Stand-in for Realm's OsObject: holds the pair type of object change listeners.
package io.realm.internal;

public class OsObject {
    public static class a_2 extends c_2.b_2 {
    }
}
