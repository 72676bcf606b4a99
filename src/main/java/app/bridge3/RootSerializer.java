/*
 * Companion accessor used by ChannelConfig; serializer() returns the BridgeDataSerializer
 * singleton.
 */
package app.bridge3;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RootSerializer {
    @NotNull
    public final KSerializer serializer() {
        return BridgeDataSerializer.INSTANCE;
    }
}
