/*
 * Holds one configuration entry read by Gson, and can be passed through Java serialization.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ConfigEntry : Serializable {

    @SerializedName("key")
    val key: String? = null
    @SerializedName("name")
    private val name: String? = null
    @SerializedName("nameSpace")
    val nameSpace: String? = null
    @SerializedName("source")
    val source: String? = null
    /**
     * The JSON key "default" maps to defaultValue, so renaming this field does not change parsing.
     */
    @SerializedName("default")
    val defaultValue: String? = null
    @SerializedName("type")
    private val type: String? = null
}
