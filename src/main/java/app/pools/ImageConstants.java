/*
 * Sets defaultFlags to 0; reading the two ColorSchemes fields at load also initializes that class.
 */
package app.pools;

import app.theme.palette.ColorSchemes;

public abstract class ImageConstants {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        ColorSchemes.colorTokens.getClass();
        ColorSchemes.materialTokens.getClass();
    }
}
