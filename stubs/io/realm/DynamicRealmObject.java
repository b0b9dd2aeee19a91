// Stand-in for Realm's DynamicRealmObject: a stored object read by field name (only its type is used).
package io.realm;

/**
 * The class body is empty in this stub, unlike Realm, whose DynamicRealmObject reads and writes
 * fields by name.
 */
public class DynamicRealmObject extends RealmObject {
}
