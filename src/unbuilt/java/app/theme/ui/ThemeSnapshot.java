/*
 * Gathers a fixed bundle of theme values from the active composer: three colours, a typography
 * set, a shape value and content padding, plus the shared ElevationProvider. The constructor reads
 * composition locals and resolve calls in a set sequence, and only some of the results are kept in
 * fields. It must be built during composition, as ThemeSnapshotProvider does, since every value
 * comes from composer reads.
 */
package app.theme.ui;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import app.analytics4.ComposeHelper;
import app.colors.ColorDefaults;
import app.theme.locals.ThemeValuesLocal;
import app.theme.typography.TypographyProvider;
import app.theme.typography.TypographySet;
import app.theme.values.ThemeValues;
import app.ui.buttondefaults.ButtonDefaultsProvider;
import app.ui.buttondefaults.ButtonDefaultsSource;
import app.ui.locals.ButtonThemeLocal;
import app.ui.padding.ContentPadding;
import app.ui.spacing.ContentPaddingSpec;
import app.ui.tokens.ThemeTokens;
import app.util.ObjectUtils;

import com.appsflyer.internal.e_2;

import java.util.Objects;

public final class ThemeSnapshot {
    /**
     * The same ElevationProvider instance is shared by every snapshot.
     */
    public final ElevationProvider elevationProvider = ElevationProvider.INSTANCE;
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final TypographySet typography;
    public final long shape;
    public final ContentPaddingSpec contentPadding;

    public ThemeSnapshot(Composer composer) {
        this.primaryColor = e_2.B(composer, composer, composer);
        this.secondaryColor = e_2.e(composer, composer, composer);
        this.tertiaryColor = ObjectUtils.resolveColor(composer, composer, composer);
        e_2.e(composer, composer, composer);
        ComposeHelper.current(composer);
        ThemeTokens.current(composer).getContent().resolve(composer);
        ProvidableCompositionLocal compositionLocal = ThemeValuesLocal.local;
        ((ThemeValues) composer.consume(compositionLocal)).resolve(composer);
        // Typography is resolved through the provider held by ColorDefaults.LocalColors.
        this.typography = ((TypographyProvider) composer.consume(ColorDefaults.LocalColors)).resolve(composer);
        ComposeHelper.current(composer);
        this.shape = ThemeTokens.current(composer).getShape().resolve(composer);
        // The cast throws ClassCastException if the local holds another ButtonDefaultsSource. Both
        // requireNonNull calls throw NullPointerException on a null local value or a null
        // ButtonDefaultsProvider.DEFAULT.
        Objects.requireNonNull((ButtonDefaultsProvider) (ButtonDefaultsSource) composer.consume(ButtonThemeLocal.local));
        Objects.requireNonNull(ButtonDefaultsProvider.DEFAULT);
        this.contentPadding = (ContentPaddingSpec) ContentPadding.DEFAULT.resolve(composer);
    }
}
