/*
 * A Realm row for a measurement: measured type, quantity unit and value, reference unit and value,
 * each with a plain setter and getter and no checks.
 */
package app.model;

import io.realm.RealmObject;

/**
 * A unit price's measure (quantity and reference unit), stored through its proxy m6_2.
 */
public class UnitPriceMeasurement extends RealmObject {
    public String measuredType;
    public String quantityUnit;
    /**
     * The boxed Double here and the Integer below may both be null, so unboxing an unset value
     * throws NullPointerException.
     */
    public Double quantityValue;
    public String referenceUnit;
    /**
     * An integer reference value such as 100 sits beside the decimal quantity; nothing here
     * converts between them.
     */
    public Integer referenceValue;

    public void setMeasuredType(String value) {
        this.measuredType = value;
    }

    public void setQuantityUnit(String value) {
        this.quantityUnit = value;
    }

    public void setQuantityValue(Double value) {
        this.quantityValue = value;
    }

    public void setReferenceUnit(String value) {
        this.referenceUnit = value;
    }

    public void setReferenceValue(Integer value) {
        this.referenceValue = value;
    }

    public String getMeasuredType() {
        return measuredType;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public Double getQuantityValue() {
        return quantityValue;
    }

    public String getReferenceUnit() {
        return referenceUnit;
    }

    public Integer getReferenceValue() {
        return referenceValue;
    }
}
