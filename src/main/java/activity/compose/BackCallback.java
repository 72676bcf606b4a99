/*
 * Back callback that fetches its action from a Compose State on every press, so the action can
 * change without registering the callback again.
 */
package activity.compose;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class BackCallback extends OnBackPressedCallback {
    public final State onBackAction;

    public BackCallback(boolean enabled, State onBackState) {
        super(enabled);
        this.onBackAction = onBackState;
    }

    /**
     * Throws ClassCastException if the state holds anything other than a Function0.
     */
    @Override
    public final void handleOnBackPressed() {
        ((Function0) this.onBackAction.getValue()).invoke();
    }
}
