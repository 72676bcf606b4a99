/*
 * Coroutine body that, when run, takes one pending navigation result from the ScreenNavigator and
 * hands it to the onResult callback, then finishes without suspending. invoke first builds a fresh
 * instance through create, which carries over the same navigator and callback but binds the new
 * continuation. It then runs invokeSuspend on that instance.
 */
package app.navigation;

import com.valvotra.modivoapp.android.navigation.NavigationResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class NavigationResultCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onResult;
    public final ScreenNavigator viewModel;

    public NavigationResultCollector(ScreenNavigator viewModel, Function1 onResult, Continuation continuation) {
        // Arity 2: the CoroutineScope and the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavigationResultCollector) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigationResultCollector(this.viewModel, this.onResult, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value the coroutine resumed with is a failed Result, so a failure never
        // reaches the navigator call.
        ResultKt.throwOnFailure(obj);
        // A null result means nothing was pending, and in that case the callback is not called.
        NavigationResult navigationResultConsumeResult = this.viewModel.consumeResult();
        if (navigationResultConsumeResult != null) {
            this.onResult.invoke(navigationResultConsumeResult);
        }
        return Unit.INSTANCE;
    }
}
