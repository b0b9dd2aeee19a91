/*
 * Supplies a new random UUID string on each invocation.
 */
package app.device

import collections.AbstractLambda
import java.util.UUID

object UuidGenerator : AbstractLambda(0), () -> String {
    override fun invoke(): String {
        return UUID.randomUUID().toString()
    }
}
