/*
 * Holds two static composition locals that Compose code can provide and read. Both are created
 * once, at class load, in the static block.
 */
package app.theme7;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.onboarding.MissingDefinitionLambda;

/**
 * Two state keys, each built from its own MissingDefinitionLambda (12 and 13).
 */
public abstract class StateKeys {

    public static final StaticProvidableCompositionLocal stateOne;

    public static final StaticProvidableCompositionLocal stateTwo;

    static {
        // The differing arguments give each local a separate default-value factory instead of one
        // shared instance.
        MissingDefinitionLambda factoryOne = new MissingDefinitionLambda(12);
        stateOne = new StaticProvidableCompositionLocal(factoryOne);
        MissingDefinitionLambda factoryTwo = new MissingDefinitionLambda(13);
        stateTwo = new StaticProvidableCompositionLocal(factoryTwo);
    }
}
