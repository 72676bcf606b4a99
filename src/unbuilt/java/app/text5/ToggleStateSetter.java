/*
 * Load callback that, on activation, sets a Compose mutable state to true and stores a new true
 * BooleanValueState in the holder. On reset, it puts the shared false state from TextDrawing back
 * into that holder.
 */
package app.text5;

import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.z2_2;

import holder.ValueHolder;

import app.text4.LoadCallback;

public final class ToggleStateSetter extends LoadCallback {
    public final f1_2 stateHolder;
    public final ValueHolder pendingState;

    public ToggleStateSetter(f1_2 mutableState, ValueHolder valueHolder) {
        stateHolder = mutableState;
        pendingState = valueHolder;
    }

    @Override
    public final void onActivate() {
        ((z2_2) stateHolder).setValue(Boolean.TRUE);
        pendingState.value = new BooleanValueState(true);
    }

    @Override
    public final void onReset() {
        pendingState.value = TextDrawing.emptyStyle;
    }
}
