/*
 * Pointer input handler whose suspend body finishes at once, never reading or awaiting any pointer
 * event; share INSTANCE instead of allocating new ones.
 */
package app.ui.composable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.compose.ui.input.pointer.PointerInputScope;

public final class NoOpPointerHandler implements PointerInputEventHandler {
    public NoOpPointerHandler() {
    }

    public static final NoOpPointerHandler INSTANCE = new NoOpPointerHandler();

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        // Returning Unit directly ends the handler without suspending.
        return Unit.INSTANCE;
    }
}
