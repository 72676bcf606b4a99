package app.input;

import android.view.KeyEvent;
import nodes.KeyInputNode;

/**
 * Two key callbacks, each returning whether the event was handled.
 */
public interface KeyEventHandler extends KeyInputNode {
    boolean onKeyEvent(KeyEvent keyEvent);

    boolean onPreKeyEvent(KeyEvent keyEvent);
}
