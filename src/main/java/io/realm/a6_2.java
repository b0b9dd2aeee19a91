/*
 * Holds only a static entry point for copying a ShowcaseItem into a Realm. It passes every
 * argument unchanged to ReflectiveModel.copyOrUpdate and returns that result. The private
 * constructor keeps the class from being instantiated.
 */
package io.realm;

import app.model.ShowcaseItem;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;
import java.util.Set;

/**
 * The "ShowcaseItem" model's place among the generated proxies, with what the showcase proxy c6_2
 * calls. The first commit holds no generated proxy for ShowcaseItem, so the Realm stand-in stores it
 * as itself (ReflectiveModel), and its copies are those.
 */
public final class a6_2 {
    private a6_2() {
    }

    public static ShowcaseItem copyOrUpdate(Realm realm, ShowcaseItemColumnInfo columnInfo, ShowcaseItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return ReflectiveModel.copyOrUpdate(realm, columnInfo, object, update, cache, flags);
    }
}
