/*
 * Adapts two ways of creating components to the ComponentFactory interface, picking one on each
 * create call by the kind field. For kind 0, source must be a Component, and its own factory runs
 * inside a trace section labelled with name. For any other kind, source is cast to a
 * VersionExtractor, and a library version component is built from name on every call before its
 * factory runs. A source of the wrong type for its kind fails with a ClassCastException.
 */
package app.firebase.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.FirebaseTrace;

public final class LibraryComponentFactory implements ComponentFactory {
    public final int kind;
    public final String name;
    public final Object source;

    public LibraryComponentFactory(Object source, String name, int kind) {
        this.kind = kind;
        this.name = name;
        this.source = source;
    }
    @Override
    public final Object create(ComponentContainer container) {
        // kind 0 is ComponentMonitor's traced factory, the other LibraryVersionComponent.fromContext's (private lambdas there)
        return switch (kind) {
            case 0 -> {
                FirebaseTrace.pushTrace(name);
                try {
                    yield ((Component)source).getFactory().create(container);
                } finally {
                    FirebaseTrace.popTrace();
                }
            }
            default -> LibraryVersionComponent.fromContext(name, (LibraryVersionComponent.VersionExtractor)source).getFactory().create(container);
        };
    }
}
