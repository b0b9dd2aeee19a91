// Stand-in for Realm's OsObjectSchemaInfo: the columns of one stored class.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {
    private static final List<OsObjectSchemaInfo> handles = new ArrayList<>();

    public final long a;
    public final String className;
    final List<Property> properties = new ArrayList<>();

    /**
     * The embedded flag and publicName are ignored in this stub, while Realm keeps them to
     * describe the class in its schema.
     */
    public OsObjectSchemaInfo(String publicName, String className, boolean embedded, Object unused) {
        this.className = className;
        synchronized (handles) {
            handles.add(this);
            a = handles.size() - 1;
        }
    }

    public static void a(long nativePtr, long[] properties, long[] computedProperties) {
        OsObjectSchemaInfo info;
        synchronized (handles) {
            info = handles.get((int) nativePtr);
        }
        for (long handle : properties) {
            info.properties.add(Property.of(handle));
        }
    }

    public static void nativeAddProperties(long nativePtr, long[] properties, long[] computedProperties) {
        a(nativePtr, properties, computedProperties);
    }

    /** Column key of a property, or -1 when the class has none of that name. */
    public long columnKey(String name) {
        for (int i = 0; i < properties.size(); i++) {
            if (properties.get(i).name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    public List<Property> getProperties() {
        return properties;
    }

    public static final class Builder {
        private final OsObjectSchemaInfo info;

        public Builder(String publicName, String className, boolean embedded, int persistedCount, int computedCount) {
            info = new OsObjectSchemaInfo(publicName, className, embedded, null);
        }

        /**
         * isIndexed is dropped here, so no column gets a search index, while Realm builds an index
         * on a column whose isIndexed is true.
         */
        public Builder addPersistedProperty(String publicName, String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            info.properties.add(new Property(name, type, isPrimaryKey, !isRequired, null));
            return this;
        }

        public Builder addPersistedLinkProperty(String publicName, String name, RealmFieldType type, String linkedClassName) {
            info.properties.add(new Property(name, type, false, true, linkedClassName));
            return this;
        }

        public Builder b(String publicName, String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            return addPersistedProperty(publicName, name, type, isPrimaryKey, isIndexed, isRequired);
        }

        public Builder a(String publicName, String name, RealmFieldType type, String linkedClassName) {
            return addPersistedLinkProperty(publicName, name, type, linkedClassName);
        }

        public OsObjectSchemaInfo d() {
            return build();
        }

        public OsObjectSchemaInfo build() {
            return info;
        }
    }
}
