package app.bridge3;

import org.jetbrains.annotations.NotNull;

import serialization.Serializer;

/**
 * Companion returning the shared serializer.
 */
public final class EnvelopeSerializer {
    @NotNull
    public final Serializer serializer() {
        return CategoriesViewModel.INSTANCE;
    }
}
