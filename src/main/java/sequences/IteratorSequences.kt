package sequences

/** Kotlin's Iterator.asSequence as the code names it. */
object IteratorSequences {
    /** A sequence over the iterator's elements; it can be iterated only once. */
    @JvmStatic
    fun <T> asSequence(iterator: Iterator<T>): Sequence<T> = iterator.asSequence()
}
