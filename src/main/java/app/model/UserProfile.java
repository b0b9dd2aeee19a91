/*
 * Realm-stored option record keyed by a string. It holds text fields, several boxed Boolean flags,
 * a boxed sequence number, and availability data: a platform, a country list, and minimum and
 * maximum amounts. The x4_2 interface methods read and write the first ten fields, and the named
 * get/set pairs at the end delegate to them, so the field a named accessor reaches is found by
 * following its delegate; for example, getLabel() returns key through Yd(). The availability
 * fields have plain setters only. Equality and hashing depend only on the key.
 */
package app.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.x4_2;

import java.util.List;
import java.util.Objects;

public class UserProfile extends RealmObject implements x4_2 {

    @PrimaryKey
    public String key;
    public String name;
    public String code;
    /**
     * Boxed flags and the boxed sequence can hold null, which the constructor writes explicitly,
     * so callers that unbox them must check for null first.
     */
    public Boolean active;
    public String note;
    public Boolean visible;
    public String label;
    public Integer sequence;
    public Boolean locked;
    public Boolean enabled;
    /** Where the option is offered: its platform, countries and order amounts. */
    public String platform;
    public RealmList<String> countries;
    /**
     * Boxed doubles, so an unset bound reads as null rather than 0.
     */
    public Double minAmount;
    public Double maxAmount;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Copies the given elements into a new RealmList and replaces any earlier list. A null
     * argument makes addAll throw NullPointerException after countries has already been replaced
     * by the new empty list.
     */
    public void setCountries(List<String> countries) {
        this.countries = new RealmList<>();
        this.countries.addAll(countries);
    }

    public void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o==null || getClass() != o.getClass()) return false;
        UserProfile that = (UserProfile) o;
        // Objects.equals treats two null keys as equal, which matches the hash of 0 that hashCode
        // gives a null key.
        return Objects.equals(Yd(), that.Yd());
    }

    @Override
    public int hashCode() {
        return (this.Yd() != null) ? this.Yd().hashCode() : 0;
    }

    @Override
    public Integer A() {
        return this.sequence;
    }

    @Override
    public void B(Integer sequence) {
        this.sequence = sequence;
    }

    @Override
    public void Ec(String key) {
        this.key = key;
    }

    @Override
    public void G1(String name) {
        this.name = name;
    }

    @Override
    public Boolean H4() {
        return this.visible;
    }

    @Override
    public Boolean Ja() {
        return this.enabled;
    }

    @Override
    public void M5(Boolean active) {
        this.active = active;
    }

    @Override
    public Boolean Q4() {
        return this.active;
    }

    @Override
    public Boolean U7() {
        return this.locked;
    }

    @Override
    public String Yd() {
        return this.key;
    }

    @Override
    public String Z0() {
        return this.note;
    }

    @Override
    public void e(String label) {
        this.label = label;
    }

    @Override
    public String h() {
        return this.label;
    }

    @Override
    public void ja(String code) {
        this.code = code;
    }

    @Override
    public String je() {
        return this.code;
    }

    @Override
    public void l6(Boolean visible) {
        this.visible = visible;
    }

    @Override
    public void me(Boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void q1(String note) {
        this.note = note;
    }

    @Override
    public void w1(Boolean locked) {
        this.locked = locked;
    }

    @Override
    public String w7() {
        return this.name;
    }

    /**
     * Writes null to each of the ten interface-backed fields through its setter; platform,
     * countries and the two amounts keep their Java default of null.
     */
    public UserProfile() {
        Ec(null);
        G1(null);
        ja(null);
        M5(null);
        q1(null);
        l6(null);
        e(null);
        B(null);
        w1(null);
        me(null);
    }

    // The accessors under the names that its proxy io.realm.w4_2 (table PaymentOption) overrides.
    // Realm's columns follow the model's field order, so paymentOptionId, bgColor, channel,
    // express, icon, inverse, name, sequence, showIcon and showName are key, name, code, active,
    // note, visible, label, sequence, locked and enabled; the proxy calls them label, tag, url,
    // enabled, code, active, note, sequence, locked and visible.
    public String getLabel() {
        return Yd();
    }

    public void setLabel(String value) {
        Ec(value);
    }

    public String getTag() {
        return w7();
    }

    public void setTag(String value) {
        G1(value);
    }

    public String getUrl() {
        return je();
    }

    public void setUrl(String value) {
        ja(value);
    }

    /**
     * isEnabled reads active through Q4(), while isVisible further down reads enabled through
     * Ja(); when changing either, follow the delegate rather than the accessor's name.
     */
    public Boolean isEnabled() {
        return Q4();
    }

    public void setEnabled(Boolean value) {
        M5(value);
    }

    public String getCode() {
        return Z0();
    }

    public void setCode(String value) {
        q1(value);
    }

    public Boolean isActive() {
        return H4();
    }

    public void setActive(Boolean value) {
        l6(value);
    }

    public String getNote() {
        return h();
    }

    public void setNote(String value) {
        e(value);
    }

    public Integer getSequence() {
        return A();
    }

    public void setSequence(Integer value) {
        B(value);
    }

    public Boolean isLocked() {
        return U7();
    }

    public void setLocked(Boolean value) {
        w1(value);
    }

    public Boolean isVisible() {
        return Ja();
    }

    public void setVisible(Boolean value) {
        me(value);
    }
}
