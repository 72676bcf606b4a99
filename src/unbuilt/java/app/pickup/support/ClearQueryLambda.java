/*
 * Coroutine body that applies the view model's pending search query and then empties it. create
 * makes a copy bound to the same PickupPointsViewModel for a new continuation, and invoke runs
 * that copy straight through invokeSuspend, which never suspends and returns Unit.
 */
package app.pickup.support;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ClearQueryLambda extends SuspendLambda implements Function2 {
    public final PickupPointsViewModel this$0;

    public ClearQueryLambda(PickupPointsViewModel pickupPointsViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pickupPointsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearQueryLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearQueryLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, before any state changes.
        ResultKt.throwOnFailure(obj);
        PickupPointsViewModel pickupPointsViewModel = this.this$0;
        // The query is filtered before it is cleared, so filterPointsList still receives the old
        // text; an empty query skips filtering but is still reset.
        if (pickupPointsViewModel.searchQuery.length() > 0) {
            pickupPointsViewModel.filterPointsList(pickupPointsViewModel.searchQuery);
        }
        pickupPointsViewModel.searchQuery = "";
        return Unit.INSTANCE;
    }
}
