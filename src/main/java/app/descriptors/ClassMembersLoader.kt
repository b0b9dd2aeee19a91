/*
 * Zero-argument function that, when invoked, looks up the class descriptor for the context's class
 * id and asks the annotation loader for that class proto's annotations.
 */
package app.descriptors

import collections.AbstractLambda
import kotlin.jvm.functions.Function0
import lists.EmptyList
import protos.ClassProto

class ClassMembersLoader(container: DeserializationContext,
                         val proto: ClassProto,
                         val typeTable: ContextTable) : AbstractLambda(0), Function0<Any?>
{
    val container: DeserializationContext

    override fun `invoke`(): Any?
    {
        val context: DeserializationContext = container
        val thisDescriptor: ClassDescriptor? = context.findClassDescriptor(context.components.classId)
        // A missing descriptor or a null loader result both fall back to EmptyList.INSTANCE, so
        // invoke returns an empty list rather than null.
        return (if (thisDescriptor != null) context.components.deserializer.annotationLoader.loadAnnotations(thisDescriptor, proto, typeTable) else null) ?: EmptyList.INSTANCE
    }

    init
    {
        this.container = container
    }
}
