/*
 * Owner-scoped source to which focus-state listeners can be added.
 */
package focus;

import node.OwnerScope;

public interface FocusStateProvider extends OwnerScope {
    void addFocusListener(FocusStateListener focusStateListener);
}
