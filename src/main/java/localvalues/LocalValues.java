package localvalues;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.onboarding.MissingDefinitionLambda;

/**
 * A static composition local with no value until one is provided: its default (kind 26 of
 * MissingDefinitionLambda) is null.
 */
public abstract class LocalValues {
    public static final StaticProvidableCompositionLocal current = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(26));
}
