/*
 * Holds one shared EmptyAnnotations instance, created once when this class initializes.
 */
package app.annotations;

public final class AnnotationsHolder {

    public static final EmptyAnnotations EMPTY = new EmptyAnnotations();
}
