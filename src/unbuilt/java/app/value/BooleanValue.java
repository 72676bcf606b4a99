/*
 * Wraps a boolean as a ConfigValue that renders as "true" or "false" and returns the same static
 * spec from every instance.
 */
package app.value;

import app.strategy.Strategy;

import welvelix.WelveLix;

public final class BooleanValue extends ConfigValue {
    
    /**
     * Built once at class load from WelveLix.V_1 and Strategy.OPTIMAL, with a null middle
     * argument.
     */
    public static final ValueSpec DEFAULT_SPEC = new ValueSpec(WelveLix.V_1, null, Strategy.OPTIMAL);
    
    public final boolean enabled;

    public BooleanValue(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String asString() {
        return String.valueOf(enabled);
    }

    @Override
    public ValueSpec getSpec() {
        return DEFAULT_SPEC;
    }
}
