package app.theme9;

import androidx.compose.runtime.Composer;

public final class ColorsFactory {
    public static final ColorsFactory INSTANCE = new ColorsFactory();

    /**
     * Must be called during composition, since the colors are read through the composer.
     */
    public final DarkColors create(Composer composer) {
        Composer composerImpl = composer;
        // The colors are built inside their own composition group.
        composerImpl.startReplaceGroup(-244030646);
        DarkColors colors = new DarkColors(composerImpl);
        composerImpl.endReplaceGroup();
        return colors;
    }
}
