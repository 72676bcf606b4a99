/*
 * Snapshots a smaller set of theme values than ResolvedTextStyle into final fields at construction
 * and exposes them as CityComponentType getters. defaults is always Defaults.PRIMARY, and nothing
 * refreshes after construction.
 */
package app.theme;

import androidx.compose.runtime.Composer;

import app.analytics4.ComposeHelper;
import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.e_2;

import styles.CityComponentType;

public final class ResolvedTextStyleBasic implements CityComponentType {

    public final Defaults defaults;
    public final long textColor;
    public final long backgroundColor;
    public final long shadowColor;
    public final long disabledColor;
    public final float paddingStart;
    public final float paddingEnd;

    public ResolvedTextStyleBasic(Composer composer) {
        this.defaults = Defaults.PRIMARY;
        // Text and background colors come from the same e_2 calls used in ResolvedTextStyle.
        this.textColor = e_2.B(composer, composer, composer);
        this.backgroundColor = e_2.e(composer, composer, composer);
        // currentTheme's result is discarded before each ThemeTokens read.
        ComposeHelper.currentTheme(composer);
        // paddingStart and paddingEnd are read by identical padding() calls on the current radius
        // token.
        this.paddingStart = ThemeTokens.currentRadius(composer).padding();
        ComposeHelper.currentTheme(composer);
        this.paddingEnd = ThemeTokens.currentRadius(composer).padding();
        ComposeHelper.currentTheme(composer);
        this.shadowColor = ThemeTokens.currentElevations(composer).shadow().color(composer);
        ComposeHelper.currentTheme(composer);
        // Takes the disabled token's secondary color, where ResolvedTextStyle takes the primary
        // one.
        this.disabledColor = ThemeTokens.currentElevations(composer).disabled().secondaryColor(composer);
    }

    @Override
    public final Defaults getDefaults() {
        return this.defaults;
    }

    @Override
    public final long getTextColor() {
        return this.textColor;
    }

    @Override
    public final long getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override
    public final long getDisabledColor() {
        return this.disabledColor;
    }

    @Override
    public final float getPaddingStart() {
        return this.paddingStart;
    }

    @Override
    public final long getShadowColor() {
        return this.shadowColor;
    }

    @Override
    public final float getPaddingEnd() {
        return this.paddingEnd;
    }
}
