// Stand-in for Realm's RealmFieldType: the kinds of stored columns.
package io.realm;

/**
 * There are nine kinds here; Realm's enum also has others, such as LINKING_OBJECTS and the lists
 * of primitive values.
 */
public enum RealmFieldType {
    INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, OBJECT, LIST
}
