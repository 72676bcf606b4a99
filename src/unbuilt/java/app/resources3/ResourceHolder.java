/*
 * Holds a placement and a name, plus a lazily computed value whose initializer step receives this
 * holder.
 */
package app.resources3;

import app.activity.ResetScaleStep;
import app.lazy2.LazyKt;
import app.lazy2.LazyValue;
import app.placement.Placement;

public final class ResourceHolder {
    public final Placement context;
    public final String name;
    public final LazyValue lazyValue;

    public ResourceHolder(Placement context, String name) {
        this.context = context;
        this.name = name;
        // Runs after context and name are assigned, so the step can read both. The lazy helper
        // decides when the value is computed.
        this.lazyValue = LazyKt.lazy(new ResetScaleStep(this, 11));
    }
}
