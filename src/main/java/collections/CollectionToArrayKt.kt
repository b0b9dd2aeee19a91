/*
 * Copies a collection's elements into an array, following the iterator rather than size. The array
 * grows when the iterator yields more elements than size, and is trimmed when it yields fewer. The
 * second overload fills the caller's array when it is large enough and marks the end with null.
 */
package collections

import java.util.Objects

val EMPTY_ARRAY = emptyArray<Any?>()

fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return EMPTY_ARRAY
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // Grows by about half: with i = 10 this is 31 ushr 1 = 15. When 3*i+1 overflows 32
            // bits, the result drops to at most i and the cap below applies.
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            return result.copyOf(i)
        }
    }
}

fun collectionToArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    val array: Array<Any?> = Objects.requireNonNull<Array<Any?>>(array)
    val size = collection.size
    if (size == 0) {
        if (array.size > 0) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }

    var result = when {
        size <= array.size -> array
        else -> java.lang.reflect.Array.newInstance(array::class.java.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            var newSize = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                if (i >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            if (result !== array) return result.copyOf(i)
            // The null after the last element marks where the copied data ends in the caller's
            // larger array.
            array[i] = null
            return array
        }
    }
}
