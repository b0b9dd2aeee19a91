/*
 * Supplies an optional SimpleType; NullResultProvider is a singleton implementation whose get
 * always returns null.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.types.SimpleType as FallbackType

interface ResultProvider
{
    fun `get`(): FallbackType?

    object NullResultProvider : ResultProvider
    {
        override fun `get`(): FallbackType?
        {
            return null
        }
    }
}
