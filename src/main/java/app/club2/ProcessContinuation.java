/*
 * Resume frame for FundsStatusProducer.emitFundsStatus. After saving the value and setting the top
 * bit of resumeFlags, invokeSuspend re-enters that method with two nulls and itself, so input, the
 * FlowCollector in job and params are what this frame keeps of the call's arguments.
 */
package app.club2;

import kotlinx.coroutines.flow.FlowCollector;

public final class ProcessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object input;
    public FlowCollector job;
    public app.progress.JalreNoLinks params;
    public Object result;
    public int step;
    public int resumeFlags;
    public final FundsStatusProducer owner;

    public ProcessContinuation(FundsStatusProducer owner,
            kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.emitFundsStatus(null, null, this);
    }
}
