/*
 * Builds a fixed set of toolbar styles from values provided through the composition: header and
 * body text styles recoloured with the theme's content color, button and form field styles from
 * the consumed defaults, a LightColors instance, a preset typography and a shared metrics object.
 * All values are read once in the constructor, which must run inside a composition. The getters
 * only return the stored fields through the ToolbarStyleSpec interface.
 */
package app.ui.theme4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.colorspec.ColorLocals;
import app.colorspec.ColorsSpec;
import app.fonts.FontAttribute;
import app.textkit.TypeScale;
import app.textstyle.ColorScheme;
import app.theme.ThemeAccess;
import app.theme11.ThemeKeys;
import app.theme9.ColorsFactory;
import app.theme9.LightColors;
import app.typography.TextStyle;
import app.ui.button2.ButtonStyle;
import app.ui.button2.ButtonStyleProvider;
import app.ui.buttonspec.ButtonSpec;
import app.ui.defaults.DefaultsImpl;
import app.ui.defaults.DefaultsProvider;
import app.ui.fields.AddressFormField;
import app.ui.fields.FormFieldStyles;
import app.ui.fieldspec.FieldStyleSpec;
import ui.textstyle.ComponentPresets;
import app.ui.layout.ParamsProvider;
import app.ui.locals.DefaultsLocals;
import app.ui.params.ParamsSource;
import app.ui.params.ParamsSpec;
import app.ui.layout.ProvidedLocals;
import app.ui.toolbar.ToolbarStyleSpec;
import app.ui.tokens.ThemeTokens;

import com.appsflyer.internal.ButtonMeasurement;

public final class ToolbarStyle implements ToolbarStyleSpec {
    public final TextStyle titleStyle;
    public final TextStyle subtitleStyle;
    public final long backgroundColor;
    public final TextStyle contentStyle;
    public final ButtonStyle iconStyle;
    public final LightColors iconColors;
    public final ParamsProvider typography;
    public final AddressFormField sizes;
    public final long contentColor;
    public final TextStyle scrimStyle;
    /**
     * Every instance shares the single ThemeMetrics object rather than holding its own.
     */
    public final ThemeMetrics theme = ThemeMetrics.INSTANCE;

