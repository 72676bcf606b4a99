/*
 * Exposes a SizeResolver plus height, spacing and width as long values.
 */
package app.thesign.compose;

import app.measure2.SizeResolver;

public interface BoxSpec {
   SizeResolver getColors();

   long getHeight();

   long getSpacing();

   long getWidth();
}
