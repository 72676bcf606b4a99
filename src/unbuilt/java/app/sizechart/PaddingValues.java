package app.sizechart;

import app.lambdas.b2_2;

/**
 * Only three sides are kept, and there is no bottom value.
 */
public final class PaddingValues {
   public final float left;
   public final float top;
   public final float right;

   public PaddingValues(b2_2 measure, int leftPadding, int topPadding, int rightPadding) {
      this.left = measure.a0(leftPadding);
      this.top = measure.a0(topPadding);
      this.right = measure.a0(rightPadding);
   }
}
