package app.elverix;

import bj0.u1_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.lazy2.t_2;

import app.update.UpdateState;

import vf0.j_2;

import yi0.d0_2;

/**
 * Coroutine body that either publishes a loading state or leaves the screen, depending on
 * isLoading.
 */
public final class LoadingStateUpdateCoroutine extends j_2 implements Function2 {
    public final boolean isLoading;
    public final ForcedUpdateViewModel viewModel;

    public LoadingStateUpdateCoroutine(boolean z, ForcedUpdateViewModel forcedUpdateViewModel, Continuation continuation) {
        super(2, continuation);
        this.isLoading = z;
        this.viewModel = forcedUpdateViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per start keeps the captured flag and view model but binds the new
        // continuation.
        return new LoadingStateUpdateCoroutine(this.isLoading, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingStateUpdateCoroutine) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        uf0.a_2 coroutineSingletons = uf0.a_2.COROUTINE_SUSPENDED;
        // Rethrows a failure result delivered to the coroutine before any state is touched.
        t_2.b(obj);
        if (this.isLoading) {
            u1_2 mutableState = this.viewModel.screenState;
            mutableState.j(null, new UpdateState(this.isLoading));
        } else {
            // When not loading, the screen state is left unchanged and the navigator goes back
            // instead.
            this.viewModel.moduleNavigator.navigator.goBack();
        }
        return Unit.INSTANCE;
    }
}
