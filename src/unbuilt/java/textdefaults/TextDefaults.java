/*
 * Reads text and surface styling values from the current theme once, at construction, through the
 * given Composer. Both radii and both surface colours come from ThemeTokens. The three text styles
 * are copies of source styles with one value swapped in. hash is computed by HashCombiner from the
 * composer.
 */
package textdefaults;

import androidx.compose.runtime.Composer;

import com.appsflyer.internal.e_2;

import app.analytics4.ComposeHelper;

import hashing.HashCombiner;

import androidx.compose.ui.text.TextStyle;

import app.ui.tokens.ThemeTokens;

import util.ObjectUtils;

public final class TextDefaults {
    public final float defaultSize;
    public final TextStyle bodyStyle;
    public final float endRadius;
    public final float hash;
    public final TextStyle labelStyle;
    public final float scale;
    public final float startRadius;
    public final TextStyle titleStyle;
    public final long surfaceColor;
    public final long accentColor;
    public final long onSurfaceColor;

    public TextDefaults(final Composer composer) {
        // defaultSize and scale are constants; every other field is read through the composer.
        this.defaultSize = 110;
        ComposeHelper.currentTheme(composer);
        // startRadius and endRadius are read the same way, so both hold the current radius value.
        this.startRadius = ThemeTokens.currentRadius(composer).getValue();
        ComposeHelper.currentTheme(composer);
        this.endRadius = ThemeTokens.currentRadius(composer).getValue();
        // Each style is a copy of a source style with the value in the second argument swapped in.
        // labelStyle starts from the same title source as titleStyle but takes the e_2.e value
        // that bodyStyle also uses.
        this.titleStyle = TextStyle.copy((TextStyle) e_2.l(composer, composer).title, ObjectUtils.primaryColor(composer, composer, composer), 0L, null, 0L, null, 0L, null, null, 16777214);
        this.bodyStyle = TextStyle.copy((TextStyle) e_2.l(composer, composer).body, e_2.e(composer, composer, composer), 0L, null, 0L, null, 0L, null, null, 16777214);
        this.labelStyle = TextStyle.copy((TextStyle) e_2.l(composer, composer).title, e_2.e(composer, composer, composer), 0L, null, 0L, null, 0L, null, null, 16777214);
        ComposeHelper.currentTheme(composer);
        // surfaceColor and onSurfaceColor both come from the current elevations: the surface entry
        // is converted with toColor, and the content entry is resolved with resolveColor.
        this.surfaceColor = ThemeTokens.currentElevations(composer).getSurface().toColor(composer);
        this.accentColor = e_2.B(composer, composer, composer);
        ComposeHelper.currentTheme(composer);
        this.onSurfaceColor = ThemeTokens.currentElevations(composer).getContent().resolveColor(composer);
        this.scale = 1;
        this.hash = HashCombiner.combine(composer, composer, composer);
    }
}
