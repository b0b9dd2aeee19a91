// Stand-in for Realm's OsSchemaInfo: the schemas of all stored classes, by class name.
package io.realm.internal;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class OsSchemaInfo {
    /**
     * Kept in a Java map, unlike Realm's OsSchemaInfo, which holds them natively.
     */
    private final Map<String, OsObjectSchemaInfo> byName = new LinkedHashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> infos) {
        for (OsObjectSchemaInfo info : infos) {
            byName.put(info.className, info);
        }
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        return a(className);
    }

    public OsObjectSchemaInfo a(String className) {
        OsObjectSchemaInfo info = byName.get(className);
        if (info == null) {
            throw new IllegalStateException("Class '" + className + "' is not part of the schema.");
        }
        return info;
    }
}
