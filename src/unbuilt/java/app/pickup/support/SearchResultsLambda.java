/*
 * Coroutine body that rebuilds the view model's normalized search texts from its pickup points and
 * then schedules the query-clearing step. For each point it normalizes title plus description into
 * one string and stores the list as searchablePoints. It then launches ClearQueryLambda on the
 * a1_2.j scope of the view model with MainDispatcherLoader.dispatcher. It does not suspend itself
 * and returns Unit.
 */
package app.pickup.support;

import androidx.lifecycle.a1_2;

import app.closeables.CloseableScope;
import app.collections.CollectionUtils3;
import app.coroutine.CoroutineBridge;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dispatch.MainDispatcherLoader;
import app.pickup.PickupPointViewEntity;
import kotlin.ResultKt;
import app.scheduling.DefaultScheduler;
import app.search.SearchTextUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SearchResultsLambda extends SuspendLambda implements Function2 {
    public final PickupPointsViewModel this$0;

    public SearchResultsLambda(PickupPointsViewModel pickupPointsViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pickupPointsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchResultsLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SearchResultsLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PickupPointsViewModel pickupPointsViewModel = this.this$0;
        Iterable allPoints = pickupPointsViewModel.allPoints;
        ArrayList arrayList;
        // A null allPoints leaves searchablePoints null rather than empty.
        if (allPoints != null) {
            // Initial capacity comes from collectionSizeOr(allPoints, 10).
            arrayList = new ArrayList<>(CollectionUtils3.collectionSizeOr(allPoints, 10));
            for (PickupPointViewEntity pickupPointViewEntity : (Iterable<PickupPointViewEntity>) allPoints) {
                // Entry i matches point i in allPoints order. Title and description are joined
                // with no separator, so "Gate 4" and "Mall" give "Gate 4Mall" before normalizing.
                arrayList.add(SearchTextUtils.normalizeSearchText(pickupPointViewEntity.title + pickupPointViewEntity.description));
            }
        } else {
            arrayList = null;
        }
        pickupPointsViewModel.searchablePoints = arrayList;
        CloseableScope scope = a1_2.j(pickupPointsViewModel);
        DefaultScheduler defaultDispatcher = Dispatchers.DEFAULT;
        // The texts are assigned before ClearQueryLambda is launched, so the launched step starts
        // after searchablePoints already holds the new list.
        CoroutineBridge.launch$default(scope, MainDispatcherLoader.dispatcher, new ClearQueryLambda(pickupPointsViewModel, null), 2);
        return Unit.INSTANCE;
    }
}
