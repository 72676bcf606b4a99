package app.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingCallback extends ContinuationImpl
{

    public Object result;

    public int label;

    public final SuspendUseCaseInvoker owner;

    public SuspendingCallback(SuspendUseCaseInvoker owner, Continuation continuation)
    {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // the sign bit marks this frame as being resumed
        label |= 0x80000000;
        // Whatever execute returns is dropped; this frame always reports suspension to its caller.
        owner.execute(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
