package app.theme9;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ColorsFactory {
    public static final ColorsFactory INSTANCE = new ColorsFactory();

    /**
     * Must be called during composition, since the composer is cast to ComposerImpl.
     */
    public final DarkColors create(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The colors are built inside their own composition group.
        composerImpl.X(-244030646);
        DarkColors colors = new DarkColors(composerImpl);
        composerImpl.q(false);
        return colors;
    }
}
