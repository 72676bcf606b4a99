/*
 * Extends BoxSpec with a single float weight getter.
 */
package app.thesign.compose;

public interface FloatShape extends BoxSpec {
   float getWeight();
}
