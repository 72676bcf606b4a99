/*
 * Holds one shared ValueHolder whose value is created at class load when FeatureCheck.isEnabled is
 * true, and is left null otherwise.
 */
package app.text5;

import holder.ValueHolder;

import app.text4.FeatureCheck;

public final class DefaultMeasureCache {

    public static final ValueHolder defaultState;

    static {
        ValueHolder holder;
        holder = new ValueHolder(22, false);
        holder.value = FeatureCheck.isEnabled() ? holder.createValue() : null;
        defaultState = holder;
    }
}
