/*
 * Zero-argument function that, when invoked, resolves the class descriptor for the context's class
 * id and passes it, the property proto and the signature's return type to the annotation loader's
 * loadProperty.
 */
package app.descriptors

import collections.AbstractLambda
import kotlin.jvm.functions.Function0
import metadata.PropertyProto
import signatures.PropertySignature

class PropertyDescriptorLoader(container: DeserializationContext,
                               val proto: PropertyProto,
                               val propertySignature: PropertySignature) : AbstractLambda(0), Function0<Any?>
{
    val container: DeserializationContext

    override fun `invoke`(): Any?
    {
        val context: DeserializationContext = container
        // Unlike ClassMembersLoader, a missing descriptor is not tolerated here: the !! throws
        // NullPointerException.
        val thisDescriptor: ClassDescriptor = context.findClassDescriptor(context.components.classId)!!
        return container.components.deserializer.annotationLoader.loadProperty(thisDescriptor, proto, propertySignature.returnType)
    }

    init
    {
        this.container = container
    }
}
