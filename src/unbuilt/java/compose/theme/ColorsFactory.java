package compose.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ColorsFactory {
    public static final ColorsFactory INSTANCE = new ColorsFactory();

    /**
     * Wraps construction in its own composer group; X and q must stay paired around it.
     */
    public final ButtonColors createButtonColors(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.X(-1652370635);
        ButtonColors colors = new ButtonColors(composerImpl);
        composerImpl.q(false);
        return colors;
    }
}
