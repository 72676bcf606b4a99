/*
 * Draws a content group several times. Each copy is placed by a transform sampled at its own
 * progress and faded between a start and an end opacity. The copy count and the progress offset
 * are animated, and a change only requests a redraw; nothing is cached. contentGroup must be
 * assigned before setContents, getBounds, draw or getPath, as each uses it directly.
 */
package lottie.shapes;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import app.animation.keyframe.AnimatableShapeData;
import app.animation.keyframe.SimpleKeyframeFactory;
import layers.AnimationLayer;
import model.ShapeModel;
import app.animation.transform.ContentListener;
import app.animation.transform.FloatValueAnimation;
import app.animation.transform.TransformMatrixBuilder;
import lottie.util.MathUtils;

import java.util.List;

public final class RepeaterContent implements DrawingContent, PathContent, ContentListener, Content {
   public final Matrix matrix = new Matrix();
   public final Path path = new Path();
   public final LottieDrawable lottieDrawable;
   public final AnimationLayer layer;
   public final FloatValueAnimation copies;
   public final FloatValueAnimation offset;
   public final TransformMatrixBuilder transform;
   public final boolean hidden;
   public ContentGroup contentGroup;

   public RepeaterContent(LottieDrawable lottieDrawable, AnimationLayer layer, ShapeModel repeater) {
      this.lottieDrawable = lottieDrawable;
      this.layer = layer;
      this.hidden = repeater.hidden;
      this.copies = (FloatValueAnimation)repeater.amount.createAnimation();
      layer.addAnimation(this.copies);
      this.copies.addUpdateListener(this);
      this.offset = (FloatValueAnimation)((SimpleKeyframeFactory)repeater.offset).createAnimation();
      layer.addAnimation(this.offset);
      this.offset.addUpdateListener(this);
      this.transform = new TransformMatrixBuilder((AnimatableShapeData)repeater.layout);
      this.transform.addKeyframesTo(layer);
      this.transform.addListeners(this);
   }

   @Override
   public void onValueChanged() {
      this.lottieDrawable.invalidateSelf();
   }

   @Override
   public void setContents(List contentsBefore, List contentsAfter) {
      this.contentGroup.setContents(contentsBefore, contentsAfter);
   }

   @Override
   public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
      // Bounds are the group's alone, not those of the transformed copies.
      this.contentGroup.getBounds(outBounds, parentMatrix, applyParents);
   }

   @Override
   public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      float copies = (Float)this.copies.getValue();
      float offset = (Float)this.offset.getValue();
      TransformMatrixBuilder transform = this.transform;
      float startOpacity = (Float)transform.startOpacity.getValue() / 100.0F;
      float endOpacity = (Float)transform.endOpacity.getValue() / 100.0F;
      // The fractional part of copies is dropped: 3.7 gives i = 2, 1, 0, which is three copies,
      // and any count below 1 draws nothing. Copies are drawn from last to first, so copy 0 lands
      // on top.
      int i = (int)copies - 1;

      while(i >= 0) {
         Matrix matrix = this.matrix;
         matrix.set(parentMatrix);
         // Copy i uses the transform at progress i + offset, applied inside the parent matrix;
         // with offset 0.5, for example, copy 2 samples 2.5.
         matrix.preConcat(transform.getMatrixForProgress((float)i + offset));
         // Opacities are divided by 100 above. Copy i blends them by i/copies; with copies 4, copy
         // 3 uses 0.75. The result scales parentAlpha and is truncated to int.
         float copyAlpha = (float)parentAlpha * MathUtils.lerp(startOpacity, endOpacity, (float)i / copies);
         this.contentGroup.draw(canvas, matrix, (int)copyAlpha);
         --i;
      }

   }

   @Override
   public Path getPath() {
      Path path = this.contentGroup.getPath();
      this.path.reset();
      float copies = (Float)this.copies.getValue();
      float offset = (Float)this.offset.getValue();

      for(int i = (int)copies - 1; i >= 0; --i) {
         // Unlike draw, this applies no parent matrix and no opacity. It adds the group path once
         // per copy, transformed by that copy's matrix, reusing the matrix field as scratch.
         Matrix matrix = this.transform.getMatrixForProgress((float)i + offset);
         Matrix copyMatrix = this.matrix;
         copyMatrix.set(matrix);
         this.path.addPath(path, copyMatrix);
      }

      return this.path;
   }
}
