/*
 * Persists a pricing block in Realm and reads its settings from the options list of key/value
 * pairs. The instalment count and the minimum order are parsed from that list by key, and each
 * returns null when its key is missing or empty.
 */
package app.model

import android.text.TextUtils
import io.realm.RealmList
import io.realm.RealmObject

open class ProductPricing() : RealmObject() {
    var visible: Boolean? = null
    var name: String? = null
    var note: String? = null
    var label: String? = null
    var options: RealmList<NamedValue>? = null

    /**
     * Scans every option, so if a key appears twice the last match wins. It returns "" when
     * options is null or no key matches.
     */
    open fun getValueByKey(key: String): String? {
        var keyStr = ""
        if(options != null){
            for (option in options as RealmList<NamedValue>) {
                if (key == option.key) {
                    keyStr = option.value
                }
            }
        }
        return keyStr
    }

    fun getInstalmentCount(): Int? {
        return if (options != null && !TextUtils.isEmpty(getValueByKey("instalment"))) {
            // The value is parsed as a double and then truncated, so "2.9" gives 2. A non-numeric
            // value throws NumberFormatException.
            getValueByKey("instalment")?.toDouble()?.toInt()
        } else {
            null
        }
    }

    fun getMinOrder(): Double? {
        return if (options != null && !TextUtils.isEmpty(getValueByKey("minOrder"))) {
            getValueByKey("minOrder")?.toDouble()
        } else {
            null
        }
    }


}
