/*
 * Realm-stored pair of nullable float bounds; X4 and x8 read and write min, and Ob and ee read and
 * write max.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.k4_2;

public class RealmFloatRange extends RealmObject implements k4_2 {
    /**
     * Nothing here checks that min is at most max.
     */
    public Float min;
    public Float max;
    
    //region - GET
    @Override
    public Float Ob() {
        return this.max;
    }

    @Override
    public Float X4() {
        return this.min;
    }
    //endregion


    //region - SET
    @Override
    public void ee(Float max) {
        this.max = max;
    }

    @Override
    public void x8(Float min) {
        this.min = min;
    }
    //endregion 
}
