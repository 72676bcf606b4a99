/*
 * Serializable wallet setting made of a type and two nullable flags, with a plain constructor and
 * a serializer-side constructor that checks presence bits.
 */
package app.bridge;

import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

public final class WalletSettings {
    public final oj0.m_2 type;
    public final Boolean saveEnabled;
    public final Boolean guestEnabled;
    @NotNull
    public static final WalletSettingsCompanion Companion = new WalletSettingsCompanion();

    public WalletSettings(oj0.m_2 type, Boolean saveEnabled, Boolean guestEnabled) {
        this.type = type;
        this.saveEnabled = saveEnabled;
        this.guestEnabled = guestEnabled;
    }

    // Deserialization constructor; all three fields are required
    public WalletSettings(int seen0, oj0.m_2 type, Boolean saveEnabled, Boolean guestEnabled) {
        // seen0 holds one bit per field and mask 7 covers bits 0 to 2. For example, seen0=5 (type
        // and guestEnabled present) fails because bit 1, saveEnabled, is clear.
        if (7 != (seen0 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, WalletSettingsSerializer.descriptor);
            // throwMissingFieldException always throws; throw null only ends the branch for Java
            // flow analysis.
            throw null;
        }
        this.type = type;
        this.saveEnabled = saveEnabled;
        this.guestEnabled = guestEnabled;
    }
}
