/*
 * Static access point that returns the shared WalletSettingsSerializer singleton instead of
 * building a serializer on each call.
 */
package app.bridge;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class WalletSettingsCompanion {
    public WalletSettingsCompanion() {
    }

    @NotNull
    public final KSerializer serializer() {
        return WalletSettingsSerializer.INSTANCE;
    }
}
