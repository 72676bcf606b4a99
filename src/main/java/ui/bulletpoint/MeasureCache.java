/*
 * Creates one static composition local at class initialization, with a MissingDefinitionLambda
 * built with argument 19 as its default factory.
 */
package ui.bulletpoint;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.onboarding.MissingDefinitionLambda;

public abstract class MeasureCache {
    public static final StaticProvidableCompositionLocal LOCAL;

    static {
        MissingDefinitionLambda factory = new MissingDefinitionLambda(19);
        LOCAL = new StaticProvidableCompositionLocal(factory);
    }
}
