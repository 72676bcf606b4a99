package app.styles;

import androidx.compose.runtime.Composer;

import com.appsflyer.internal.e_2;

import app.ui.spacing.SpacingTokens;
import app.ui.theme.ThemeKeys;
import app.ui.tokens.ThemeTokens;
import app.ui.values.ThemeValues;

public final class DimensProvider {
    public static final DimensProvider instance = new DimensProvider();

    /**
     * Opens a group with startReplaceGroup but never closes it here; the closing endReplaceGroup() is left to e_2.a or the
     * caller.
     */
    public float getIconSize(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1900338217);
        ThemeTokens theme = (ThemeTokens) composerImpl.consume(ThemeKeys.THEME);
        return e_2.a(theme, composerImpl, false);
    }

    /**
     * The group opened by startReplaceGroup must be closed by endReplaceGroup() before returning, or the composer's group
     * nesting is left unbalanced.
     */
    public float getLineHeight(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(34259545);
        ThemeTokens theme = (ThemeTokens) composerImpl.consume(ThemeKeys.THEME);
        theme.getClass();
        float val = ThemeTokens.currentGradients(composerImpl).getValue();
        composerImpl.endReplaceGroup();
        return val;
    }

    /**
     * prepareSpacing runs for its effect on the composer; the returned value is always the
     * constant SpacingTokens.DEFAULT.
     */
    public float getSpacing(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-1785218078);
        ThemeTokens theme = (ThemeTokens) composerImpl.consume(ThemeKeys.THEME);
        ThemeValues.prepareSpacing(theme, composerImpl, composerImpl);
        float val = SpacingTokens.DEFAULT;
        composerImpl.endReplaceGroup();
        return val;
    }

    /**
     * Same body as getIconSize under a different group key.
     */
    public float getStrokeWidth(Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(244867958);
        ThemeTokens theme = (ThemeTokens) composerImpl.consume(ThemeKeys.THEME);
        return e_2.a(theme, composerImpl, false);
    }
}
