/*
 * Extends BoxSpec with long start-time and end-time getters.
 */
package app.thesign.compose;

public interface LongShape extends BoxSpec {
   long getEndTime();

   long getStartTime();
}
