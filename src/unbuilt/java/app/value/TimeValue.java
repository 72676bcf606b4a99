/*
 * Wraps a long as a ConfigValue rendered in decimal, so 250000 gives "250000".
 */
package app.value;

import app.strategy.Strategy;

import welvelix.WelveLix;

public final class TimeValue extends ConfigValue {
    
    /**
     * Shared by all instances; it matches LongValue's spec, V_1 with STABLE.
     */
    public static final ValueSpec DEFAULT_SPEC = new ValueSpec(WelveLix.V_1, null, Strategy.STABLE);
    
    public final long nanos;

    public TimeValue(long nanos) {
        this.nanos = nanos;
    }

    @Override
    public String asString() {
        return String.valueOf(nanos);
    }

    @Override
    public ValueSpec getSpec() {
        return DEFAULT_SPEC;
    }
}
