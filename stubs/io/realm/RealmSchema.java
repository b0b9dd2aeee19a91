// Stand-in for Realm's RealmSchema: the tables and column info of a Realm's model classes.
package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Map;

public class RealmSchema {
    private final BaseRealm realm;
    private final RealmProxyMediator mediator;
    public final ColumnIndices g;
    /** The same column indices under their unshortened name, as some proxies read them. */
    public final ColumnIndices columnIndices;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
        this.mediator = realm.i.mediator;
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infos = mediator.getExpectedObjectSchemaInfoMap();
        realm.k.addSchema(infos.values());
        this.g = new ColumnIndices(mediator, new OsSchemaInfo(infos.values()));
        this.columnIndices = g;
    }

    /** Checks that column info can be handed out; kept for the callers that ask first. */
    public void a() {
    }

    public void checkColumnInfo() {
        a();
    }

    public void checkIndices() {
        a();
    }

    private Class<? extends RealmModel> modelClass(Class<?> clazz) {
        Class<? extends RealmModel> model = mediator.modelClassOf(clazz);
        if (model == null) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm.");
        }
        return model;
    }

    public Table getTable(Class<?> clazz) {
        return realm.k.getTable(mediator.getExpectedObjectSchemaInfoMap().get(modelClass(clazz)).className);
    }

    public Table g(Class<?> clazz) {
        return getTable(clazz);
    }

    public ColumnInfo getColumnInfo(Class<?> clazz) {
        return g.a(modelClass(clazz));
    }

    /** The model class stored in a table. */
    Class<? extends RealmModel> classOf(Table table) {
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : mediator.getExpectedObjectSchemaInfoMap().entrySet()) {
            if (entry.getValue().className.equals(table.getClassName())) {
                return entry.getKey();
            }
        }
        throw new IllegalStateException("No model class for " + table.getClassName());
    }
}
