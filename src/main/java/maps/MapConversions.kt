package maps

/** Kotlin's map conversions as the code names them. */
object MapConversions {
    /** A new map with the same entries, in the same order. */
    @JvmStatic
    fun <K, V> copyOf(map: Map<out K, V>): Map<K, V> = LinkedHashMap(map)
}
