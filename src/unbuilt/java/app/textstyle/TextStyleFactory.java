package app.textstyle;

import androidx.compose.runtime.Composer;

public final class TextStyleFactory {
    public static final TextStyleFactory instance = new TextStyleFactory();

    /**
     * Builds a new set of styles from the current theme tokens on every call.
     */
    public final ColorScheme createStyles(Composer $composer) {
        Composer composerImpl = $composer;
        composerImpl.startReplaceGroup(-1545524813);
        ColorScheme create_styles = new ColorScheme(composerImpl);
        composerImpl.endReplaceGroup();
        return create_styles;
    }
}
