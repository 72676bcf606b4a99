/*
 * Two shared instances, first and second, created once at class load; the class keeps no state.
 */
package app.effect;

public final class EffectHolder {
    public static final EffectHolder first;
    public static final EffectHolder second;

    static {
        first = new EffectHolder();
        second = new EffectHolder();
    }
}
