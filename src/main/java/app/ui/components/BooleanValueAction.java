package app.ui.components;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/**
 * A deferred action that wraps the fixed boolean in a new mutable state on each call.
 */
public final class BooleanValueAction implements Function0 {
    public final boolean value;
    public BooleanValueAction(boolean value) {
        this.value = value;
        }

    @Override
    public final Object invoke() {
        // The value is fixed at construction, so every call uses the same input.
        return SnapshotStateKt.mutableStateOf(this.value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
