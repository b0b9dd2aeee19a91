// Stand-in part: how the stand-in stores a model class whose generated proxy the app doesn't hold
// (Realm's annotation processor would make one at build time). The stored object is kept itself, in
// an InstanceRow whose columns are its fields, so queries, updates by primary key and deletes work
// as for the classes with proxies; the managed object is that stored object.
package io.realm;

import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.internal.ColumnInfo;
import io.realm.internal.InstanceRow;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class ReflectiveModel {
    private static final Map<Class<?>, Field[]> fieldsByClass = new ConcurrentHashMap<>();

    private ReflectiveModel() {
    }

    /** The stored fields: those of the class and its superclasses below RealmObject, not static or transient. */
    static Field[] fields(Class<?> clazz) {
        return fieldsByClass.computeIfAbsent(clazz, c -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field field : k.getDeclaredFields()) {
                    // Only static and transient fields are left out here; Realm also leaves out
                    // fields marked @Ignore.
                    if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields.toArray(new Field[0]);
        });
    }

    static OsObjectSchemaInfo schemaOf(Class<?> clazz) {
        Field[] fields = fields(clazz);
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", clazz.getName(), false, fields.length, 0);
        for (Field field : fields) {
            Class<?> type = field.getType();
            if (RealmModel.class.isAssignableFrom(type)) {
                builder.addPersistedLinkProperty("", field.getName(), RealmFieldType.OBJECT, type.getName());
            } else if (RealmList.class.isAssignableFrom(type)) {
                builder.addPersistedLinkProperty("", field.getName(), RealmFieldType.LIST, null);
            } else {
                builder.addPersistedProperty("", field.getName(), typeOf(type), field.isAnnotationPresent(PrimaryKey.class), false, type.isPrimitive());
            }
        }
        return builder.build();
    }

    private static RealmFieldType typeOf(Class<?> type) {
        if (type == String.class) {
            return RealmFieldType.STRING;
        } else if (type == Boolean.class || type == boolean.class) {
            return RealmFieldType.BOOLEAN;
        } else if (type == Float.class || type == float.class) {
            return RealmFieldType.FLOAT;
        } else if (type == Double.class || type == double.class) {
            return RealmFieldType.DOUBLE;
        } else if (type == Date.class) {
            return RealmFieldType.DATE;
        } else if (type == byte[].class) {
            return RealmFieldType.BINARY;
        }
        // Any type not named above, numeric or not, becomes INTEGER here; Realm rejects a field of
        // an unsupported type when the model classes are processed.
        return RealmFieldType.INTEGER;
    }

    /** Column keys by field name. */
    static class Columns extends ColumnInfo {
        Columns(Class<?> clazz, OsSchemaInfo schemaInfo) {
            super(fields(clazz).length, true);
            OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo(clazz.getName());
            for (Field field : fields(clazz)) {
                addColumnDetails(field.getName(), field.getName(), info);
            }
        }
    }

    /**
     * The managed object of the row that BaseRealm.get is making an object for: on the main thread,
     * where the app keeps its stored objects, the stored object itself; on another thread, as Realm
     * hands each thread that queries its own objects, a copy whose linked objects are read again
     * through that thread's Realm (what is written to the copy doesn't reach the store).
     */
    @SuppressWarnings("unchecked")
    static <E> E storedObject() {
        BaseRealm.RealmObjectContext context = BaseRealm.o.get();
        Object stored = ((InstanceRow) context.getRow()).instance;
        Looper main = Looper.getMainLooper();
        return (E) (main == null || main.isCurrentThread() ? stored : threadCopy(stored, context.getRealm(), new IdentityHashMap<>()));
    }

    private static Object threadCopy(Object stored, BaseRealm realm, Map<Object, Object> copies) {
        Object copy = copies.get(stored);
        if (copy != null) {
            return copy;
        }
        try {
            copy = newInstance(stored.getClass());
            copies.put(stored, copy);
            for (Field field : fields(stored.getClass())) {
                field.set(copy, ofThread(field.get(stored), realm, copies));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A linked value as the thread of realm reads it: proxies over the same rows, copies of objects stored as themselves. */
    @SuppressWarnings("unchecked")
    private static Object ofThread(Object value, BaseRealm realm, Map<Object, Object> copies) {
        if (value instanceof RealmObjectProxy) {
            return realm.get((Class<RealmModel>) value.getClass().getSuperclass(), ((RealmObjectProxy) value).Ib().c);
        }
        if (value instanceof RealmModel) {
            return threadCopy(value, realm, copies);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<Object>) value) {
                list.add(ofThread(element, realm, copies));
            }
            return list;
        }
        return value;
    }

    /** Stores a copy of the object, or with update, writes it over the stored one of the same primary key. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copyOrUpdate(Realm realm, ColumnInfo columnInfo, E object, boolean update,
                                                 Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.p.getTable(object.getClass());
        Field[] fields = fields(object.getClass());
        InstanceRow row = null;
        long primaryKey = table.getPrimaryKeyColumnKey();
        Object key = primaryKey != Table.NO_MATCH ? read(fields[(int) primaryKey], object) : null;
        for (UncheckedRow stored : table.rows()) {
            InstanceRow instanceRow = (InstanceRow) stored;
            if (instanceRow.instance == object) {
                return object;
            }
            if (primaryKey != Table.NO_MATCH && Objects.equals(stored.value(primaryKey), key)) {
                if (!update) {
                    throw new IllegalArgumentException("Primary key value already exists: '" + stored.value(primaryKey) + "' .");
                }
                row = instanceRow;
            }
        }
        try {
            if (row == null) {
                row = table.addInstanceRow(newInstance(object.getClass()), fields);
            }
            // The flags are only handed down to linked copies and never read, so every field is
            // written; Realm, given CHECK_SAME_VALUES_BEFORE_SET, skips fields whose stored value
            // is already equal.
            for (Field field : fields) {
                // The cache is passed on but never filled, so an object without a primary key that
                // is linked twice is stored twice; Realm copies each object once per call.
                Object value = managed(realm, field.get(object), update, cache, flags);
                // as in Realm, a managed object's list is never null: an unset one reads empty
                field.set(row.instance, value == null && field.getType() == RealmList.class ? new RealmList<>() : value);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return (E) row.instance;
    }

    /**
     * An unmanaged copy of a stored object, as Realm's detached copies down to maxDepth: a new
     * object with the stored one's field values (linked objects and lists are the stored ones).
     */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E detachedCopy(E object, int currentDepth, int maxDepth,
                                                 Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || object == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cached = cache.get(object);
        if (cached != null) {
            return (E) cached.b;
        }
        try {
            E copy = (E) newInstance(object.getClass());
            for (Field field : fields(object.getClass())) {
                field.set(copy, field.get(object));
            }
            cache.put(object, new RealmObjectProxy.CacheData<>(currentDepth, copy));
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new object of a model class, through its no-argument constructor (private ones too). */
    private static Object newInstance(Class<?> clazz) throws ReflectiveOperationException {
        java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Linked objects are stored too; a list holds the stored objects. */
    @SuppressWarnings("unchecked")
    private static Object managed(Realm realm, Object value, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (value instanceof RealmModel) {
            return realm.i.mediator.copyOrUpdate(realm, (RealmModel) value, update, cache, flags);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<Object>) value) {
                list.add(managed(realm, element, update, cache, flags));
            }
            return list;
        }
        return value;
    }
}
