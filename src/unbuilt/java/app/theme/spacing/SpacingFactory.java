package app.theme.spacing;

import androidx.compose.runtime.Composer;

/**
 * Creates {@link SpacingTokens} and {@link ElevationTokens} inside their own composition groups.
 */
public final class SpacingFactory {

    public static final SpacingFactory INSTANCE = new SpacingFactory();

    public final SpacingTokens createSpacingTokens(Composer composer) {
        Composer composerImpl = composer;
        // Opens a composition group with a fixed key; the endReplaceGroup() call below must close it before
        // returning.
        composerImpl.startReplaceGroup(-2016255526);
        SpacingTokens tokens = new SpacingTokens(composerImpl);
        composerImpl.endReplaceGroup();
        return tokens;
    }

    public final ElevationTokens createElevationTokens(Composer composer) {
        Composer composerImpl = composer;
        // Group key differs from the spacing group so the two are kept apart in the composition.
        composerImpl.startReplaceGroup(-1925744920);
        ElevationTokens tokens = new ElevationTokens(composerImpl);
        composerImpl.endReplaceGroup();
        return tokens;
    }
}
