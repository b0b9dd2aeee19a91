/*
 * Interface extending KDeclarationContainer that adds a getJavaClass accessor.
 */
package collections

import kotlin.reflect.KDeclarationContainer as f_2

interface ClassProvider : f_2 {
    fun getJavaClass(): Class<*>
}
