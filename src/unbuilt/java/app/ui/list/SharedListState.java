/*
 * Holds one static l3_2, built once during class initialization from a ScrollStateInitializer
 * created with the argument 3.
 */
package app.ui.list;

import androidx.compose.runtime.l3_2;

import app.ui.celllist.ScrollStateInitializer;

public abstract class SharedListState {
    public static final l3_2 scrollState;

    static {
        ScrollStateInitializer initializer = new ScrollStateInitializer(3);
        scrollState = new l3_2(initializer);
    }
}
