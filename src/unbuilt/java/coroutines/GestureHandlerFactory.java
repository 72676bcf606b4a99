/*
 * Provides the pointer input handler for a GestureController. Kind 0 waits on a block built from a
 * press callback and visibility rules, and any other kind runs the full handleGestures block. Both
 * paths bind their callbacks to the same controller and pass the caller's continuation to the
 * suspending detector. A finished result becomes Unit, while COROUTINE_SUSPENDED is passed through
 * unchanged.
 */
package coroutines;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.ui.product.BufferedSourceFactory;

import checkout.address.PreviewStateSupplier;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import pointer.GestureScope;
import pointer.PointerInputNode;

public final class GestureHandlerFactory implements PointerInputEventHandler {

    public final int kind;
    public final GestureController owner;

    @Override
    public final Object invoke(final GestureScope scope, final Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Object result = ((PointerInputNode) scope).awaitScope(new AdditionalPriceDataViewEntity(new OnPressBlock(this.owner, 1), new CmsVisibilityRules(this.owner, 0), null), continuation);
                // If the detector suspended, the marker is returned as-is so the caller suspends
                // too. Any completed result is replaced by Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                GestureController owner = this.owner;
                // A press callback is built only when the controller has a pressHandler. Otherwise
                // null fills its slot in GestureBlock.
                OnPressBlock onPress = owner.pressHandler != null ? new OnPressBlock(owner, 2) : null;
                PreviewStateSupplier previewState = new PreviewStateSupplier(owner);
                ResetCallback currentState = new ResetCallback(owner, 0);
                CmsVisibilityRules visibilityRules = new CmsVisibilityRules(owner, 1);
                OnDragBlock onDrag = new OnDragBlock(owner, 0);
                ResetCallback reset = new ResetCallback(owner, 1);
                ResetCallback launchReset = new ResetCallback(owner, 2);
                // currentState, reset and launchReset use ResetCallback kinds 0, 1 and 2. Kind 0
                // reads the controller's currentState, kind 1 clears pendingChange and the
                // velocity tracker, and kind 2 launches a ResetBlock.
                Object result = BufferedSourceFactory.handleGestures(scope, new GestureBlock(null, onPress, null, currentState, reset, previewState, visibilityRules, onDrag, launchReset, null), continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }

    public GestureHandlerFactory(final GestureController gestureController, final int id) {
        this.kind = id;
        this.owner = gestureController;
    }
}
