/*
 * Singleton EffectsSpec whose holder points at EffectHolder.second, set when the class loads.
 */
package app.effect;

public final class EffectsGroup implements EffectsSpec {
    public static final EffectsGroup INSTANCE;
    public static final EffectHolder holder;

    static {
        INSTANCE = new EffectsGroup();
        holder = EffectHolder.second;
    }
}
