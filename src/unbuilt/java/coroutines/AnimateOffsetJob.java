/*
 * A suspend block run in a CoroutineScope. It multiplies a ProgressController's current scale by a
 * factor, clamps the result and computes the matching offset, then launches three child coroutines
 * toward those targets. create() builds a fresh instance from the captured arguments and stores
 * the scope in value, and invoke() runs that instance at once. invokeSuspend never suspends
 * itself; the animation work happens in the launched children.
 */
package coroutines;

import kotlin.ResultKt;

import async.CoroutineBridge;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import geometry.Bounds;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import androidx.compose.ui.input.pointer.util.VelocityTracker;

public final class AnimateOffsetJob extends SuspendLambda implements Function2 {

    /**
     * Holds the CoroutineScope given to create(). invokeSuspend casts it back to launch the
     * children.
     */
    public Object value;
    public final float threshold;
    public final long duration;
    public final long from;
    public final long to;

    public final ProgressController owner;
    public final boolean enabled;

    @Override
    public final Continuation create(final Object param1, final Continuation continuation) {
        AnimateOffsetJob animateOffsetJob = new AnimateOffsetJob(this.enabled, this.owner, this.threshold, this.from, this.to, this.duration, continuation);
        animateOffsetJob.value = param1;
        return animateOffsetJob;
    }

    @Override
    public final Object invoke(final Object param1, final Object param2) {
        return ((AnimateOffsetJob)create((CoroutineScope)param1, (Continuation)param2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        ProgressController controller = this.owner;
        VelocityTracker velocityTracker = controller.velocityTracker;
        CoroutineScope coroutineScope = (CoroutineScope)this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any controller state is touched.
        ResultKt.throwOnFailure(obj);
        // Sets the lower scale limit: 0.9 when enabled and 1.0 otherwise, with 5.0 as the upper
        // limit. For example, scale 4.0 times factor 1.5 is 6.0, which clamps to 5.0. Scale 1.0
        // times factor 0.5 is 0.5, which clamps to 0.9 or 1.0.
        float f = this.enabled ? 0.9f : 1.0f;
        float threshold = this.threshold;
        float scale = RangesKt.coerceIn(controller.getScale() * threshold, f, 5.0f);
        long offset = ProgressController.computeOffset(controller, scale, this.from, this.to);
        Bounds bounds = controller.boundsForScale(scale);
        // Each axis's bounds are set from the target scale's Bounds before that axis's step is
        // launched. X uses left and right; Y uses top and bottom.
        controller.offsetX.setBounds(new Float(bounds.left), new Float(bounds.right));
        // The three children go into the same scope. This method does not wait for them and
        // returns Unit right after starting them.
        CoroutineBridge.launch(coroutineScope, null, new AnimateOffsetStep(controller, offset, null), 3);
        controller.offsetY.setBounds(new Float(bounds.top), new Float(bounds.bottom));
        CoroutineBridge.launch(coroutineScope, null, new AnimateStartStep(controller, offset, null), 3);
        CoroutineBridge.launch(coroutineScope, null, new AnimateScaleStep(controller, scale, null), 3);
        // A factor of exactly 1.0 records this.from at time this.duration in the shared velocity
        // tracker, which FlingJob later reads with calculateVelocity. Any other factor clears the
        // tracker's history instead.
        if (threshold == 1.0f) {
            velocityTracker.addPosition(this.duration, this.from);
        } else {
            velocityTracker.resetTracking();
        }
        return Unit.INSTANCE;
    }

    public AnimateOffsetJob(boolean z, ProgressController progressController, float f, long j, long j2, long j3, Continuation continuation) {
        super(2, continuation);
        this.enabled = z;
        this.owner = progressController;
        this.threshold = f;
        this.from = j;
        this.to = j2;
        this.duration = j3;
    }
}
