/*
 * Holds a label and an Endpoints options object, built through a constructor whose bitmask says
 * which arguments to keep.
 */
package app.bridge3;

import org.jetbrains.annotations.NotNull;

public final class ChannelConfig {
    @NotNull
    public static final RootSerializer Companion;
    public final String label;
    public final Endpoints options;

    static {
        Companion = new RootSerializer();
    }

    /**
     * Bit 1 keeps label and bit 2 keeps options; bits=1 gives the given label with a fresh
     * Endpoints, bits=0 a null label.
     */
    public ChannelConfig(int bits, String label, Endpoints options) {
        if((bits & 1) == 0) {
            label = null;
        }

        this.label = label;
        if((bits & 2) == 0) {
            this.options = new Endpoints();
            return;
        }

        this.options = options;
    }
}
