package app.navigation;

import com.valvotra.modivoapp.android.navigation.NavigationResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.lazy2.ResultUtils;

import coroutinestate.SuspendState;

import coroutineimpl.SuspendBlock;

import scopes.TaskScope;

public final class NavigationResultCollector extends SuspendBlock implements Function2 {
    public final Function1 $onResult;
    public final ScreenNavigator $viewModel;

    public NavigationResultCollector(ScreenNavigator viewModel, Function1 onResult, Continuation continuation) {
        // Arity 2: the TaskScope and the continuation.
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$onResult = onResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy through create, so separate runs never share state.
        return ((NavigationResultCollector) create((TaskScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigationResultCollector(this.$viewModel, this.$onResult, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        // onResult runs only for a non-null result. Nothing here suspends, so the block finishes
        // in one step.
        NavigationResult navigationResultConsumeResult = this.$viewModel.consumeResult();
        if (navigationResultConsumeResult != null) {
            this.$onResult.invoke(navigationResultConsumeResult);
        }
        return Unit.a;
    }
}
