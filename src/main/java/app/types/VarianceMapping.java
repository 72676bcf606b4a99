/*
 * Builds an int table once, indexed by Variance ordinal, whose entries are the case labels that a
 * switch uses.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.Variance;

// case table used by switches over Variance
public abstract class VarianceMapping {
   public static final int[] $SwitchMap$app$typesystem$Variance;

   static {
      // Sized by Variance.values(), so entries past index 2 stay 0 and match no case label.
      int[] mapping = new int[Variance.values().length];
      try {
         Variance variance = Variance.INVARIANT;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         Variance variance = Variance.INVARIANT;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         Variance variance = Variance.INVARIANT;
         mapping[2] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$typesystem$Variance = mapping;
   }
}
