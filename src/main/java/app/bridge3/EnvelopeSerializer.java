/*
 * Companion accessor whose serializer() returns the WebViewBridgeMessageSerializer singleton on
 * every call.
 */
package app.bridge3;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;

public final class EnvelopeSerializer {
    @NotNull
    public final KSerializer serializer() {
        return WebViewBridgeMessageSerializer.INSTANCE;
    }
}
