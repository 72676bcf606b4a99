/*
 * A coroutine body that marks back-stack entries complete once they have left both the navigator's
 * back stack and the visible list. invoke builds a fresh copy bound to the given continuation
 * through create, then runs invokeSuspend. That method walks the current set of entries and calls
 * markComplete for each entry found in neither list. It returns Unit without suspending.
 */
package app.navigation7;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.lazy2.ResultUtils;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavBackStackEntry;
import app.navigation.core.NavDestination;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class PruneStaleEntries extends SuspendLambda implements Function2 {
    public final AnimateXStep destination;
    public final f1_2 backStackEntries;
    public final SnapshotStateList visibleEntries;

    public PruneStaleEntries(f1_2 entriesState, AnimateXStep navigator, SnapshotStateList snapshotStateList, Continuation continuation) {
        super(2, continuation);
        this.backStackEntries = entriesState;
        this.destination = navigator;
        this.visibleEntries = snapshotStateList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each invocation gets its own instance sharing the same state, navigator and list, so
        // runs never share continuation state.
        return new PruneStaleEntries(this.backStackEntries, this.destination, this.visibleEntries, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PruneStaleEntries) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // The entry set is read once from the state holder and cast to a Set of NavBackStackEntry.
        for (NavBackStackEntry entry : (Set<NavBackStackEntry>) this.backStackEntries.getValue()) {
            NavDestination navigator = this.destination;
            // An entry survives if it is on either list. For example, an entry popped from the
            // back stack but still in visibleEntries is skipped on this run.
            if (!((List) navigator.getState().backStack.state.getValue()).contains(entry) && !this.visibleEntries.contains(entry)) {
                navigator.getState().markComplete(entry);
            }
        }
        return Unit.INSTANCE;
    }
}
