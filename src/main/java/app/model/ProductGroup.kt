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
    open var title: String? = null
    open var subtitle: String? = null
    var source: String? = null

    var subItems: RealmList<ShowcaseItem>? = null

    open var items: RealmList<GroupItem>? = null

    var enabled: Boolean = false
    var selected: Boolean = false

    // Field accessors under the names that the showcase proxy io.realm.c6_2 overrides; its "Showcase"
    // columns id, title, group, showcaseItemList, featured, scrollAllTabs, publishDate and expireDate
    // are identifier, title, items, subItems, enabled, selected, source and subtitle here. The Realm
    // stand-in stores the group as itself, without that proxy.
    open fun getName(): String? = identifier

    open fun setName(value: String?) {
        identifier = value
    }

    open fun getEntries(): RealmList<ShowcaseItem>? = subItems

    open fun setEntries(value: RealmList<ShowcaseItem>?) {
        subItems = value
    }

    open fun isVisible(): Boolean = enabled

    open fun setVisible(value: Boolean) {
        enabled = value
    }

    open fun isExpanded(): Boolean = selected

    open fun setExpanded(value: Boolean) {
        selected = value
    }

    open fun getNote(): String? = source

    open fun setNote(value: String?) {
        source = value
    }
}
