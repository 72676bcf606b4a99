/*
 * One-argument suspend lambda that clears the inProgress flag of its SelectionState and returns
 * Unit; invoke makes a new copy through create and runs it at once.
 */
package app.ui.common;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.lazy2.ResultUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PostStepAction extends SuspendLambda implements Function1 {
    public final SelectionState owner;

    public PostStepAction(SelectionState selectionState, Continuation<PostStepAction> continuation) {
        super(1, continuation);
        this.owner = selectionState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((PostStepAction) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new PostStepAction(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // The flag is written directly on the owner and nothing else happens, so this lambda only
        // ends an in-progress state and never sets one.
        this.owner.inProgress = false;
        return Unit.INSTANCE;
    }
}
