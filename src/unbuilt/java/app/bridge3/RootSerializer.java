package app.bridge3;

import serialization.Serializer;

import org.jetbrains.annotations.NotNull;

/**
 * Companion exposing the shared serializer.
 */
public final class RootSerializer {
    @NotNull
    public final Serializer serializer() {
        return TaskCenterEditDialogOptions.INSTANCE;
    }
}
