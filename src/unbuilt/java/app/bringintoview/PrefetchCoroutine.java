/*
 * Suspend lambda that ImageCacheNode.runSuspend runs inside CoroutineBridge.coroutineScope. It
 * captures the node, the source coordinator, the SelectionToggle and a p_2 object, and receives
 * the scope through create. It hands that scope to CoroutineBridge.launch$default twice: first
 * with a BringIntoViewJob for the node, coordinator and toggle, then with a RequesterScrollJob for
 * the node and the p_2 object.
 */
package app.bringintoview;

import androidx.compose.runtime.p_2;

import layout.NodeCoordinator;

import app.ui.radio.SelectionToggle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import jobs.CoroutineBridge;


public final class PrefetchCoroutine extends SuspendLambda implements Function2 {
    public final /* synthetic */ p_2 $composition;
    public final /* synthetic */ SelectionToggle $listener;
    public final /* synthetic */ NodeCoordinator $sourceCoordinates;
    public Object L$0;
    public final /* synthetic */ ImageCacheNode this$0;

    public PrefetchCoroutine(ImageCacheNode imageCacheNode, NodeCoordinator nodeCoordinator, SelectionToggle selectionToggle, p_2 multiTask, Continuation continuation) {
        super(2, continuation);
        this.this$0 = imageCacheNode;
        this.$sourceCoordinates = nodeCoordinator;
        this.$listener = selectionToggle;
        this.$composition = multiTask;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PrefetchCoroutine prefetchCoroutine = new PrefetchCoroutine(this.this$0, this.$sourceCoordinates, this.$listener, this.$composition, continuation);
        // invokeSuspend reads the scope from L$0, so create must store it here; a copy built by
        // the constructor alone would cast null.
        prefetchCoroutine.L$0 = obj;
        return prefetchCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a fresh copy, which leaves this instance's L$0 unset.
        return ((PrefetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        CoroutineBridge.launch$default(coroutineScope, null, new BringIntoViewJob(this.this$0, this.$sourceCoordinates, this.$listener, null), 3);
        // Returns whatever the second launch$default call returns, not Unit.
        return CoroutineBridge.launch$default(coroutineScope, null, new RequesterScrollJob(this.this$0, this.$composition, null), 3);
    }
}
