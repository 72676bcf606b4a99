/*
 * Declares one accessor through which an element exposes its annotation collection.
 */
package app.annotations;

public interface Annotated {
    Annotations getAnnotations();
}
