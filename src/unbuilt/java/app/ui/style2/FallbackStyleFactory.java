package app.ui.style2;

import androidx.compose.runtime.Composer;

public final class FallbackStyleFactory {

    /**
     * Shared stateless factory; the style it returns is new on every call.
     */
    public static final FallbackStyleFactory instance = new FallbackStyleFactory();

    public final FallbackStyle create(Composer $composer) {
        Composer composerImpl = $composer;
        composerImpl.startReplaceGroup(-1083026294);
        // Keep construction between the composerImpl.startReplaceGroup and composerImpl.endReplaceGroup calls when editing this
        // method.
        FallbackStyle fallbackStyle = new FallbackStyle(composerImpl);
        composerImpl.endReplaceGroup();
        return fallbackStyle;
    }
}
