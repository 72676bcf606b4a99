package app.theme.spacing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

/**
 * Creates {@link SpacingTokens} and {@link ElevationTokens} inside their own composition groups.
 */
public final class SpacingFactory {

    public static final SpacingFactory INSTANCE = new SpacingFactory();

    public final SpacingTokens createSpacingTokens(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens a composition group with a fixed key; the q(false) call below must close it before
        // returning.
        composerImpl.X(-2016255526);
        SpacingTokens tokens = new SpacingTokens(composerImpl);
        composerImpl.q(false);
        return tokens;
    }

    public final ElevationTokens createElevationTokens(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Group key differs from the spacing group so the two are kept apart in the composition.
        composerImpl.X(-1925744920);
        ElevationTokens tokens = new ElevationTokens(composerImpl);
        composerImpl.q(false);
        return tokens;
    }
}
