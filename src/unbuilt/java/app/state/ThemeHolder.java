package app.state;

import androidx.compose.runtime.l3_2;

import app.onboarding.MissingDefinitionLambda;

/**
 * Holds the default text style shared through the composition.
 */
public abstract class ThemeHolder {
    public static final l3_2 DefaultTextStyle = new l3_2(new MissingDefinitionLambda(29));
}
