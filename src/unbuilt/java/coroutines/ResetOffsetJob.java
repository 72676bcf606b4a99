/*
 * Returns a ProgressController's offsets to rest. It launches ResetXStep, ResetYStep and
 * ZeroValueEmitter in the caller's scope and pins the bounds of both offset axes to zero. create()
 * stores the scope in a fresh instance and invoke() runs it. invokeSuspend returns Unit without
 * waiting for the children.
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

public final class ResetOffsetJob extends SuspendLambda implements Function2 {
    public Object value;
    public final ProgressController owner;

    @Override
    public final Continuation create(final Object param1, final Continuation continuation) {
        ResetOffsetJob resetOffsetJob = new ResetOffsetJob(this.owner, continuation);
        resetOffsetJob.value = param1;
        return resetOffsetJob;
    }

    @Override
    public final Object invoke(final Object param1, final Object param2) {
        return ((ResetOffsetJob)create((CoroutineScope)param1, (Continuation)param2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope)this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value before anything is launched or any bounds are changed.
        ResultKt.throwOnFailure(obj);
        CoroutineBridge.launch(coroutineScope, null, new ResetXStep(this.owner, null), 3);
        // Bounds of 0..0 allow only the value zero on this axis. Here each axis's bounds are set
        // right after its step is launched, which is the reverse of the order in AnimateOffsetJob.
        this.owner.offsetX.setBounds(new Float(0.0f), new Float(0.0f));
        CoroutineBridge.launch(coroutineScope, null, new ResetYStep(this.owner, null), 3);
        this.owner.offsetY.setBounds(new Float(0.0f), new Float(0.0f));
        CoroutineBridge.launch(coroutineScope, null, new ZeroValueEmitter(this.owner, null), 3);
        return Unit.INSTANCE;
    }

    public ResetOffsetJob(ProgressController progressController, Continuation continuation) {
        super(2, continuation);
        this.owner = progressController;
    }
}
