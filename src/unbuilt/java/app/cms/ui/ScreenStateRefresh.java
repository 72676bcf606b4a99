/*
 * Coroutine body that asks a captured FocusRequester for focus each time it runs. It never
 * suspends, so it completes within its first step.
 */
package app.cms.ui;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import focus.FocusRequester;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenStateRefresh extends SuspendLambda implements Function2 {
    public final FocusRequester $focusRequester;

    public ScreenStateRefresh(FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.$focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance sharing the same FocusRequester; the scope argument is
        // not used.
        return new ScreenStateRefresh(this.$focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScreenStateRefresh) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so focus is not requested in that case.
        ResultKt.throwOnFailure(obj);
        FocusRequester.requestFocus(this.$focusRequester);
        return Unit.INSTANCE;
    }
}
