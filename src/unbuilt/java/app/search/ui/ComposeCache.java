/*
 * Holds one static l3_2 built from LocalDefaultFactory with argument 6.
 */
package app.search.ui;

import androidx.compose.runtime.l3_2;

import defaults.LocalDefaultFactory;

public abstract class ComposeCache {
   public static final l3_2 startupProvider = new l3_2(new LocalDefaultFactory(6));
}
