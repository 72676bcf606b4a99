/*
 * Holds a ScrollPool together with mutable fields for a line layout, a scroll delta and
 * constraints. The constraints start from ConstraintsFactory defaults.
 */
package app.dispatch;

import app.callbacks.ScrollPool;

import units.ConstraintsFactory;

public final class LazyScrollState {
    public LineSlots layoutInfo;
    public final ScrollPool pool;
    public float scrollDelta;
    public long constraints = ConstraintsFactory.withDefaults(0, 0, 15);

    public LazyScrollState(ScrollPool scrollPool) {
        this.pool = scrollPool;
    }
}
