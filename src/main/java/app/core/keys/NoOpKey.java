/*
 * Key whose instances all compare equal and share one hash code.
 */
package app.core.keys;

public final class NoOpKey implements Key {
   @Override
   public final boolean equals(Object other) {
      return other instanceof NoOpKey;
   }

   @Override
   public final int hashCode() {
      return NoOpKey.class.hashCode();
   }
}
