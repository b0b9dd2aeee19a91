package app.deferred

/** A value computed on first use: Kotlin's Lazy. */
typealias LazyValue<T> = Lazy<T>

/** Creates lazily computed values. */
object LazyValues {
    /** The provider runs once, on the first read of value; later reads return the same result. */
    fun <T> of(provider: () -> T): LazyValue<T> = lazy(provider)
}
