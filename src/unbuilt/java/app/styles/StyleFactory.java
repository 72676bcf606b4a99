package app.styles;

import androidx.compose.runtime.Composer;

/**
 * Builds StyleParams inside its own composer group; startReplaceGroup and endReplaceGroup must stay paired.
 */
public final class StyleFactory {
    public static final StyleFactory instance = new StyleFactory();

    public StyleParams create(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(1475894317);
        StyleParams params = new StyleParams(composerImpl);
        composerImpl.endReplaceGroup();
        return params;
    }
}
