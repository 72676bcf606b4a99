/*
 * Extends BoxSpec with an int count, an int index and a float scale.
 */
package app.thesign.compose;

public interface SizedShape extends BoxSpec {
   int getCount();

   int getIndex();

   float getScale();
}
