package app.firebase.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class LibraryComponentFactory implements ComponentFactory {
    /**
     * Kind 0 treats the source as a Component. Any other kind expects a VersionExtractor, and
     * otherwise the cast throws.
     */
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
        return switch (kind) {
            case 0 -> ComponentMonitor.a(name, (Component)source, container);
            default -> LibraryVersionComponent.a(name, (LibraryVersionComponent.VersionExtractor)source, container);
        };
    }
}
