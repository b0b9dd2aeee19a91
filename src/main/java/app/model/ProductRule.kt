package app.model

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Realm model of a rule whose options are key/value entries.
 */
open class ProductRule() : RealmObject() {

    var identifier: String? = null
    var name: String? = null
    var code: String? = null
    var label: String? = null
    var description: String? = null
    var status: String? = null
    var options: RealmList<NamedValue>? = null
    var filteredOptions: RealmList<NamedValue>? = null

    /**
     * Searches filteredOptions, not options; the last matching entry wins, and a missing key gives
     * "" rather than null.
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

    fun getFrequency(): Double? {
        if (options == null) {
            return null
        }
        var keyStr = ""
        if(options != null){
            // The last "frequency" entry wins.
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


    init {
        // Every new rule starts as "DISABLE" until status is set.
        status = "DISABLE"
    }
}
