package io.realm;

import app.model.NamedValue;

/**
 * Accessors of AppSetting, under the names that its proxy overrides.
 */
public interface w3_2 {
    RealmList<NamedValue> G();

    void X(RealmList<NamedValue> options);

    String a();

    void b(String key);

    String q8();

    void z1(String value);
}
