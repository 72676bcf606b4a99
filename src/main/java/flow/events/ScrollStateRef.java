/*
 * Holds one shared flow of Compose Interaction events and offers both a suspending and a
 * non-suspending way to publish to it.
 */
package flow.events;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.compose.foundation.interaction.Interaction;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ScrollStateRef {

    /**
     * There is no replay and one buffer slot with DROP_OLDEST. Events sent while nothing collects
     * are lost, and a full buffer discards its oldest entry rather than making emitters wait.
     */
    public final MutableSharedFlow<Interaction> events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public final Object emitEvent(Interaction event, Continuation continuation) {
        Object result = this.events.emit(event, continuation);
        // The suspension marker is passed through so the caller suspends; otherwise completion is
        // reported as Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final boolean tryEmitEvent(Interaction event) {
        return this.events.tryEmit(event);
    }
}
