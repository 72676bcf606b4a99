/*
 * Declares one static composition local; reading it where nothing was provided falls back to its
 * MissingDefinitionLambda default factory.
 */
package app.animation.content;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.onboarding.MissingDefinitionLambda;

public abstract class AnimationKeys {
    public static final StaticProvidableCompositionLocal key = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(22));
}
