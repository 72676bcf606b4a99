/*
 * Combines naming, descriptor string and owner, scope flags, a type constructor and annotations,
 * and adds a check against a declaring type.
 */
package app.types3;

import net.bytebuddy.description.type.TypeDescription;

import net.bytebuddy.description.annotation.AnnotationSource;

public interface DeclarationDescriptor extends NamedDescriptor.NamedMember, NamedDescriptor.DescriptorWithDescriptor, Flagged.Scoped, TypeConstructorProvider, AnnotationSource {
    boolean isDeclaredIn(TypeDescription cls);
}
