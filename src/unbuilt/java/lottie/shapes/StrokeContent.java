/*
 * Stroke that maps the model's cap and join codes to Android Paint values for the base class.
 * Before each draw it sets the paint colour from an animated colour, and a hidden stroke draws
 * nothing.
 */
package lottie.shapes;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.airbnb.lottie.LottieDrawable;

import enums.EnumOrdinals;
import layers.AnimationLayer;
import model.StrokeModel;
import transform.ColorValueAnimation;

public final class StrokeContent extends BaseStrokeContent {
   public final boolean hidden;
   public final ColorValueAnimation colorAnimation;

   public StrokeContent(LottieDrawable lottieDrawable, AnimationLayer layer, StrokeModel stroke) {
      super(lottieDrawable, layer, toCap(stroke.capType), toJoin(stroke.joinType), stroke.miterLimit, stroke.opacity, stroke.width, stroke.dashPattern, stroke.dashOffset);
      this.hidden = stroke.hidden;
      this.colorAnimation = (ColorValueAnimation)stroke.color.createAnimation();
      this.colorAnimation.addUpdateListener(this);
      layer.addAnimation(this.colorAnimation);
   }

   private static Paint.Cap toCap(int cap) {
      // Ordinal 0 is BUTT and 1 is ROUND; 2 and any other value give SQUARE.
      switch(EnumOrdinals.ordinal(cap)) {
         case 0:
            return Paint.Cap.BUTT;
         case 1:
            return Paint.Cap.ROUND;
         case 2:
         default:
            return Paint.Cap.SQUARE;
      }
   }

   private static Paint.Join toJoin(int join) {
      switch(EnumOrdinals.ordinal(join)) {
         case 0:
            return Paint.Join.MITER;
         case 1:
            return Paint.Join.ROUND;
         case 2:
            return Paint.Join.BEVEL;
         // Ordinals beyond 2 yield null, which is passed as-is to the base constructor.
         default:
            return null;
      }
   }

   @Override
   public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      if (this.hidden) {
         return;
      }
      // The colour comes from the current keyframe at the interpolated progress and is set on the
      // inherited paint before the base draw runs.
      this.paint.setColor(this.colorAnimation.getIntValue(this.colorAnimation.source.getCurrentKeyframe(), colorAnimation.getInterpolatedProgress()));
      super.draw(canvas, parentMatrix, parentAlpha);
   }
}
