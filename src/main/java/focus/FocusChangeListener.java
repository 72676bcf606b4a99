/*
 * Owner-scoped callback that receives a focus state when focus changes.
 */
package focus;

import androidx.compose.ui.focus.FocusStateImpl;
import androidx.compose.ui.node.OwnerScope;

public interface FocusChangeListener extends OwnerScope {
    void onFocusChange(FocusStateImpl focusStateImpl);
}
