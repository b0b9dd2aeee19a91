/*
 * Realm-stored variant option: a key and value pair tagged with a variantTypeId and with enabled
 * and selected flags, all reached through the short-named accessors of e4_2. Equality and hashing
 * use only key and value, so the flags and the type id never affect comparison.
 */
package app.model;

import io.realm.RealmObject;
import io.realm.e4_2;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

public class VariantInfo extends RealmObject implements e4_2 {

    public String variantTypeId;
    public String key;
    public String value;
    public boolean enabled;
    public boolean selected;

    /**
     * After the proxy check, key and value are cleared and both flags are set to false;
     * variantTypeId is not touched and keeps its default null.
     */
    public VariantInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).A7();
        }
        z(null);
        w(null);
        Yb(false);
        h3(false);
    }

    /**
     * The runtime classes must match exactly. Key size with value M equals key size with value M
     * whether or not either one is selected.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VariantInfo itemVariantDto = (VariantInfo) o;
        return Objects.equals(u(), itemVariantDto.u()) && Objects.equals(x(), itemVariantDto.x());
    }

    @Override
    public int hashCode() {
        return Objects.hash(u(), x());
    }

    @Override
    public String toString() {
        // Labels the output ItemVariantInfo and prints each field through its accessor.
        return "ItemVariantInfo{" +
                "variantTypeId='" + Xa() + '\'' +
                ", key='" + u() + '\'' +
                ", value='" + x() + '\'' +
                ", enabled=" + ub() +
                ", selected=" + j8() +
                '}';
    }

    @Override
    public void Yb(boolean value) {
        this.enabled = value;
    }

    @Override
    public void h3(boolean value) {
        this.selected = value;
    }

    @Override
    public boolean j8() {
        return selected;
    }

    @Override
    public void mb(String value) {
        this.variantTypeId = value;
    }

    @Override
    public String u() {
        return key;
    }

    @Override
    public boolean ub() {
        return enabled;
    }

    @Override
    public void w(String value) {
        this.value = value;
    }

    @Override
    public String x() {
        return value;
    }

    @Override
    public void z(String value) {
        this.key = value;
    }

    @Override
    public String Xa() {
        return variantTypeId;
    }

    /**
     * Reads the field directly, whereas setValue writes through w().
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        w(value);
    }
}
