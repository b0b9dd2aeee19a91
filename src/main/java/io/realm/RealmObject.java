/*
 * Base class of the models, plus the static checks the proxies use. Its constructor runs A7 for
 * proxy subclasses, which is how a proxy is bound before its own constructor body runs. Ee decides
 * validity by the row, De decides frozenness by the Realm, isManaged checks whether a Realm is
 * set, and deleteFromRealm removes the bound row. Every check reads the proxy's ProxyState through
 * Ib.
 */
package io.realm;

import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import javax.annotation.Nullable;

/**
 * Support methods for Realm managed models.
 */
@RealmClass
public abstract class RealmObject implements RealmModel {

    /**
     * Binds a proxy being built to its row, as Realm's build step adds to each model's constructor.
     */
    protected RealmObject() {
        // A7 sets proxyState during this call, before subclass field initializers run. The proxies
        // declare proxyState with no initializer, since one would run afterwards and overwrite the
        // binding.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).A7();
        }
    }

    /**
     * Returns the {@link Realm} which this model lives in.
     *
     * @return the {@link Realm} instance which this model lives in. Return null if the object is an unmanaged object.
     * @throws IllegalStateException if the object is an instance of {@link DynamicRealmObject} or the object has been
     * deleted.
     * @see #Ee(RealmModel)
     */
    public Realm Ce() {
        // Dynamic objects are rejected before the managed check, since they are managed too and
        // would otherwise fall through to the typed cast below.
        if (this instanceof DynamicRealmObject) {
            throw new IllegalStateException("the object is an instance of DynamicRealmObject. Use DynamicRealmObject.getDynamicRealm() instead.");
        } else if (this instanceof RealmObjectProxy) {
            BaseRealm realm = ((RealmObjectProxy) this).Ib().d;
            // Checks the Realm's state before the row is read, so a closed Realm or wrong thread
            // fails here rather than inside the validity test.
            realm.g();
            // A deleted row still has a proxy and a Realm, so validity must be checked separately
            // before the Realm is handed out.
            if (!Ee(this)) {
                throw new IllegalStateException("the object is already deleted.");
            }
            return (Realm) realm;
        }

        // Unmanaged object
        return null;
    }

    /**
     * Checks if an object is frozen or not. Unmanaged objects are never frozen.
     *
     * @return {@code true} if an object is frozen, {@code false} otherwise.
     * @see #Ee(RealmModel)
     */
    public static <E extends RealmModel> boolean De(E managedObject) {
        if (managedObject instanceof RealmObjectProxy) {
            // Frozen is a property of the owning Realm, not of the row, so every object from one
            // frozen Realm gives the same answer.
            return ((RealmObjectProxy) managedObject).Ib().d.I();
        }
        return false;
    }

    /**
     * Checks if a RealmObject managed is valid or not. An unmanaged object is valid as long as it is not null.
     *
     * @param <E> class which needs to implement {@link RealmModel}.
     * @return {@code true} if the object is valid and accessible, {@code false} otherwise.
     * @see #De(RealmModel)
     */
    public static <E extends RealmModel> boolean Ee(@Nullable E obj) {
        if (obj instanceof RealmObjectProxy) {
            // A proxy whose row was never attached counts as invalid, not as an error.
            Row row = ((RealmObjectProxy) obj).Ib().c;
            return (row != null && row.isValid());
        }
        // Any non-null unmanaged object is valid; null is the only invalid case here.
        return !(obj == null);
    }

    /** Whether this object is valid: unmanaged, or managed with its row still there. */
    public final boolean isValid() {
        return Ee(this);
    }

    /**
     * Named forms of Ee and De, with the same results.
     */
    public static <E extends RealmModel> boolean isValid(@Nullable E obj) {
        return Ee(obj);
    }

    public static <E extends RealmModel> boolean isFrozen(E obj) {
        return De(obj);
    }

    /** Whether an object is a proxy over a stored row rather than a plain object. */
    public static <E extends RealmModel> boolean isManaged(E obj) {
        // Looks only at the Realm, not the row: a proxy whose row was deleted still counts as
        // managed, while Ee reports it invalid.
        return obj instanceof RealmObjectProxy && ((RealmObjectProxy) obj).Ib().d != null;
    }

    /** Deletes a stored object; its proxies become invalid. */
    public static <E extends RealmModel> void deleteFromRealm(E obj) {
        // Unmanaged objects are refused first, then a proxy with no row or a deleted row. Deleting
        // the same object twice therefore throws IllegalStateException the second time.
        if (!(obj instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> state = ((RealmObjectProxy) obj).Ib();
        if (state.c == null || !state.c.isValid()) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        // The Realm is checked only after the row checks, so a deleted object reports the
        // malformed-object error even on a closed Realm.
        state.d.checkIfValid();
        // Removes the row by object key; every proxy bound to that row then fails Ee.
        state.c.getTable().removeRow(state.c.getObjectKey());
    }
}