    /**
     * Each getClass() whose result is discarded acts as a null check on the consumed or required
     * value, throwing NullPointerException before any style is read from it. Each replace group
     * opened here is closed before the next field is assigned, keeping the composer's start and
     * end calls paired.
     */
    public ToolbarStyle(Composer $composer) {
        ThemeAccess.require($composer).getClass();
        ThemeTokens.fonts($composer).getClass();
        Composer composerImpl = $composer;
        composerImpl.startReplaceGroup(-1405099692);
        ProvidableCompositionLocal compositionLocal = ThemeKeys.tokens;
        ((ThemeTokens) composerImpl.consume(compositionLocal)).getClass();
        // The content color is read once and applied to all four header copies below, so every
        // header style gets this one color.
        long headerColor = ThemeTokens.colors(composerImpl).getContent().value(composerImpl);
        // Header styles recoloured with the content color; only the last copy is kept
        ((ThemeTokens) composerImpl.consume(compositionLocal)).getClass();
        TextStyle.copy((TextStyle) ThemeTokens.typography(composerImpl).getHeader().display, headerColor, 0L, null, 0L, null, 0L, null, null, 16777214);
        ((ThemeTokens) composerImpl.consume(compositionLocal)).getClass();
        TextStyle.copy((TextStyle) ThemeTokens.typography(composerImpl).getHeader().headline, headerColor, 0L, null, 0L, null, 0L, null, null, 16777214);
        ((ThemeTokens) composerImpl.consume(compositionLocal)).getClass();
        TextStyle.copy((TextStyle) ThemeTokens.typography(composerImpl).getHeader().title, headerColor, 0L, null, 0L, null, 0L, null, null, 16777214);
        ((ThemeTokens) composerImpl.consume(compositionLocal)).getClass();
        // titleStyle comes from the header subtitle style, not the header title style, recoloured
        // with headerColor.
        TextStyle textStyle = TextStyle.copy((TextStyle) ThemeTokens.typography(composerImpl).getHeader().subtitle, headerColor, 0L, null, 0L, null, 0L, null, null, 16777214);
        composerImpl.endReplaceGroup();
        this.titleStyle = textStyle;
        ThemeAccess.require($composer).getClass();
        // Unlike the other text styles, the caption style is stored as provided, without a color
        // override.
        this.subtitleStyle = (TextStyle) ThemeTokens.typography($composer).getHeader().caption;
        ThemeAccess.require($composer).getClass();
        // backgroundColor, contentColor and the header and body colors all come from the same
        // getContent() accessor.
        this.backgroundColor = ThemeTokens.colors($composer).getContent().value($composer);
        ThemeAccess.require($composer).getClass();
        ThemeTokens.textStyles($composer).getClass();
        composerImpl.startReplaceGroup(386507297);
        ThemeAccess.require(composerImpl).getClass();
        long bodyColor = ThemeTokens.colors(composerImpl).getContent().value(composerImpl);
        // Body and label styles are copied with bodyColor in turn, but only the bodySmall copy is
        // kept; the rest are discarded.
        TextStyle.copy((TextStyle) TypeScale.resolve(composerImpl, composerImpl).bodyLarge, bodyColor, 0L, null, 0L, null, 0L, null, null, 16777214);
        TextStyle.copy((TextStyle) TypeScale.resolve(composerImpl, composerImpl).bodyMedium, bodyColor, 0L, null, 0L, null, 0L, null, null, 16777214);
        TextStyle textStyle2 = TextStyle.copy((TextStyle) TypeScale.resolve(composerImpl, composerImpl).bodySmall, bodyColor, 0L, null, 0L, null, 0L, null, null, 16777214);
        TextStyle.copy((TextStyle) TypeScale.resolve(composerImpl, composerImpl).labelLarge, bodyColor, 0L, null, 0L, null, 0L, null, null, 16777214);
        TextStyle bodySmall = (TextStyle) TypeScale.resolve(composerImpl, composerImpl).bodySmall;
        FontAttribute strong = FontAttribute.strong;
        // These copies also pass FontAttribute.strong, with a different final argument than the
        // plain copies.
        TextStyle.copy(bodySmall, bodyColor, 0L, null, 0L, strong, 0L, null, null, 16773118);
        TextStyle.copy((TextStyle) TypeScale.resolve(composerImpl, composerImpl).labelMedium, bodyColor, 0L, null, 0L, null, 0L, null, null, 16777214);
        TextStyle.copy((TextStyle) TypeScale.resolve(composerImpl, composerImpl).labelSmall, bodyColor, 0L, null, 0L, null, 0L, null, null, 16777214);
        TextStyle.copy((TextStyle) TypeScale.resolve(composerImpl, composerImpl).labelMedium, bodyColor, 0L, null, 0L, strong, 0L, null, null, 16773118);
        composerImpl.endReplaceGroup();
        this.contentStyle = textStyle2;
        ProvidableCompositionLocal defaultsLocal = DefaultsLocals.defaults;
        ((DefaultsImpl) (DefaultsProvider) composerImpl.consume(defaultsLocal)).getClass();
        DefaultsImpl.buttons.getClass();
        // The icon style is the standard button style, resolved after the defaults are checked for
        // null.
        this.iconStyle = (ButtonStyle) ButtonStyleProvider.standard.resolve($composer, 0);
        ((ColorsFactory) composerImpl.consume(ColorLocals.factory)).getClass();
        composerImpl.startReplaceGroup(1443382954);
        // LightColors is built inside its own replace group, keyed by a fixed number.
        LightColors lightColors = new LightColors(composerImpl);
        composerImpl.endReplaceGroup();
        this.iconColors = lightColors;
        ((ComponentPresets) (ParamsSource) composerImpl.consume(ProvidedLocals.params)).getClass();
        // The stored typography is always the SMALL_VARIANT constant; the consumed params value is
        // only null-checked.
        this.typography = ComponentPresets.SMALL_VARIANT;
        ((DefaultsImpl) (DefaultsProvider) composerImpl.consume(defaultsLocal)).getClass();
        DefaultsImpl.formFields.getClass();
        // Form field sizes come from the regular form field style, resolved through the composer.
        this.sizes = (AddressFormField) FormFieldStyles.regular.resolve($composer);
        ThemeAccess.require($composer).getClass();
        this.contentColor = ThemeTokens.colors($composer).getContent().value($composer);
        // The scrim style is the primary style of the color scheme resolved from the composer.
        this.scrimStyle = ((ColorScheme) ButtonMeasurement.resolveStyles($composer, $composer).scheme).primaryStyle;
    }

    /**
     * Returns the shared ThemeMetrics instance, the same object for every ToolbarStyle.
     */
    @Override
    public final ThemeMetrics getMetrics() {
        return this.theme;
    }

    @Override
    public final TextStyle getTitleStyle() {
        return this.titleStyle;
    }

    @Override
    public final TextStyle getScrimStyle() {
        return this.scrimStyle;
    }

    @Override
    public final TextStyle getSubtitleStyle() {
        return this.subtitleStyle;
    }

    /**
     * Returns the LightColors built in the constructor, exposed as a ColorsSpec.
     */
    @Override
    public final ColorsSpec getIconColors() {
        return this.iconColors;
    }

    @Override
    public final long getContentColor() {
        return this.contentColor;
    }

    @Override
    public final TextStyle getContentStyle() {
        return this.contentStyle;
    }

    @Override
    public final long getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override
    public final FieldStyleSpec getSizes() {
        return this.sizes;
    }

    /**
     * Returns the SMALL_VARIANT preset, exposed as a ParamsSpec.
     */
    @Override
    public final ParamsSpec getTypography() {
        return this.typography;
    }

    @Override
    public final ButtonSpec getIconStyle() {
        return this.iconStyle;
    }
}
