/*
 * Describes one annotation through getters for its raw arguments map, fully qualified name, source
 * element and Kotlin type.
 */
package app.annotations;

import java.util.Map;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface AnnotationDescriptor {
    Map getArguments();

    FqName getFqName();

    SourceElement getSource();

    KotlinType getType();
}
