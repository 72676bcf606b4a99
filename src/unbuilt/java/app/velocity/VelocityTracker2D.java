/*
 * Tracks two-dimensional velocity. Each packed position is split into x and y, which feed two
 * separate non-differential Lsq2 AxisVelocityTracker instances. Their two results are packed back
 * into one long.
 */
package app.velocity;

import app.collections.AccountMenuSectionType;

import motion.AnimateYStep;

import registry.ViewRegistryUtils;

import app.errors.Preconditions;

public final class VelocityTracker2D {
    public long lastEventTime;
    public final AxisVelocityTracker xTracker;
    public final AxisVelocityTracker yTracker;

    public VelocityTracker2D() {
        VelocityStrategy mode = VelocityStrategy.Lsq2;
        this.xTracker = new AxisVelocityTracker();
        this.yTracker = new AxisVelocityTracker();
    }

    public final void addMovement(long eventTime, long position) {
        // the position packs x in the high 32 bits and y in the low 32 bits
        float x = Float.intBitsToFloat((int) (position >> 32));
        this.xTracker.addSample(eventTime, x);
        float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
        this.yTracker.addSample(eventTime, y);
    }

    /**
     * j packs a maximum velocity for each axis, and both must be positive. Each tracker clamps its
     * own component to its own maximum before the two are packed.
     */
    public final long computeCurrentVelocity(long j) {
        if (!(AnimateYStep.unpackX(j) > 0.0f) || !(AnimateYStep.unpackY(j) > 0.0f)) {
            Preconditions.fail("maximumVelocity should be a positive value. You specified=" + AnimateYStep.describe(j));
        }
        return ViewRegistryUtils.pack(this.xTracker.computeVelocity(AnimateYStep.unpackX(j)), this.yTracker.computeVelocity(AnimateYStep.unpackY(j)));
    }

    /**
     * Clearing every slot makes either axis return 0 until it has enough new samples, because
     * computeVelocity stops at the first empty slot.
     */
    public final void resetTracking() {
        AxisVelocityTracker xTracker = this.xTracker;
        AccountMenuSectionType.fill(xTracker.samples, (Object) null);
        // With N back at 0, the next sample is written to slot 1.
        xTracker.N = 0;
        AxisVelocityTracker yTracker = this.yTracker;
        AccountMenuSectionType.fill(yTracker.samples, (Object) null);
        yTracker.N = 0;
        this.lastEventTime = 0L;
    }
}
