/*
 * Ties a FocusOwner to an AndroidComposeView and registers itself once, wrapped in a SessionState,
 * on the view's X0 observer list. The enter and exit target sets start empty.
 */
package focus;

import androidx.compose.ui.platform.AndroidComposeView;

import app.text7.EmptyHolder;
import app.text7.ObjectSet;
import app.text7.ObserverList;
import app.threadlocal.SessionState;

public final class FocusDispatcher {
    public final FocusOwner focusOwner;
    public boolean registered;
    public final ObjectSet enterTargets = new ObjectSet();
    public final ObjectSet exitTargets = new ObjectSet();
    public final AndroidComposeView composeView;

    public FocusDispatcher(FocusOwner focusOwner, AndroidComposeView composeView) {
        this.focusOwner = focusOwner;
        this.composeView = composeView;
        ObjectSet emptySet = EmptyHolder.EMPTY;
    }

    public final void scheduleFocusUpdate() {
        // After the first call sets registered to true, later calls add nothing.
        if (!this.registered) {
            SessionState sessionState = new SessionState(this);
            ObserverList list = this.composeView.X0;
            // Skips the add when indexOf reports the wrapper is already in the list.
            if (list.indexOf(sessionState) < 0) {
                list.add(sessionState);
            }
            this.registered = true;
        }
    }
}
