/*
 * Wraps an int as a ConfigValue rendered in decimal, so 42 gives "42" and -7 gives "-7".
 */
package app.value;

import app.strategy.Strategy;

import welvelix.WelveLix;

public final class IntValue extends ConfigValue {
    
    /**
     * Shared by all instances; it pairs V_2 with STABLE, unlike the V_1 used by the other value
     * types.
     */
    public static final ValueSpec DEFAULT_SPEC = new ValueSpec(WelveLix.V_2, null, Strategy.STABLE);
    
    public final int count;

    public IntValue(int count) {
        this.count = count;
    }

    @Override
    public String asString() {
        return String.valueOf(count);
    }

    @Override
    public ValueSpec getSpec() {
        return DEFAULT_SPEC;
    }
}
