/*
 * Persists a category record in Realm, with nullable code, slug, parent link, title and icon.
 */
package app.model

import io.realm.RealmObject

open class Category2() : RealmObject() {

    var code: String? = null
    var slug: String? = null
    var parentId: String? = null
    var title: String? = null
    var icon: String? = null

}
