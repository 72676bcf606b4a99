/*
 * Declares two static composition locals, each falling back to its own MissingDefinitionLambda
 * default when no value has been provided above the reader.
 */
package app.theme11;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.onboarding.MissingDefinitionLambda;

public abstract class ThemeLocals {
    public static final StaticProvidableCompositionLocal first = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(9));
    public static final StaticProvidableCompositionLocal second = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(10));
}
