/*
 * Reads a ProgressController's velocity tracker once. For each axis whose velocity is not zero, it
 * launches a child coroutine in the caller's scope with the controller and the full velocity.
 * create() stores the scope in a fresh instance and invoke() runs it. invokeSuspend finishes
 * without suspending.
 */
package coroutines;

import kotlin.ResultKt;

import async.CoroutineBridge;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import registry.ViewRegistryUtils;

import androidx.compose.ui.unit.Velocity;

import androidx.compose.ui.input.pointer.util.VelocityTracker;

public final class FlingJob extends SuspendLambda implements Function2 {

    public Object value;
    public final ProgressController owner;

    public FlingJob(ProgressController progressController, Continuation continuation) {
        super(2, continuation);
        this.owner = progressController;
    }

    @Override
    public final Continuation create(final Object param1, final Continuation continuation) {
        FlingJob flingJob = new FlingJob(this.owner, continuation);
        flingJob.value = param1;
        return flingJob;
    }

    @Override
    public final Object invoke(final Object param1, final Object param2) {
        return ((FlingJob)create((CoroutineScope)param1, (Continuation)param2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope)this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProgressController progressController = this.owner;
        VelocityTracker velocityTracker = progressController.velocityTracker;
        // calculateVelocity takes a maximum velocity, and Float.MAX_VALUE on both axes leaves the
        // result effectively unclamped. The result depends on positions added earlier, such as the
        // one AnimateOffsetJob records.
        long velocity = velocityTracker.calculateVelocity(ViewRegistryUtils.velocityOf(Float.MAX_VALUE, Float.MAX_VALUE));
        // Each axis is checked on its own. A velocity of (0, 300) launches only the Y emitter, and
        // (0, 0) launches nothing.
        if (Velocity.getX(velocity) != 0.0f) {
            CoroutineBridge.launch(coroutineScope, null, new SpeedValueEmitter(progressController, velocity, null), 3);
        }
        if (Velocity.getY(velocity) != 0.0f) {
            CoroutineBridge.launch(coroutineScope, null, new SpeedValueEmitter2(progressController, velocity, null), 3);
        }
        return Unit.INSTANCE;
    }
}
