/*
 * Extends BoxSpec with a long duration and a float ratio.
 */
package app.thesign.compose;

public interface FloatLongShape extends BoxSpec {
   long getDuration();

   float getRatio();
}
