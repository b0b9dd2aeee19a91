/*
 * A Realm row of two price strings; only amount has a getter, and unitAmount is read as a field.
 */
package app.model;

import io.realm.RealmObject;

/**
 * A variant's unit price: amount and unit amount as the Storefront gives them, stored as text.
 */
public class UnitPrice extends RealmObject {
    public String amount;
    public String unitAmount;

    public String getAmount() {
        return amount;
    }
}
