package focus;

import node.OwnerScope;

/**
 * A listener that receives the FocusStateImpl on every focus change.
 */
public interface FocusChangeListener extends OwnerScope {
    void onFocusChange(FocusStateImpl focusStateImpl);
}
