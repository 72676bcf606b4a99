/*
 * Suspend lambda in the Kotlin create/invokeSuspend form. It reads the search state's
 * scrollToIndex once and, when that index is non-null, passes a DelayedAction built from onReset
 * and the index to f0_2.u on the captured scope.
 */
package app.ui.screens;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.search.SearchState;

import app.lazy2.t_2;

import yi0.d0_2;
import yi0.f0_2;

import vf0.j_2;

public final class DelayedLaunchCoroutine extends j_2 implements Function2 {
    public final SearchState state;
    public final d0_2 scope;
    public final e0.d0_2 onReset;

    public DelayedLaunchCoroutine(SearchState searchState, d0_2 coroutineScope, e0.d0_2 target, Continuation continuation) {
        super(2, continuation);
        this.state = searchState;
        this.scope = coroutineScope;
        this.onReset = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DelayedLaunchCoroutine(this.state, this.scope, this.onReset, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance through create and runs it with Unit, so separate
        // runs share only the captured fields.
        return ((DelayedLaunchCoroutine) create((d0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t_2.b(obj);
        Number num = this.state.scrollToIndex;
        // A null index skips the call. For example, index 4 yields DelayedAction(onReset, 4,
        // null).
        if (num != null) {
            f0_2.u(this.scope, null, new DelayedAction(this.onReset, num.intValue(), null), 3);
        }
        return Unit.INSTANCE;
    }
}
