/*
 * Snapshots theme colors and dimensions into final fields at construction, reading each one
 * through the given composer, and serves them through plain getters. The values never refresh, so
 * a theme change after construction needs a new instance. defaults is always Defaults.PRIMARY.
 */
package app.theme;

import androidx.compose.runtime.Composer;

import app.analytics4.ComposeHelper;
import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.e_2;

import styles.AdditionalPriceDataViewEntity;

public final class ResolvedTextStyle implements AdditionalPriceDataViewEntity {

    public final Defaults defaults;
    public final long textColor;
    public final long backgroundColor;
    public final long iconColor;
    public final long shadowColor;
    public final long disabledColor;
    public final float cornerRadius;
    public final float shadowRadius;
    public final int opacity;
    public final float padding;

    public ResolvedTextStyle(Composer composer) {
        this.defaults = Defaults.PRIMARY;
        // e_2.B and e_2.e each take the composer three times; which color each yields is settled
        // inside those calls.
        this.textColor = e_2.B(composer, composer, composer);
        // backgroundColor and iconColor are read by identical e_2.e calls.
        this.backgroundColor = e_2.e(composer, composer, composer);
        // The result of currentTheme is dropped each time; the stored value comes from the
        // ThemeTokens call that follows it.
        ComposeHelper.currentTheme(composer);
        this.cornerRadius = ThemeTokens.currentRadius(composer).cornerRadius();
        ComposeHelper.currentTheme(composer);
        this.padding = ThemeTokens.currentRadius(composer).padding();
        ComposeHelper.currentTheme(composer);
        // The shadow token resolves its color through the composer as well.
        this.shadowColor = ThemeTokens.currentElevations(composer).shadow().color(composer);
        ComposeHelper.currentTheme(composer);
        this.shadowRadius = ThemeTokens.currentRadius(composer).shadowRadius();
        // opacity is the only value read from currentThemeValues, with no currentTheme call before
        // it.
        this.opacity = ComposeHelper.currentThemeValues(composer).opacity().value;
        this.iconColor = e_2.e(composer, composer, composer);
        ComposeHelper.currentTheme(composer);
        // Uses the disabled token's primary color; ResolvedTextStyleBasic uses its secondary color
        // instead.
        this.disabledColor = ThemeTokens.currentElevations(composer).disabled().primaryColor(composer);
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
    public final float getCornerRadius() {
        return this.cornerRadius;
    }

    @Override
    public final long getShadowColor() {
        return this.shadowColor;
    }

    @Override
    public final float getPadding() {
        return this.padding;
    }

    public final long getIconColor() {
        return this.iconColor;
    }

    public final int getOpacity() {
        return this.opacity;
    }

    public final float getShadowRadius() {
        return this.shadowRadius;
    }
}
