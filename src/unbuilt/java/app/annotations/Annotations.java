package app.annotations;

import markers.ParameterSource;

import names.ClassRef;

/**
 * Annotation collection that can be looked up by qualified name or tested for presence.
 */
public interface Annotations extends Iterable, ParameterSource {
    AnnotationDescriptor findAnnotation(ClassRef classRef);

    boolean hasAnnotation(ClassRef classRef);

    boolean isEmpty();
}
