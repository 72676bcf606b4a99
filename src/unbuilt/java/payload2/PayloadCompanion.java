/*
 * Singleton holder whose serializer method builds a new AnalyticsPayloadSerializer, created with
 * argument 1, on every call.
 */
package payload2;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import payload.AnalyticsPayloadSerializer;

public final class PayloadCompanion {
    public static final PayloadCompanion Instance = new PayloadCompanion();

    @NotNull
    public final KSerializer serializer() {
        return new AnalyticsPayloadSerializer(1);
    }
}
