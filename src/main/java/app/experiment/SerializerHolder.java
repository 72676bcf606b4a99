package app.experiment;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        // Always hands back the one shared generated serializer instance (the Companion's).
        return Experiment.Companion.serializer();
    }
}
