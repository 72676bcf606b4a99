package app.annotations;

import java.util.Collections;
import java.util.Iterator;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * The annotation collection with nothing in it: it finds no annotation by any name.
 */
public final class EmptyAnnotations implements Annotations {
    @Override
    public AnnotationDescriptor findAnnotation(FqName classRef) {
        return null;
    }

    @Override
    public boolean hasAnnotation(FqName classRef) {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public String toString() {
        return "EMPTY";
    }
}
