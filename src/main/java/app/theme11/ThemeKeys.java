/*
 * Groups static composition locals for theme values. Four of them fall back to their own
 * MissingDefinitionLambda default when nothing above the reader provides a value. The fifth
 * re-exposes the shared design-token local, so code reading theme keys reaches the tokens through
 * this class.
 */
package app.theme11;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.onboarding.MissingDefinitionLambda;
import app.ui.theme.ThemeTokens;
import app.ui.theme.ThemeTokensKt;

public abstract class ThemeKeys {
    /**
     * Each key is a separate local instance with a separate default lambda, so providing a value
     * for one key leaves the other three at their defaults.
     */
    public static final StaticProvidableCompositionLocal first = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(5));
    public static final StaticProvidableCompositionLocal second = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(6));
    public static final StaticProvidableCompositionLocal third = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(7));
    public static final StaticProvidableCompositionLocal fourth = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(8));
    /** The design tokens ({@code app.ui.theme.LocalThemeTokens}), read as {@code ThemeKeys.local}. */
    public static final ProvidableCompositionLocal<ThemeTokens> local = ThemeTokensKt.getLocalThemeTokens();
}
