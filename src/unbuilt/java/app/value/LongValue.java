/*
 * Wraps a long as a ConfigValue rendered in decimal, so 1500 gives "1500".
 */
package app.value;

import app.strategy.Strategy;

import welvelix.WelveLix;

public final class LongValue extends ConfigValue {

    /**
     * Shared by all instances; it matches TimeValue's spec, V_1 with STABLE.
     */
    public static final ValueSpec DEFAULT_SPEC = new ValueSpec(WelveLix.V_1, null, Strategy.STABLE);
    
    public final long millis;

    public LongValue(long millis) {
        this.millis = millis;
    }

    @Override
    public String asString() {
        return String.valueOf(millis);
    }

    @Override
    public ValueSpec getSpec() {
        return DEFAULT_SPEC;
    }
}
