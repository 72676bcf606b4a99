/*
 * Shared singleton of this NavArgsDelegates subclass, built with the argument 23.
 */
package app.metadata2;

import app.datatypes.NavArgsDelegates;

public final class AnnotationKind extends NavArgsDelegates {
    public static final AnnotationKind INSTANCE = new AnnotationKind(23);

    public AnnotationKind(int i) {
        super(i);
    }
}
