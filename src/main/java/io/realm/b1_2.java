package io.realm;

import io.realm.annotations.RealmClass;

import javax.annotation.Nullable;

/**
 * Support methods for Realm managed models.
 */
@RealmClass
public abstract class b1_2 implements y0_2 {

    /**
     * Returns the {@link m0_2} which this model lives in.
     *
     * @return the {@link m0_2} instance which this model lives in. Return null if the object is an unmanaged object.
     * @throws IllegalStateException if the object is an instance of {@link r_2} or the object has been
     * deleted.
     * @see #Ee(y0_2)
     */
    public m0_2 Ce() {
        // Dynamic objects are rejected before the managed check, since they are managed too and
        // would otherwise fall through to the typed cast below.
        if (this instanceof r_2) {
            throw new IllegalStateException("the object is an instance of DynamicRealmObject. Use DynamicRealmObject.getDynamicRealm() instead.");
        } else if (this instanceof ra.j_2) {
            a_2 realm = ((ra.j_2) this).Ib().d;
            // Checks the Realm's state before the row is read, so a closed Realm or wrong thread
            // fails here rather than inside the validity test.
            realm.g();
            // A deleted row still has a proxy and a Realm, so validity must be checked separately
            // before the Realm is handed out.
            if (!Ee(this)) {
                throw new IllegalStateException("the object is already deleted.");
            }
            return (m0_2) realm;
        }

        // Unmanaged object
        return null;
    }

    /**
     * Checks if an object is frozen or not. Unmanaged objects are never frozen.
     *
     * @return {@code true} if an object is frozen, {@code false} otherwise.
     * @see #Ee(y0_2)
     */
    public static <E extends y0_2> boolean De(E managedObject) {
        if (managedObject instanceof ra.j_2) {
            // Frozen is a property of the owning Realm, not of the row, so every object from one
            // frozen Realm gives the same answer.
            return ((ra.j_2) managedObject).Ib().d.I();
        }
        return false;
    }

    /**
     * Checks if a RealmObject managed is valid or not. An unmanaged object is valid as long as it is not null.
     *
     * @param <E> class which needs to implement {@link y0_2}.
     * @return {@code true} if the object is valid and accessible, {@code false} otherwise.
     * @see #De(y0_2)
     */
    public static <E extends y0_2> boolean Ee(@Nullable E obj) {
        if (obj instanceof ra.j_2) {
            // A proxy whose row was never attached counts as invalid, not as an error.
            ra.l_2 row = ((ra.j_2) obj).Ib().c;
            return (row != null && row.isValid());
        }
        // Any non-null unmanaged object is valid; null is the only invalid case here.
        return !(obj == null);
    }
}
