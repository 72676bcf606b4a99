/*
 * Gives a fixed 4f spacing, read inside an empty Compose replace group with a constant key.
 */
package app.ui.theme3;

import androidx.compose.runtime.Composer;

public final class DimensionDefaults {
    public static final DimensionDefaults INSTANCE = new DimensionDefaults();

    public float spacingDp(Composer composer) {
        composer.startReplaceGroup(-469783277);
        composer.endReplaceGroup();
        return 4f;
    }
}
