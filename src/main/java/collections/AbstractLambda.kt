package collections

import java.io.Serializable

/**
 * Kotlin's kotlin.jvm.internal.Lambda as the decompiled code names it: the base of a function
 * object, holding its number of parameters. Not generic, since the code extends it without a type
 * argument; the function type it implements next to it gives the result type.
 */
abstract class AbstractLambda(val arity: Int) : Serializable
