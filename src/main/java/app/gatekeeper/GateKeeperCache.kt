/*
 * Holds one process-wide, thread-safe map from string keys to JSON objects.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

object GateKeeperCache {
    val cache: ConcurrentHashMap<String, JSONObject> = ConcurrentHashMap()
}
