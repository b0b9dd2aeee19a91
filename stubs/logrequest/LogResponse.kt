/*
 * Parses the log server's JSON answer; read is declared to return Any, though it only ever returns
 * a LogResponse or throws.
 */
package logrequest

import android.util.JsonReader
import android.util.JsonToken
import java.io.Reader

/*
 * Stand-in for Google datatransport's CCT log response (the library is not in the build).
 */

/** What the log server answers: how long to wait before sending again, in milliseconds. */
class LogResponse(val nextRequestWaitMillis: Long)

object LogResponseReader {
    /**
     * Reads a LogResponse from the JSON answer; nextRequestWaitMillis may come as a number or as
     * text. An answer without it throws IOException.
     */
    @JvmStatic
    fun read(reader: Reader): Any {
        val json = JsonReader(reader)
        try {
            json.beginObject()
            while (json.hasNext()) {
                if (json.nextName() == "nextRequestWaitMillis") {
                    val wait = if (json.peek() == JsonToken.STRING) json.nextString().toLong() else json.nextLong()
                    return LogResponse(wait)
                }
                json.skipValue()
            }
            throw java.io.IOException("Response is missing nextRequestWaitMillis")
        } finally {
            json.close()
        }
    }
}
