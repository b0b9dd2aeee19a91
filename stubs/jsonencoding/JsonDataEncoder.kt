/*
 * JsonEncoderContext.add picks how each value is written and hands any other object to its
 * encoder, which writes its fields back through add(name, value). JsonDataEncoder here only holds
 * its config, unlike Firebase's, whose encode methods write an object to a Writer or return it as
 * a String.
 */
package jsonencoding

import android.util.JsonWriter
import java.io.Writer

/*
 * Stand-in for Firebase's JSON data encoder (firebase-encoders-json is not in the build): objects
 * are written as JSON through encoders registered by class.
 */

/** Writes the fields of an object of one class through the context. */
fun interface ObjectEncoder {
    fun encode(value: Any, context: JsonEncoderContext)
}

/** Writes an object of one class as a single JSON value. */
fun interface ValueEncoder {
    fun encode(value: Any, writer: JsonWriter)
}

/** The encoders by class; fallbackEncoder takes objects of any other class. */
class EncoderConfig(
    val objectEncoders: Map<Class<*>, ObjectEncoder>,
    val valueEncoders: Map<Class<*>, ValueEncoder>,
    val fallbackEncoder: ObjectEncoder,
    val ignoreNullValues: Boolean
)

/** Encodes objects as JSON with the encoders of config. */
class JsonDataEncoder(val config: EncoderConfig)

/** One encoding run: values go to writer as JSON. */
class JsonEncoderContext(
    writer: Writer,
    private val objectEncoders: Map<Class<*>, ObjectEncoder>,
    private val valueEncoders: Map<Class<*>, ValueEncoder>,
    private val fallbackEncoder: ObjectEncoder,
    private val ignoreNullValues: Boolean
) {
    val jsonWriter: JsonWriter = JsonWriter(writer)
    private var depth = 0

    /**
     * Writes a value: plain values, arrays, collections and maps as JSON, other objects through
     * their encoder as an object. inline writes an encoded object's fields into the open object.
     */
    fun add(value: Any?, inline: Boolean): JsonEncoderContext {
        when {
            value == null -> jsonWriter.nullValue()
            value is Number -> jsonWriter.value(value)
            value is Boolean -> jsonWriter.value(value)
            value is CharSequence -> jsonWriter.value(value.toString())
            value is ByteArray -> jsonWriter.value(android.util.Base64.encodeToString(value, android.util.Base64.NO_WRAP))
            value is Array<*> -> writeArray(value.asIterable())
            value is Collection<*> -> writeArray(value)
            value is Map<*, *> -> {
                jsonWriter.beginObject()
                for ((key, item) in value) {
                    add(key.toString(), item)
                }
                jsonWriter.endObject()
            }
            valueEncoders.containsKey(value.javaClass) -> valueEncoders.getValue(value.javaClass).encode(value, jsonWriter)
            else -> {
                val encoder = objectEncoders[value.javaClass] ?: fallbackEncoder
                if (!inline) {
                    jsonWriter.beginObject()
                    depth++
                }
                encoder.encode(value, this)
                if (!inline) {
                    depth--
                    jsonWriter.endObject()
                }
            }
        }
        return this
    }

    /** Writes a named field of the open object; a null value is left out when nulls are ignored. */
    fun add(name: String, value: Any?): JsonEncoderContext {
        if (value == null && ignoreNullValues) {
            return this
        }
        jsonWriter.name(name)
        return add(value, false)
    }

    /** Ends the objects still open, so the written text is complete JSON. */
    fun closeNesting() {
        while (depth > 0) {
            jsonWriter.endObject()
            depth--
        }
    }

    private fun writeArray(items: Iterable<*>) {
        jsonWriter.beginArray()
        for (item in items) {
            add(item, false)
        }
        jsonWriter.endArray()
    }
}
