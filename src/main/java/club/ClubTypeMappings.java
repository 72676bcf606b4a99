/*
 * Builds, once when the class loads, a table from each APIJalreNoType ordinal to a case number
 * from 1 to 5, for switch statements over that enum; any ordinal not listed stays 0.
 */
package club;

import com.valvotra.api.model.APIJalreNoType;

public abstract class ClubTypeMappings {
    public static final int[] $SwitchMap$com$valvotra$api$model$APIJalreNoType;

    static {
        int[] is = new int[APIJalreNoType.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time skips
        // only its own entry and the rest are still filled.
        try {
            is[APIJalreNoType.NOT_REGISTERED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[APIJalreNoType.STANDARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[APIJalreNoType.GOLD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[APIJalreNoType.UNAVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[APIJalreNoType.UNKNOWN_TYPE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$valvotra$api$model$APIJalreNoType = is;
    }
}
