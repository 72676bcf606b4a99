package app.ui.theme3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class DimensionDefaults {
    public static final DimensionDefaults INSTANCE = new DimensionDefaults();

    /**
     * Always returns a spacing of 4, whatever the composition state.
     */
    public float spacingDp(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(-469783277);
        composerImpl.q(false);
        return 4f;
    }
}
