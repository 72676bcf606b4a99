package activity.compose;

import androidx.compose.runtime.f1_2;

import app.activity.s_2;

import kotlin.jvm.functions.Function0;

public final class BackCallback extends s_2 {
    public final f1_2 onBackAction;

    public BackCallback(boolean enabled, f1_2 onBackState) {
        super(enabled);
        this.onBackAction = onBackState;
    }

    /**
     * Reads the state's current value on each call, so the latest Function0 runs.
     */
    @Override
    public final void b() {
        ((Function0) this.onBackAction.getValue()).invoke();
    }
}
