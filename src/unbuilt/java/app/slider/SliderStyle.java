/*
 * Resolves slider colors and track sizes from the current theme tokens during composition. The
 * constructor consumes ThemeKeys.LocalThemeTokens and stores three colors: thumb from the current
 * elevations' container, track from their content, and tick from ObjectUtils.resolveColor. Its two
 * branches are identical, so the colors do not depend on kind. The size getters do depend on it:
 * kind 0 gives the primary control size as width and SizeTokens.Unset as height, and any other
 * kind gives the reverse. Every member needs the active Composer.
 */
package app.slider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import themekeys.ThemeKeys;

import app.colors.ColorDefaults;

import util.ObjectUtils;

import colors.ComposeColors;

import tokens.SizeTokens;

import app.ui.tokens.ThemeTokens;

public final class SliderStyle {
    /**
     * Fixed at construction. The constructor treats all values alike, while the size getters
     * branch only on 0 versus anything else.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ long tickColor;
    public final /* synthetic */ long thumbColor;
    public final /* synthetic */ long trackColor;

    /**
     * Must run inside composition because it consumes composition locals. The colors are read once
     * into final fields, so a later theme change does not update an existing instance.
     */
    public SliderStyle(Composer composer, int i) {
        this.kind = i;
        switch (i) {
            case 1:
                long thumbColor;
                long trackColor;
                long tickColor;
                StaticProvidableCompositionLocal local = ThemeKeys.LocalThemeTokens;
                Composer composerImpl = composer;
                ((ThemeTokens) composerImpl.consume(local)).getClass();
                thumbColor = ThemeTokens.currentElevations(composer).getContainer()
                        .toColor(composer);
                ((ThemeTokens) composerImpl.consume(local)).getClass();
                trackColor = ThemeTokens.currentElevations(composer).getContent()
                        .toColor(composer);
                tickColor = ObjectUtils.resolveColor(
                        (ThemeTokens) composerImpl.consume(local),
                        composer,
                        composer);
                ((ComposeColors) composerImpl.consume(ColorDefaults.LocalColors)).current(composer);
                this.thumbColor = thumbColor;
                this.trackColor = trackColor;
                this.tickColor = tickColor;
                break;
            // Same steps as case 1. Kind 0 and every other value other than 1 end here.
            default:
                long thumbColor2;
                long trackColor2;
                long tickColor2;
                StaticProvidableCompositionLocal local2 = ThemeKeys.LocalThemeTokens;
                Composer composerImpl2 = composer;
                ((ThemeTokens) composerImpl2.consume(local2)).getClass();
                thumbColor2 = ThemeTokens.currentElevations(composer).getContainer()
                        .toColor(composer);
                ((ThemeTokens) composerImpl2.consume(local2)).getClass();
                trackColor2 = ThemeTokens.currentElevations(composer).getContent()
                        .toColor(composer);
                tickColor2 = ObjectUtils.resolveColor(
                        (ThemeTokens) composerImpl2.consume(local2),
                        composer,
                        composer);
                ((ComposeColors) composerImpl2.consume(ColorDefaults.LocalColors)).current(composer);
                this.thumbColor = thumbColor2;
                this.trackColor = trackColor2;
                this.tickColor = tickColor2;
                break;
        }
    }

    /**
     * Kind 0 returns the control's primary size; other kinds return SizeTokens.Unset.
     */
    public final float getTrackWidth(Composer composer) {
        switch (this.kind) {
            case 0: {
                Composer composerImpl = composer;
                // Each startReplaceGroup call opens a group that endReplaceGroup() must close before returning, so no
                // branch may return between them.
                composerImpl.startReplaceGroup(1369687962);
                ((ThemeTokens) composerImpl.consume(ThemeKeys.LocalThemeTokens)).getClass();
                float f = ThemeTokens.currentColorScheme(composerImpl)
                        .getControl().getPrimarySize(composerImpl);
                composerImpl.endReplaceGroup();
                return f;
            }
            default: {
                Composer composerImpl2 = composer;
                composerImpl2.startReplaceGroup(1891287890);
                ((ThemeTokens) composerImpl2.consume(ThemeKeys.LocalThemeTokens)).getClass();
                // The secondary size is still read, but its value is dropped and Unset is returned
                // instead.
                ThemeTokens.currentColorScheme(composerImpl2)
                        .getControl().getSecondarySize(composerImpl2);
                float f2 = SizeTokens.Unset;
                composerImpl2.endReplaceGroup();
                return f2;
            }
        }
    }

    /**
     * Mirror of getTrackWidth. Kind 0 returns Unset after reading the secondary size; other kinds
     * return the control's primary size.
     */
    public final float getTrackHeight(Composer composer) {
        switch (this.kind) {
            case 0: {
                Composer composerImpl = composer;
                // Each branch opens its group with its own key, so the composer keeps the two
                // branches' groups apart.
                composerImpl.startReplaceGroup(-365211085);
                ((ThemeTokens) composerImpl.consume(ThemeKeys.LocalThemeTokens)).getClass();
                ThemeTokens.currentColorScheme(composerImpl)
                        .getControl().getSecondarySize(composerImpl);
                float f = SizeTokens.Unset;
                composerImpl.endReplaceGroup();
                return f;
            }
            default: {
                Composer composerImpl2 = composer;
                composerImpl2.startReplaceGroup(1100614571);
                ((ThemeTokens) composerImpl2.consume(ThemeKeys.LocalThemeTokens)).getClass();
                float f2 = ThemeTokens.currentColorScheme(composerImpl2)
                        .getControl().getPrimarySize(composerImpl2);
                composerImpl2.endReplaceGroup();
                return f2;
            }
        }
    }
}
