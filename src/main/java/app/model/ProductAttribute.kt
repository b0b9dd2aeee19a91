package app.model

import android.text.TextUtils
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import org.json.JSONObject

open class ProductAttribute : RealmObject() {
    @PrimaryKey
    var identifier: String? = null
    var hint: String? = null
    var unit: String? = null

    var type: String? = null
    var value: String? = null

    // Parses a UTC date (or date-time) string and formats it in the default locale;
    // returns the input unchanged if it cannot be parsed.
    fun formatDate(dateString: String?, dateTime: Boolean): String? {
        // Null and empty input both give an empty string rather than null.
        if (TextUtils.isEmpty(dateString))
            return ""
        val inputFormat: SimpleDateFormat = if (dateTime) {
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        } else {
            SimpleDateFormat("yyyy-MM-dd")
        }
        // Input is read as UTC, so the shown date shifts into the device's default time zone; a
        // date-only value at midnight UTC can show as the previous day west of UTC.
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date: Date
        try {
            date = inputFormat.parse(dateString)
        } catch (e: ParseException) {
            // Unparseable text is shown as is instead of failing.
            return dateString
        }
        val outputFormat: DateFormat
        val newDateString: String
        if (dateTime) {
            outputFormat = DateFormat.getDateTimeInstance(
                DateFormat.MEDIUM,
                DateFormat.SHORT
            )
            newDateString = outputFormat.format(date)
        } else {
            outputFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
            newDateString = outputFormat.format(date)
        }
        return newDateString
    }

    // Renders the value according to its type (date, date-time, dimension or plain text).
    fun getDisplayValue(): String? {
        return if ("date_time".equals(type, ignoreCase = true)) {
            formatDate(value, true)
        } else if ("date".equals(type, ignoreCase = true)) {
            formatDate(value, false)
        } else if ("dimension".equals(type, ignoreCase = true)) {
            // Dimension values must be JSON with "value" and "unit" keys; a missing key or invalid
            // JSON throws, e.g. {"value":"12","unit":"cm"} gives "12 cm".
            val jsonObject = JSONObject(value)
            "${jsonObject.getString("value")} ${jsonObject.getString("unit")}"
        } else {
            value
        }
    }

    // The accessors under the names that its proxy io.realm.MetafieldRealmProxy overrides; its
    // columns id, namespace, key, type and value are identifier, hint, unit, type and value.
    open fun getId(): String? = identifier

    open fun setId(text: String?) {
        identifier = text
    }

    open fun getTitle(): String? = hint

    open fun setName(text: String?) {
        hint = text
    }

    open fun getDescription(): String? = unit

    open fun setPath(text: String?) {
        unit = text
    }

    open fun getMenuId(): String? = type

    open fun setMenuId(text: String?) {
        type = text
    }

    open fun getPath(): String? = value

    open fun setTitle(text: String?) {
        value = text
    }
}
