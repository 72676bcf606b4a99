/*
 * Builds a secondary-content style from the current composition. The constructor reads the theme
 * tokens and the icon set through the composer once and stores the results in final fields. The
 * getters then return those stored values unchanged.
 */
package ui.spacing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.brand.icons.IconSet;
import app.screen.content.SecondaryContentStyle;
import app.theme11.ThemeKeys;
import app.ui.scroll.ObjectUtils;
import app.ui.tokens.ThemeTokens;

/**
 * Secondary-content counterpart of FillSpacing: both spacings come from ObjectUtils.themedColor,
 * and the radius is the info icon's id.
 */
public final class AdaptiveSpacing implements SecondaryContentStyle {
    /**
     * Always SMALL, regardless of the caller.
     */
    public final ColorSet mode = ColorSet.SMALL;
    public final long endSpacing;
    public final int cornerRadius;
    public final long startSpacing;

    /**
     * Reads composition locals through composer.consume, so the values reflect the theme at
     * construction time; a later theme change needs a new instance.
     */
    public AdaptiveSpacing(Composer composer) {
        StaticProvidableCompositionLocal param = ThemeKeys.themeTokens;
        Composer composerImpl = composer;

        endSpacing = ObjectUtils.themedColor(
                (ThemeTokens) composerImpl.consume(param),
                composer,
                composer);

        cornerRadius = ((IconSet) composerImpl.consume(ThemeKeys.icons))
                .info()
                .id;

        // The theme tokens are consumed a second time rather than reused from the first lookup,
        // and both spacing calls receive identical arguments.
        startSpacing = ObjectUtils.themedColor(
                (ThemeTokens) composerImpl.consume(param),
                composer,
                composer);
    }

    @Override
    public ColorSet getColorSet() { return mode; }
    @Override
    public long getEndSpacing() { return endSpacing; }
    @Override
    public int getCornerRadius() { return cornerRadius; }
    @Override
    public long getStartSpacing() { return startSpacing; }
}
