package ui.spacing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l3_2;

import app.brand.icons.IconSet;
import app.screen.content.PrimaryContentStyle;
import app.theme11.ThemeKeys;
import app.ui.tokens.ThemeTokens;

/**
 * Values are read once from the current theme at construction. getColorSet always reports SMALL,
 * whichever size created it.
 */
public final class FixedSpacing implements PrimaryContentStyle {
    public final ColorSet mode = ColorSet.SMALL;
    public final long endSpacing;
    public final int cornerRadius;
    public final long startSpacing;

    public FixedSpacing(Composer composer) {
        l3_2 themeTokens = ThemeKeys.themeTokens;
        ComposerImpl composerImpl = (ComposerImpl) composer;

        ((ThemeTokens) composerImpl.k(themeTokens)).getClass();
        // Start and end spacing use the same lookup chain, so both hold the elevation's default
        // content value.
        endSpacing = ThemeTokens.currentElevations(composer)
                .getContent()
                .getDefault()
                .value(composer);

        // The radius is the id of the icon set's error icon.
        cornerRadius = ((IconSet) composerImpl.k(ThemeKeys.icons))
                .getError()
                .id;

        ((ThemeTokens) composerImpl.k(themeTokens)).getClass();
        startSpacing = ThemeTokens.currentElevations(composer)
                .getContent()
                .getDefault()
                .value(composer);
    }

    @Override
    public ColorSet getColorSet() {
        return mode;
    }

    @Override
    public long getEndSpacing() {
        return endSpacing;
    }

    @Override
    public int getCornerRadius() {
        return cornerRadius;
    }

    @Override
    public long getStartSpacing() {
        return startSpacing;
    }
}
