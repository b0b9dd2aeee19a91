/*
 * Persists a single optional title as a Realm object.
 */
package app.model

import io.realm.RealmObject

open class GroupItem() : RealmObject() {

    open var title: String? = null
}
