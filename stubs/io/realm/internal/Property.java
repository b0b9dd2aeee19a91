// Stand-in for Realm's Property: describes one column; "native" handles index a plain registry.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class Property {
    private static final int OPTIONAL = 64;
    static final List<Property> handles = new ArrayList<>();

    public final String name;
    public final RealmFieldType type;
    public final boolean primaryKey;
    public final boolean nullable;
    public final String linkedClassName;

    Property(String name, RealmFieldType type, boolean primaryKey, boolean nullable, String linkedClassName) {
        this.name = name;
        this.type = type;
        this.primaryKey = primaryKey;
        this.nullable = nullable;
        this.linkedClassName = linkedClassName;
    }

    static synchronized long register(Property property) {
        handles.add(property);
        return handles.size() - 1;
    }

    static synchronized Property of(long handle) {
        return handles.get((int) handle);
    }

    /**
     * This stub codes a type by its enum ordinal, so an optional type with ordinal 2 gives 2 | 64
     * = 66. Realm maps each RealmFieldType to its own fixed native type code.
     */
    public static int a(RealmFieldType type, boolean required) {
        return type.ordinal() | (required ? 0 : OPTIONAL);
    }

    public static int convertFromRealmFieldType(RealmFieldType type, boolean required) {
        return a(type, required);
    }

    public static long nativeCreatePersistedProperty(String name, String publicName, int type, boolean isPrimaryKey, boolean isIndexed) {
        return register(new Property(name, RealmFieldType.values()[type & ~OPTIONAL], isPrimaryKey, (type & OPTIONAL) != 0, null));
    }

    public static long nativeCreatePersistedLinkProperty(String name, String publicName, int type, String linkedClassName) {
        return register(new Property(name, RealmFieldType.values()[type & ~OPTIONAL], false, true, linkedClassName));
    }
}
