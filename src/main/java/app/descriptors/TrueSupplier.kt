/*
 * Stateless singleton BooleanSupplier whose get returns true on every call.
 */
package app.descriptors

object TrueSupplier : BooleanSupplier
{
    override fun `get`(): Boolean
    {
        return true
    }
}
