package app.theme7;

import androidx.compose.runtime.l3_2;

import app.factory.DefaultFactory;

/**
 * Two state keys, each built from its own DefaultFactory (12 and 13).
 */
public abstract class StateKeys {

    public static final l3_2 stateOne;

    public static final l3_2 stateTwo;

    static {
        // stateOne is assigned before stateTwo, because the static block runs top to bottom.
        DefaultFactory factoryOne = new DefaultFactory(12);
        stateOne = new l3_2(factoryOne);
        DefaultFactory factoryTwo = new DefaultFactory(13);
        stateTwo = new l3_2(factoryTwo);
    }
}
