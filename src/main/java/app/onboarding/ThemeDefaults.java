/*
 * Holds a static composition local whose default factory is MissingDefinitionLambda kind 0.
 * Reading it with no value provided therefore throws the Banner Info error.
 */
package app.onboarding;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ThemeDefaults {
    public static final StaticProvidableCompositionLocal LocalDefaults;

    static {
        MissingDefinitionLambda defaultFactory = new MissingDefinitionLambda(0);

        LocalDefaults = new StaticProvidableCompositionLocal(defaultFactory);
    }
}
