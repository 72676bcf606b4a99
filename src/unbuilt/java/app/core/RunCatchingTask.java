/*
 * Callable that runs a TaskBlock, captures either its value or its thrown error as a Result, and
 * resumes a Continuation with that outcome while the continuation's state is an ActiveState.
 */
package app.core;

import java.util.concurrent.Callable;

import lazy.ListNestedScrollConnection;
import app.lazy2.Result;
import kotlin.ResultKt;

import task.TaskBlock;

import coroutines.ActiveState;
import kotlin.coroutines.Continuation;

public final class RunCatchingTask implements Callable {
    public final Continuation continuation;
    public final TaskBlock block;

    public RunCatchingTask(TaskBlock block, Continuation continuation) {
        this.block = block;
        this.continuation = continuation;
    }

    @Override
    public final Object call() {
        Object result;
        TaskBlock block = this.block;
        Continuation continuation = this.continuation;
        // Catching Throwable turns any exception or error from the block into a failure value
        // instead of letting it escape call().
        try {
            Result.Companion companion = Result.Companion;
            result = block.invoke();
        }
        catch(Throwable th) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        Throwable failure = Result.getException(result);
        // Resumes with the failure only while the continuation is still active.
        if(failure != null && (Continuation.state.get(continuation) instanceof ActiveState)) {
            continuation.resumeWith(ResultKt.createFailure(failure));
        }
        // A result that is a ListNestedScrollConnection is not passed to resumeWith here.
        if(!(result instanceof ListNestedScrollConnection) && (Continuation.state.get(continuation) instanceof ActiveState)) {
            continuation.resumeWith(result);
        }
        // Returns the outcome wrapped in a Result whether or not the continuation was resumed.
        return new Result<>(result);
    }
}
