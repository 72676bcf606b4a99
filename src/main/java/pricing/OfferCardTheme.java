package pricing;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.onboarding.MissingDefinitionLambda;

/**
 * Declares a single static composition local that falls back to a MissingDefinitionLambda default
 * when nothing provides a value.
 */
public abstract class OfferCardTheme {
    public static final StaticProvidableCompositionLocal key = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(23));
}
