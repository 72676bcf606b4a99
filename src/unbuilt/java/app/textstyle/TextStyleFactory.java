package app.textstyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class TextStyleFactory {
    public static final TextStyleFactory instance = new TextStyleFactory();

    /**
     * Builds a new set of styles from the current theme tokens on every call. The cast needs a
     * ComposerImpl.
     */
    public final ColorScheme createStyles(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.X(-1545524813);
        ColorScheme create_styles = new ColorScheme(composerImpl);
        composerImpl.q(false);
        return create_styles;
    }
}
