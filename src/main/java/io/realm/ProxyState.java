/*
 * Holds what a proxy needs to reach its data: the owning Realm d, the bound row c, the
 * default-value flag e, the excluded fields f and the construction flag b. Proxies fill it in A7,
 * read it on every access, and end construction by calling b(). The $realm accessors and the named
 * methods expose the same fields under readable names.
 */
package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.List;

/**
 * State of a managed object, held by its proxy.
 */
public final class ProxyState<E extends RealmModel> {

    // true until construction of the proxy is finished
    public boolean b = true;

    // the model object this state belongs to
    public E a;
    public BaseRealm d;
    public Row c;
    // whether default values may be written while constructing
    public boolean e;
    /**
     * Names of fields that the build-path setters skip; set to null once construction ends.
     */
    public List<String> f;
    public io.realm.internal.c_2<OsObject.a_2> g = new io.realm.internal.c_2<>();

    public ProxyState(E proxyObject) {
        this.a = proxyObject;
    }

    /**
     * Ends construction. Setters stop using the default-value path, and the f list is cleared.
     */
    public void b() {
        b = false;
        this.f = null;
    }

    /**
     * Accepts only a valid managed object whose realm instance is the same object as this state's.
     * Realms are compared by reference, not by path.
     */
    public void a(RealmModel object) {
        // Ee alone would pass an unmanaged object, since any non-null one is valid; the instanceof
        // test is what rejects it.
        if (!(RealmObject.Ee(object) && object instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Example: two Realm instances opened on the same file are still different objects here,
        // so the value is refused.
        if (((RealmObjectProxy) object).Ib().d != this.d) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }

    public BaseRealm getRealm$realm() {
        return d;
    }

    public void setRealm$realm(BaseRealm realm) {
        this.d = realm;
    }

    public Row getRow$realm() {
        return c;
    }

    public void setRow$realm(Row row) {
        this.c = row;
    }

    public boolean getAcceptDefaultValue$realm() {
        return e;
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        this.e = acceptDefaultValue;
    }

    public List<String> getExcludeFields$realm() {
        return f;
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        this.f = excludeFields;
    }

    public boolean isUnderConstruction() {
        return b;
    }

    /**
     * Both this and setConstructionFinished just call b(), so calling either of them twice does no
     * harm.
     */
    public void finishConstruction() {
        b();
    }

    public void setConstructionFinished() {
        b();
    }

    public void checkValidObject(RealmModel object) {
        a(object);
    }

    public static b_2 h = new b_2();

    public static class b_2 implements io.realm.internal.c_2.a_2 {
        @Override
        public void a(io.realm.internal.c_2.b_2 pair, Object target) {
            io.realm.internal.c_2.b_2 objectPair = (OsObject.a_2) pair;
            RealmModel model = (RealmModel) target;
            ((c1_2) objectPair.b).a(model, null);
        }
    }
}
