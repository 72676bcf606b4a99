package app.styles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

/**
 * Builds StyleParams inside its own composer group; X and q(false) must stay paired.
 */
public final class StyleFactory {
    public static final StyleFactory instance = new StyleFactory();

    public StyleParams create(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(1475894317);
        StyleParams params = new StyleParams(composerImpl);
        composerImpl.q(false);
        return params;
    }
}
