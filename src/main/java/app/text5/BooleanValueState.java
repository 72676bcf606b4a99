/*
 * Exposes one fixed boolean as a Compose State; getValue returns the flag given at construction,
 * boxed.
 */
package app.text5;

import androidx.compose.runtime.State;

public final class BooleanValueState implements State {

    public final boolean flag;

    public BooleanValueState(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final Object getValue() {
        return this.flag;
    }
}
