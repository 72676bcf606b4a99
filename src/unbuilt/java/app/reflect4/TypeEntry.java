package app.reflect4;

import app.image.ResourceEncoder;

/**
 * Pairs a class with the encoder registered for it.
 */
public final class TypeEntry {
    public final ResourceEncoder adapter;
    public final Class type;

    public TypeEntry(Class type, ResourceEncoder adapter) {
        this.type = type;
        this.adapter = adapter;
    }
}
