/*
 * Case helpers that change only ASCII letters and leave every other character, accented ones
 * included, as it is.
 */
package app.text

internal fun String.capitalizeFirst(): String {
    if (isEmpty()) return this
    return when (val c0 = this[0]) {
        in 'a'..'z' -> c0.uppercaseChar().toString() + substring(1)
        else -> this
    }
}

internal fun String.isUpperAt(index: Int, asciiOnly: Boolean): Boolean {
    val ch = this[index]
    // With asciiOnly false, Char.isUpperCase also accepts capitals such as 'É'; an index outside
    // the string throws.
    return if (asciiOnly) ch in 'A'..'Z' else ch.isUpperCase()
}

internal fun String.toLowerAscii(): String {
    val sb = StringBuilder(length)
    for (ch in this) {
        sb.append(if (ch in 'A'..'Z') ch.lowercaseChar() else ch)
    }
    return sb.toString()
}
