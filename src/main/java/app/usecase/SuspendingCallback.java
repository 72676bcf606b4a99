package app.usecase;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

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
        // execute has finished its own frame, which ends only by failing; the failure goes on to the caller.
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
