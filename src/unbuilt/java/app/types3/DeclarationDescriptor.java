package app.types3;

import model.ClassInfo;

import elements.ElementSource;

/**
 * Combines naming, owner and descriptor strings, scope flags and a type constructor.
 */
public interface DeclarationDescriptor extends NamedDescriptor.NamedMember, NamedDescriptor.DescriptorWithDescriptor, Flagged.Scoped, TypeConstructorProvider, ElementSource {
    boolean isDeclaredIn(ClassInfo cls);
}
