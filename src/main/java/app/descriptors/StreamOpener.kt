/*
 * Opens an InputStream for a given class id; the result may be null.
 */
package app.descriptors

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.name.ClassId as ClassIdentifier

interface StreamOpener
{
    fun open(classId: ClassIdentifier): InputStream?
}
