/*
 * Wraps a Java class in a ClassReference, whose typeName gives the class's simple name. resolve
 * makes a new wrapper on every call, so references are neither cached nor shared.
 */
package collections

/**
 * Kotlin's class references (kotlin.jvm.internal.Reflection) as the code uses them: the reference
 * of a Java class, with its name.
 */
object ClassResolver {

    class ClassReference(val jClass: Class<*>) {
        /** The class's simple name; null for an anonymous class. */
        fun typeName(): String? = jClass.simpleName.ifEmpty { null }
    }

    @JvmStatic
    fun resolve(jClass: Class<*>): ClassReference = ClassReference(jClass)
}
