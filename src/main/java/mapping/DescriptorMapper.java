/*
 * Maps a descriptor lookup to a type value for the owner held in the shared context. invoke casts
 * its argument to a DescriptorLookup, finds the descriptor for context.owner, and chooses the
 * result by the descriptor's kind. If no descriptor is found, it returns the owner's fallback. A
 * constructor descriptor becomes a factory-built type, and a property descriptor becomes a scoped
 * type. Any other descriptor yields its default type.
 */
package mapping;

import types.DescriptorUtils;
import types.FallbackType;
import types.TypeFactory;

import lookup.DescriptorLookup;

import kotlin.jvm.functions.Function1;

import descriptors.ConstructorDescriptor;
import descriptors.Descriptor;

import mapping.TypeOwner.ContextHolder;

public class DescriptorMapper implements Function1<Object, Object> {
  public final ContextHolder context;

  public DescriptorMapper(ContextHolder holder) {
    this.context = holder;
  }

  @Override
  public Object invoke(Object o) {
    // Throws ClassCastException for any argument that is not a DescriptorLookup.
    DescriptorLookup l = (DescriptorLookup) o;
    Descriptor descriptor = l.find(context.owner);
    // Nothing found for the owner: use the owner's fallback type.
    if (descriptor == null) {
      return (FallbackType) context.owner.fallback.invoke();
    }
    // Checked before the property case, so a descriptor matching both goes down this branch.
    if (descriptor instanceof ConstructorDescriptor) {
      return TypeFactory.create((ConstructorDescriptor) descriptor, DescriptorUtils.argumentsOf(descriptor.getConstructor().getParameters()));
    }
    if (descriptor instanceof PropertyDescriptor) {
      // Refines the constructor against the same lookup and passes this mapper itself as the
      // function argument.
      return DescriptorUtils.typeWithScope(descriptor.getConstructor().refine(l), ((PropertyDescriptor) descriptor).getScope(l), this);
    }
    return descriptor.getDefaultType();
  }
}
