/*
 * Pairs a value of any type with a ViewModelStore. Both fields are public and mutable.
 */
package app.activity;

import androidx.lifecycle.ViewModelStore;

public final class StateHolder {
    public Object value;
    public ViewModelStore store;
}
