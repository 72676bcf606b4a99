package app.ui.style2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class FallbackStyleFactory {

    /**
     * Shared stateless factory; the style it returns is new on every call.
     */
    public static final FallbackStyleFactory instance = new FallbackStyleFactory();

    public final FallbackStyle create(Composer $composer) {
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.X(-1083026294);
        // Keep construction between the composerImpl.X and composerImpl.q calls when editing this
        // method.
        FallbackStyle fallbackStyle = new FallbackStyle(composerImpl);
        composerImpl.q(false);
        return fallbackStyle;
    }
}
