/*
 * Declares eleven static composition locals, key0 through key10, each with a default built from
 * MissingDefinitionLambda for readers that have no provided value. Because they are static locals,
 * changing a provided value recomposes the whole provided subtree rather than tracking each
 * reader.
 */
package app.theme11;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.onboarding.MissingDefinitionLambda;

public abstract class TypographyKeys {
    public static final StaticProvidableCompositionLocal key0 = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(11));
    public static final StaticProvidableCompositionLocal key1 = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(14));
    public static final StaticProvidableCompositionLocal key2 = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(15));
    public static final StaticProvidableCompositionLocal key3 = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(16));
    public static final StaticProvidableCompositionLocal key4 = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(17));
    public static final StaticProvidableCompositionLocal key5 = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(18));
    public static final StaticProvidableCompositionLocal key6 = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(19));
    public static final StaticProvidableCompositionLocal key7 = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(20));
    public static final StaticProvidableCompositionLocal key8 = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(21));
    /**
     * The default arguments do not follow key order: key9 and key10 take the two values that fall
     * between those of key0 and key1. Match a key to its default by its argument, not by its
     * position.
     */
    public static final StaticProvidableCompositionLocal key9 = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(12));
    public static final StaticProvidableCompositionLocal key10 = new StaticProvidableCompositionLocal(new MissingDefinitionLambda(13));
}
