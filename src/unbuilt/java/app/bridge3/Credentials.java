/*
 * Holds two mutable strings, primary and secondary, which start null whichever constructor runs;
 * Companion supplies the serializer.
 */
package app.bridge3;

import org.jetbrains.annotations.NotNull;

public final class Credentials {
    @NotNull
    public static final MessageSerializer Companion;
    public String primary;
    public String secondary;

    static {
        Companion = new MessageSerializer();
    }

    public Credentials() {
        this.primary = null;
        this.secondary = null;
    }

    public Credentials(int bits) {
    }
}
