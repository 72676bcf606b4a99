/*
 * Builds the toolbar styles for the compact layout by reading theme values from composition locals
 * once, inside the constructor, and storing them in final fields. The getters only return those
 * stored values and compute nothing, so the constructor must run during composition with every
 * provider in scope. Several reads call getClass on a value and discard the result, which throws
 * NullPointerException when that value is null.
 */
package app.ui.theme4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.colorspec.ColorLocals;
import app.colorspec.ColorsSpec;
import app.textstyle.ColorScheme;
import app.theme.ThemeAccess;
import app.theme9.ColorsFactory;
import app.theme9.DarkColors;
import app.typography.TextStyle;
import app.ui.button2.ButtonStyleProvider;
import app.ui.button2.CompactButtonStyle;
import app.ui.buttonspec.ButtonSpec;
import app.ui.defaults.DefaultsImpl;
import app.ui.defaults.DefaultsProvider;
import app.ui.fields.CompactFormField;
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

/**
 * Compact counterpart of ToolbarStyle. It reads heading and body styles without recolouring, uses
 * the compact button and form field styles, takes icon colors from the factory and uses the medium
 * preset. It opens no replace groups of its own.
 */
public final class CompactToolbarStyle implements ToolbarStyleSpec {
    /**
     * The heading style from the resolved font set, stored without recolouring.
     */
    public final TextStyle titleStyle;
    public final TextStyle subtitleStyle;
    public final long backgroundColor;
    public final TextStyle contentStyle;
    public final CompactButtonStyle iconStyle;
    public final DarkColors iconColors;
    public final ParamsProvider typography;
    public final CompactFormField sizes;
    public final long contentColor;
    public final TextStyle scrimStyle;
    /**
     * The same shared metrics object for every instance.
     */
    public final ThemeMetrics theme = ThemeMetrics.INSTANCE;

    public CompactToolbarStyle(Composer $composer) {
        // The result is discarded, so this call only fails fast when the theme accessor returns
        // null.
        ThemeAccess.require($composer).getClass();
        this.titleStyle = ThemeTokens.fonts($composer).resolve($composer).heading;
        ThemeAccess.require($composer).getClass();
        // The header caption style, the same source that ToolbarStyle uses for its subtitle.
        this.subtitleStyle = (TextStyle) ThemeTokens.typography($composer).getHeader().caption;
        // Background and content color come from the same call with the same arguments, so they
        // are equal.
        this.backgroundColor = ButtonMeasurement.resolveContentColor($composer, $composer, $composer);
        ThemeAccess.require($composer).getClass();
        this.contentStyle = (TextStyle) ThemeTokens.textStyles($composer).resolve($composer).body;
        ProvidableCompositionLocal defaultsLocal = DefaultsLocals.defaults;
        // Only an alias of $composer, so reads through either name go to the same composer.
        Composer composerImpl = $composer;
        ((DefaultsImpl) (DefaultsProvider) composerImpl.consume(defaultsLocal)).getClass();
        // buttons is read as a static field, so the consumed defaults instance is used only for
        // its null check.
        DefaultsImpl.buttons.getClass();
        // The cast throws ClassCastException if the compact provider resolves to a different
        // button style type.
        this.iconStyle = (CompactButtonStyle) ButtonStyleProvider.compact.resolve($composer, 0);
        // Unlike ToolbarStyle, the icon colors come from the factory's create result rather than a
        // direct constructor.
        this.iconColors = ((ColorsFactory) composerImpl.consume(ColorLocals.factory)).create($composer);
        ((ComponentPresets) (ParamsSource) composerImpl.consume(ProvidedLocals.params)).getClass();
        // The medium preset variant, where ToolbarStyle uses the small one.
        this.typography = ComponentPresets.MEDIUM_VARIANT;
        ((DefaultsImpl) (DefaultsProvider) composerImpl.consume(defaultsLocal)).getClass();
        DefaultsImpl.formFields.getClass();
        // Resolved through the compact field provider, and the cast to CompactFormField fails if
        // another type comes back.
        this.sizes = (CompactFormField) FormFieldStyles.compact.resolve($composer);
        // Repeats the call made for backgroundColor, so changing one source without the other
        // makes the two colors differ.
        this.contentColor = ButtonMeasurement.resolveContentColor($composer, $composer, $composer);
        // The scheme is cast to ColorScheme before its primary style is taken for the scrim.
        this.scrimStyle = ((ColorScheme) ButtonMeasurement.resolveStyles($composer, $composer).scheme).primaryStyle;
    }

    @Override
    public final ThemeMetrics getMetrics() {
        // Every getter returns a field set in the constructor, so the values stay the same for
        // this instance's lifetime.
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

    @Override
    public final ColorsSpec getIconColors() {
        // DarkColors from the factory, exposed only through the ColorsSpec interface.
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

    @Override
    public final ParamsSpec getTypography() {
        return this.typography;
    }

    @Override
    public final ButtonSpec getIconStyle() {
        return this.iconStyle;
    }
}
