/*
 * Declares key and pre-key event handlers for a Compose DelegatableNode, each returning a boolean.
 */
package app.input;

import android.view.KeyEvent;
import androidx.compose.ui.node.DelegatableNode;

public interface KeyEventHandler extends DelegatableNode {
    boolean onKeyEvent(KeyEvent keyEvent);

    boolean onPreKeyEvent(KeyEvent keyEvent);
}
