/*
 * Exposes three controller actions as one no-argument callback chosen by kind. Kind 0 returns the
 * controller's currentState, and kind 1 clears pendingChange and the velocity tracker's history.
 * Any other kind launches a ResetBlock in the controller's coroutine scope.
 */
package coroutines;

import async.CoroutineBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetCallback implements Function0 {

    public final int kind;
    public final GestureController owner;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.currentState;
            case 1:
                this.owner.pendingChange = null;
                this.owner.progress.velocityTracker.resetTracking();
                return Unit.INSTANCE;
            default:
                CoroutineBridge.launch(this.owner.getCoroutineScope(), null, new ResetBlock(this.owner, null), 3);
                return Unit.INSTANCE;
        }
    }

    public ResetCallback(final GestureController gestureController, final int id) {
        this.kind = id;
        this.owner = gestureController;
    }
}
