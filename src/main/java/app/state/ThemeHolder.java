/*
 * Holds one static composition local, DefaultTextStyle, whose default comes from
 * MissingDefinitionLambda(29).
 */
package app.state;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.onboarding.MissingDefinitionLambda;

public abstract class ThemeHolder {
    public static final StaticProvidableCompositionLocal DefaultTextStyle = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(29));
}
