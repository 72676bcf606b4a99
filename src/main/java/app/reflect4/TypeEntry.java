package app.reflect4;

import com.bumptech.glide.load.Encoder;

/**
 * Pairs a class with the encoder registered for it.
 */
public final class TypeEntry {
    public final Encoder adapter;
    public final Class type;

    public TypeEntry(Class type, Encoder adapter) {
        this.type = type;
        this.adapter = adapter;
    }
}
