package app.sizechart;

import androidx.compose.ui.layout.SubcomposeMeasureScope;

/**
 * Only three sides are kept, and there is no bottom value.
 */
public final class PaddingValues {
   public final float left;
   public final float top;
   public final float right;

   /**
    * The measure scope is a SubcomposeLayout's (as in ui.composables.ComposeLambda);
    * each side is its Density.toDp(Int), the pixels over the density.
    */
   public PaddingValues(SubcomposeMeasureScope measure, int leftPadding, int topPadding, int rightPadding) {
      this.left = leftPadding / measure.getDensity();
      this.top = topPadding / measure.getDensity();
      this.right = rightPadding / measure.getDensity();
   }
}
