/*
 * Creates one static composition local at class initialization, with a MissingDefinitionLambda
 * built with argument 18 as its default factory.
 */
package app.theme12;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.onboarding.MissingDefinitionLambda;

public abstract class ThemeCache {
    public static final StaticProvidableCompositionLocal LOCAL;

    static {
        MissingDefinitionLambda factory = new MissingDefinitionLambda(18);
        LOCAL = new StaticProvidableCompositionLocal(factory);
    }
}
