/*
 * An iterable annotation collection that can report whether it is empty and look up or test for an
 * annotation by qualified name.
 */
package app.annotations;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface Annotations extends Iterable, KMappedMarker {
    AnnotationDescriptor findAnnotation(FqName classRef);

    boolean hasAnnotation(FqName classRef);

    boolean isEmpty();
}
