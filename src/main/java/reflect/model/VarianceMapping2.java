package reflect.model;

import kotlin.reflect.KVariance;

/**
 * Switch table for KVariance (kotlin.reflect): slots 0, 1 and 2 map to cases 1, 2 and 3. Fixed indices assume
 * the enum's declaration order, and any other slot stays 0.
 */
public abstract class VarianceMapping2 {
    public static final int[] $SwitchMap$reflect$model$TypeVariance;

    static {
        int[] is = new int[KVariance.values().length];
        try {
            KVariance variance = KVariance.INVARIANT;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.INVARIANT;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.INVARIANT;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$reflect$model$TypeVariance = is;
    }
}
