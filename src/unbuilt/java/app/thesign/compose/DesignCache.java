/*
 * Holds one static l3_2 built from LocalDefaultFactory with argument 7.
 */
package app.thesign.compose;

import androidx.compose.runtime.l3_2;

import defaults.LocalDefaultFactory;

public abstract class DesignCache {
   public static final l3_2 startupProvider = new l3_2(new LocalDefaultFactory(7));
}
