/*
 * Returns a newly built AnalyticsPayloadSerializer, constructed with 0, on every serializer call.
 */
package payload;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResponseCompanion {
    @NotNull
    public final KSerializer serializer() {
        return new AnalyticsPayloadSerializer(0);
    }
}
