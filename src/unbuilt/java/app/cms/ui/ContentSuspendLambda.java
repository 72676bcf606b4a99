/*
 * Coroutine body that reads the current tab index from SearchScreenState. When an index is set, it
 * starts a separate coroutine in the scope held as $$this$LaunchedEffect, which moves $pagerState
 * to that page.
 */
package app.cms.ui;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import lazy.scroll.TextLayoutScope;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import searchstate.SearchScreenState;

public final class ContentSuspendLambda extends SuspendLambda implements Function2 {
    public final CoroutineScope $$this$LaunchedEffect;
    public final TextLayoutScope $pagerState;
    public final SearchScreenState $state;

    public ContentSuspendLambda(SearchScreenState searchScreenState, CoroutineScope coroutineScope, TextLayoutScope textLayoutScope, Continuation continuation) {
        super(2, continuation);
        this.$state = searchScreenState;
        this.$$this$LaunchedEffect = coroutineScope;
        this.$pagerState = textLayoutScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoroutineScope coroutineScope = this.$$this$LaunchedEffect;
        TextLayoutScope textLayoutScope = this.$pagerState;
        return new ContentSuspendLambda(this.$state, coroutineScope, textLayoutScope, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContentSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any state is read.
        ResultKt.throwOnFailure(obj);
        Number number = this.$state.currentTabIndex;
        // A null currentTabIndex leaves the pager where it is and the body just returns Unit.
        if (number != null) {
            // launch returns without waiting, so this body finishes at once. The scroll then runs
            // on its own in the captured scope, with the index unboxed to an int.
            BuildersKt.launch(this.$$this$LaunchedEffect, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToPageContinuation(this.$pagerState, number.intValue(), null));
        }
        return Unit.INSTANCE;
    }
}
