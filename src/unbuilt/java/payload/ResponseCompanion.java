package payload;

import errors.fields.Serializer;

import org.jetbrains.annotations.NotNull;

public final class ResponseCompanion {
    @NotNull
    public final Serializer serializer() {
        // A new serializer is built on every call, not a shared instance.
        return new AnalyticsPayloadSerializer(0);
    }
}
