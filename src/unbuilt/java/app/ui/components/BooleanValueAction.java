package app.ui.components;

import androidx.compose.runtime.c0_2;

import kotlin.jvm.functions.Function0;

/**
 * A deferred action that passes the fixed boolean to c0_2.y on each call.
 */
public final class BooleanValueAction implements Function0 {
    public final boolean value;
    public BooleanValueAction(boolean value) {
        this.value = value;
        }

    @Override
    public final Object invoke() {
        // The value is fixed at construction, so every call uses the same input.
        return c0_2.y(this.value);
    }
}
