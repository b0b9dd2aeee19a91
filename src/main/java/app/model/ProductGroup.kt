package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm group keyed by identifier; holds both showcase sub-items and group items.
 */
open class ProductGroup() : RealmObject() {

    @PrimaryKey
    var identifier: String? = null
    var title: String? = null
    var subtitle: String? = null
    var source: String? = null

    var subItems: RealmList<ShowcaseItem>? = null

    var items: RealmList<GroupItem>? = null

    var enabled: Boolean = false
    var selected: Boolean = false

}
