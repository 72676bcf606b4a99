package reflect.model;

import kotlin.reflect.KVariance;

/**
 * Switch table for KVariance (kotlin.reflect): slot 1 maps to case 1, slot 0 to case 2, slot 2 to case 3. Fixed
 * indices assume the enum's declaration order.
 */
public abstract class VarianceMapping {
    public static final int[] $SwitchMap$reflect$model$TypeVariance;

    static {
        int[] is = new int[KVariance.values().length];
        try {
            KVariance variance = KVariance.INVARIANT;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.INVARIANT;
            is[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.INVARIANT;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$reflect$model$TypeVariance = is;
    }
}
