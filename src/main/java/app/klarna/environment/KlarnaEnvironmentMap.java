/*
 * Builds, at class initialization, a table from each KlarnaEnvironment ordinal to a fixed case
 * number from 1 to 4, which switches over the environment use.
 */
package app.klarna.environment;

import com.selviren.mobile.sdk.api.KlarnaEnvironment;

/**
 * Maps {@link KlarnaEnvironment} constants to switch case indices.
 */
public abstract class KlarnaEnvironmentMap {

    public static final int[] $SwitchMap$com$klarna$mobile$sdk$api$KlarnaEnvironment;

    static {
        int[] mapping = new int[KlarnaEnvironment.values().length];
        try {
            // Each constant is guarded on its own. If one is absent at run time, the
            // NoSuchFieldError is swallowed, its slot keeps the default 0 (which matches no case),
            // and the later entries are still filled.
            mapping[KlarnaEnvironment.DEMO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KlarnaEnvironment.PLAYGROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KlarnaEnvironment.STAGING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[KlarnaEnvironment.PRODUCTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$klarna$mobile$sdk$api$KlarnaEnvironment = mapping;
    }
}
