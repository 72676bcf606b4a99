/*
 * Compose modifier node that passes key and pre-key events to two replaceable lambdas. Each
 * Android KeyEvent is wrapped with ComposeKeyEvent.wrap before it is handed on.
 */
package app.input;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

public final class KeyEventListener extends Modifier.Node implements KeyEventHandler {
    public Function1 onKeyEventCallback;
    public Function1 onPreKeyEventCallback;

    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        Function1 function1 = this.onKeyEventCallback;
        // A null callback reports the event as not consumed. Otherwise the callback's Object
        // result is cast to Boolean and returned.
        return function1 != null && ((Boolean) function1.invoke(ComposeKeyEvent.wrap(event))).booleanValue();
    }

    @Override
    public final boolean onPreKeyEvent(KeyEvent keyEvent) {
        Function1 function1 = this.onPreKeyEventCallback;
        return function1 != null && ((Boolean) function1.invoke(ComposeKeyEvent.wrap(keyEvent))).booleanValue();
    }
}
