/*
 * Coroutine body that pushes one float into a BottomBarPanelScrollConnection as its maximum
 * offset. invoke builds a fresh copy bound to the given continuation and runs it at once, and the
 * body finishes without suspending.
 */
package app.product4;

import app.menu.BottomBarPanelScrollConnection;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetValueLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BottomBarPanelScrollConnection scrollConnection;
    public final float value;

    public SetValueLambda(BottomBarPanelScrollConnection bottomBarPanelScrollConnection, float f, Continuation continuation) {
        super(2, continuation);
        this.scrollConnection = bottomBarPanelScrollConnection;
        this.value = f;
    }

    /**
     * Copies the captured connection and value into a new instance bound to the supplied
     * continuation. The first argument is not used.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetValueLambda(this.scrollConnection, this.value, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((SetValueLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before the offset is touched.
        ResultKt.throwOnFailure(obj);
        this.scrollConnection.updateMaxOffset(this.value);
        return Unit.INSTANCE;
    }
}
