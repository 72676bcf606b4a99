/*
 * Moves a ProgressController toward a target scale and offset using one shared AnimationSpec. The
 * scale is clamped to 1..5, and the offset for that scale is computed from the duration field with
 * 0. The offset is then split into x and y, and each part is clamped into the Bounds for that
 * scale. Three children are launched in the caller's scope, one each for x, y and the scale.
 * create() copies the arguments and stores the scope, and invokeSuspend runs once without
 * suspending.
 */
package coroutines;

import androidx.compose.animation.core.AnimationSpec;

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

public final class AnimateSizeJob extends SuspendLambda implements Function2 {

    public Object value;
    public final float threshold;
    public final AnimationSpec animationSpec;
    public final long duration;

    public final ProgressController owner;

    @Override
    public final Continuation create(final Object param1, final Continuation continuation) {
        AnimateSizeJob animateSizeJob = new AnimateSizeJob(this.threshold, this.owner, this.duration, this.animationSpec, continuation);
        animateSizeJob.value = param1;
        return animateSizeJob;
    }

    @Override
    public final Object invoke(final Object param1, final Object param2) {
        return ((AnimateSizeJob)create((CoroutineScope)param1, (Continuation)param2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope)this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Unlike AnimateOffsetJob, the factor is used directly and is not multiplied by the
        // current scale. For example, 7.0 becomes 5.0 and 0.5 becomes 1.0.
        float f = RangesKt.coerceIn(this.threshold, 1.0f, 5.0f);
        long duration = this.duration;
        ProgressController progressController = this.owner;
        long offset = ProgressController.computeOffset(progressController, f, duration, 0L);
        Bounds bounds = progressController.boundsForScale(f);
        // The offset packs x in the high 32 bits and y in the low 32 bits
        float x = RangesKt.coerceIn(Float.intBitsToFloat((int) (offset >> 32)), bounds.left, bounds.right);
        AnimationSpec animationSpec = this.animationSpec;
        // The step receives the clamped x together with the Bounds, so it has the limits that
        // belong to the new scale.
        CoroutineBridge.launch(coroutineScope, null, new AnimateXStep(progressController, x, animationSpec, bounds, null), 3);
        // Masking with 0xFFFFFFFF keeps the low 32 bits for y. For example, the offset
        // 0x3F80000040000000 gives x 1.0 and y 2.0 before clamping.
        float y = RangesKt.coerceIn(Float.intBitsToFloat((int) (offset & 4294967295L)), bounds.top, bounds.bottom);
        CoroutineBridge.launch(coroutineScope, null, new AnimateYStep(progressController, y, animationSpec, bounds, null), 3);
        // The third child gets the clamped scale f and the same spec as the two axis steps.
        CoroutineBridge.launch(coroutineScope, null, new AccountMenuSectionType(progressController, f, animationSpec, null), 3);
        return Unit.INSTANCE;
    }

    public AnimateSizeJob(float f, ProgressController progressController, long j, AnimationSpec animationSpec, Continuation continuation) {
        super(2, continuation);
        this.threshold = f;
        this.owner = progressController;
        this.duration = j;
        this.animationSpec = animationSpec;
    }
}
