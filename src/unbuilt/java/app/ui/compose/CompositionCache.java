/*
 * Holds one shared static l3_2 built from a CompositionCache2 given 16.
 */
package app.ui.compose;

import androidx.compose.runtime.l3_2;

import defaults.CompositionCache2;

public abstract class CompositionCache {
    public static final l3_2 cache = new l3_2(new CompositionCache2(16));
}
