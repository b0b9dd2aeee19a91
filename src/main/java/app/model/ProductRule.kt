/*
 * Persists a rule in Realm that has two option lists. getValueByKey searches filteredOptions,
 * while getFrequency searches options, so the same key can give different results from the two.
 * Each new instance starts with status "DISABLE".
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject

open class ProductRule() : RealmObject() {

    open var identifier: String? = null
    open var name: String? = null
    open var code: String? = null
    open var label: String? = null
    open var description: String? = null
    open var status: String? = null
    open var options: RealmList<NamedValue>? = null
    open var filteredOptions: RealmList<NamedValue>? = null

    /**
     * Every entry in filteredOptions is checked, so the last matching key wins. It returns "" when
     * the list is null or no key matches.
     */
    open fun getValueByKey(key: String): String? {
        var keyStr = ""
        if(filteredOptions != null){
            for (option in filteredOptions as RealmList<NamedValue>) {
                if (key == option.key) {
                    keyStr = option.value
                }
            }
        }
        return keyStr
    }

    /**
     * Returns the last "frequency" value in options as a double, or null when the list is null or
     * has no such key. For example, "7" gives 7.0. A non-numeric value throws
     * NumberFormatException.
     */
    fun getFrequency(): Double? {
        if (options == null) {
            return null
        }
        var keyStr: String? = null
        if(options != null){
            for (option in options as RealmList<NamedValue>) {
                if ("frequency" == option.key) {
                    keyStr = option.value
                }
            }

        }

        return if (keyStr != null) {
            keyStr.toDouble()
        } else {
            null
        }
    }


    /**
     * The init block runs after the property initializers, so a newly built rule has status
     * "DISABLE" rather than null.
     */
    init {
        status = "DISABLE"
    }
}
