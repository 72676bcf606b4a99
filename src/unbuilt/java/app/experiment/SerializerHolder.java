package app.experiment;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {
    @NotNull
    public final jj0.a_2 serializer() {
        // Always hands back the one shared ExperimentSerializer instance.
        return ExperimentSerializer.INSTANCE;
    }
}
