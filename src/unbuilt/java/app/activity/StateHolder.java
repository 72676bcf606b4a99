package app.activity;

import androidx.lifecycle.r1_2;

/**
 * Mutable pair of a value and its store; both start null.
 */
public final class StateHolder {
    public Object value;
    public r1_2 store;
}
