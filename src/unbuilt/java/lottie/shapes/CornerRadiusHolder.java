/*
 * Keeps a corner-radius animation registered with its layer and redraws the drawable when it
 * changes. RoundedRectangleContent reads the radius, and EvenOddPathContent hands the holder to
 * its shape animation, when either finds it among the contents before it.
 */
package lottie.shapes;

import com.airbnb.lottie.LottieDrawable;

import layers.AnimationLayer;
import model.CornerRadiusData;
import model.CornerRadiusModel;
import app.animation.transform.ContentListener;
import app.animation.transform.ValueAnimation;

import java.util.List;

/**
 * Holds the animated corner radius that neighbouring shapes pick up.
 */
public final class CornerRadiusHolder implements ContentListener, Content {

   public final ValueAnimation radius;
   public final LottieDrawable lottieDrawable;
   public CornerRadiusData cornerRadiusData;

   public CornerRadiusHolder(LottieDrawable lottieDrawable, AnimationLayer layer, CornerRadiusModel data) {
      this.lottieDrawable = lottieDrawable;
      radius = data.radius.createAnimation();
      layer.addAnimation(radius);
      radius.addUpdateListener(this);
   }

   /**
    * Floored modulo, whose result takes the divisor's sign. For floorMod(-7, 3), the signs differ
    * and -7 is not a multiple of 3, so Math.floorDiv gives -3 and the result is -7 - 3*(-3) = 2. A
    * zero divisor throws ArithmeticException.
    */
   public static int floorMod(int x, int y) {
      return x - y * ((x ^ y) < 0 && y * (x / y) != x ? Math.floorDiv(x, y) : x / y);
   }

   @Override
   public void onValueChanged() {
      lottieDrawable.invalidateSelf();
   }

   @Override
   public void setContents(List contentsBefore, List contentsAfter) {
   }
}
