/*
 * Runs one step of UI work for a forced-update screen as a Kotlin suspend lambda. When the
 * captured flag is true it publishes a new screen state into the view model's state flow;
 * otherwise it asks the view model's navigator to go back. The body finishes without suspending
 * and returns Unit.
 */
package app.elverix;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.update.ForcedConfigUpdateScreenState;

public final class LoadingStateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isLoading;
    public final ForcedUpdateViewModel viewModel;

    public LoadingStateUpdateCoroutine(boolean z, ForcedUpdateViewModel forcedUpdateViewModel, Continuation continuation) {
        super(2, continuation);
        this.isLoading = z;
        this.viewModel = forcedUpdateViewModel;
    }

    /**
     * Builds a fresh instance with the same flag and view model, bound to the given continuation.
     * invoke calls this before running the body, so each run starts from a new instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadingStateUpdateCoroutine(this.isLoading, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadingStateUpdateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the incoming result carries an exception, so a failed
        // resumption stops here before it touches the view model.
        ResultKt.throwOnFailure(obj);
        if (this.isLoading) {
            MutableStateFlow mutableState = this.viewModel.getScreenState();
            // The state is built only in this branch, so it is always constructed with true.
            mutableState.setValue(new ForcedConfigUpdateScreenState(this.isLoading));
        } else {
            this.viewModel.getModuleNavigator().navigateBack();
        }
        return Unit.INSTANCE;
    }
}
