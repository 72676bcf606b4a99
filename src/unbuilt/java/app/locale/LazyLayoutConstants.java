/*
 * Holds one shared static value, built once when the class initializes.
 */
package app.locale;

import androidx.compose.foundation.lazy.layout.o1_2;

public abstract class LazyLayoutConstants {
   public static final o1_2 cacheKey;

   static {
      cacheKey = new o1_2(21);
   }
}
