/*
 * Holds two optional strings, first and second, which are final once constructed.
 */
package app.bridge3;

import org.jetbrains.annotations.NotNull;

public final class TextPair {
    @NotNull
    public static final SettingsSerializer Companion;
    public final String first;
    public final String second;

    static {
        Companion = new SettingsSerializer();
    }

    /**
     * Bit 1 keeps text1 and bit 2 keeps text2; bits=2 yields first=null and second=text2.
     */
    public TextPair(int bits, String text1, String text2) {
        if((bits & 1) == 0) {
            text1 = null;
        }

        this.first = text1;
        if((bits & 2) == 0) {
            text2 = null;
        }

        this.second = text2;
    }

    /**
     * No-argument form, equivalent to bits=0.
     */
    public TextPair() {
        this.first = null;
        this.second = null;
    }
}
