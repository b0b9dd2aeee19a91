/*
 * Computes the last value an integer progression actually reaches, using a modulo that is always
 * non-negative.
 */
package app.util

// Last element reached when stepping from start towards end by step.
@PublishedApi
internal fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
            // Example: start 1, end 9, step 3 gives mod(9,3)=0, mod(1,3)=1, then mod(-1,3)=2, so
            // the last element is 9-2=7 (1, 4, 7).
            step > 0 -> if (start >= end) end else end - differenceModulo(
                end,
                start,
                step
            )
            step < 0 -> if (start <= end) end else end + differenceModulo(
                start,
                end,
                -step
            )
            else -> throw IllegalArgumentException("Step is zero.")
        }

private fun differenceModulo(a: Int, b: Int, c: Int): Int {
    return mod(mod(a, c) - mod(b, c), c)
}

internal fun mod(a: Int, b: Int): Int {
    val mod = a % b
    // Kotlin's % keeps the dividend's sign, so -1 % 3 is -1, and adding b turns it into 2.
    return if (mod >= 0) mod else mod + b
}
