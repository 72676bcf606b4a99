/*
 * Builds a rectangle path from an animated centre position, size and roundness, with one arc per
 * rounded corner. The result is cached until an animation or a listening trim path changes.
 * setContents supplies the type-1 trim paths merged into the finished outline. It also supplies,
 * from a preceding CornerRadiusHolder, a fallback radius used only when roundness is zero.
 */
package lottie.shapes;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import app.cues.CueList;
import app.animation.keyframe.AnimatableValue;
import layers.AnimationLayer;
import model.ShapeModel;
import app.animation.transform.ContentListener;
import app.animation.transform.FloatValueAnimation;
import app.animation.transform.ValueAnimation;

import java.util.List;

public final class RoundedRectangleContent implements ContentListener, Content, PathContent {
   public final Path path = new Path();
   public final RectF rect = new RectF();
   public final LottieDrawable lottieDrawable;
   /**
    * Centre point: the outline spans position plus or minus half the size on each axis.
    */
   public final ValueAnimation position;
   public final ValueAnimation size;
   public final FloatValueAnimation roundness;
   public final CueList pathMerger;
   public final boolean hidden;
   /**
    * Set by setContents from the last CornerRadiusHolder among the earlier contents; null when
    * there is none.
    */
   public ValueAnimation cornerRadius;
   public boolean pathValid;

   public RoundedRectangleContent(LottieDrawable lottieDrawable, AnimationLayer layer, ShapeModel data) {
      this.pathMerger = new CueList(2);
      this.cornerRadius = null;
      this.hidden = data.hidden;
      this.lottieDrawable = lottieDrawable;
      this.position = data.offset.createAnimation();
      this.size = ((AnimatableValue)data.layout).createAnimation();
      this.roundness = (FloatValueAnimation)data.amount.createAnimation();
      layer.addAnimation(this.position);
      layer.addAnimation(this.size);
      layer.addAnimation(this.roundness);
      this.position.addUpdateListener(this);
      this.size.addUpdateListener(this);
      this.roundness.addUpdateListener(this);
   }

   @Override
   public void onValueChanged() {
      this.pathValid = false;
      this.lottieDrawable.invalidateSelf();
   }

   @Override
   public void setContents(List contentsBefore, List contentsAfter) {
      int i = 0;

      while(i < contentsBefore.size()) {
         Content content = (Content)contentsBefore.get(i);
         if (content instanceof TrimPathContent) {
            TrimPathContent trimPath = (TrimPathContent)content;
            if (trimPath.type == 1) {
               this.pathMerger.items.add(trimPath);
               // Listening lets a trim change clear pathValid here.
               trimPath.addListener(this);
            }
         } else if (content instanceof CornerRadiusHolder) {
            CornerRadiusHolder cornerRadiusHolder = (CornerRadiusHolder)content;
            // A later holder overwrites an earlier one, so the last holder wins.
            this.cornerRadius = cornerRadiusHolder.radius;
         }

         ++i;
      }

   }

   /**
    * Builds the rectangle outline clockwise from the right edge, rounding the corners when a radius is set.
    */
   @Override
   public Path getPath() {
      if (this.pathValid) {
         return this.path;
      } else {
         this.path.reset();
         if (this.hidden) {
            this.pathValid = true;
            return this.path;
         } else {
            PointF size = (PointF)this.size.getValue();
            float halfWidth = size.x / 2.0F;
            float halfHeight = size.y / 2.0F;
            // Roundness is used whenever it is non-zero; the holder's radius only fills in when
            // roundness is exactly 0.
            float radius = this.roundness == null ? 0.0F : this.roundness.getFloatValue();
            float cornerRadius;
            if (radius == 0.0F && this.cornerRadius != null) {
               radius = Math.min((Float)this.cornerRadius.getValue(), Math.min(halfWidth, halfHeight));
            }

            // Clamps the radius to half the shorter side so opposite arcs never overlap. For
            // example, size 100 x 40 with radius 30 gives halfWidth 50, halfHeight 20 and radius
            // 20, which turns the short ends into half circles.
            cornerRadius = Math.min(halfWidth, halfHeight);
            if (radius > cornerRadius) {
               radius = cornerRadius;
            }

            PointF position = (PointF)this.position.getValue();
            // Starts on the right edge just below the top-right corner. With radius 20 at centre
            // (0,0), that is (50, 0), and the right straight edge shrinks to nothing.
            this.path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
            this.path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
            // At radius 0 every arc is skipped and the lines meet at sharp corners.
            if (radius > 0.0F) {
               this.rect.set(position.x + halfWidth - 2.0F * radius, position.y + halfHeight - 2.0F * radius, position.x + halfWidth, position.y + halfHeight);
               // Arc angles follow Android's y-down canvas: 0° points right and 90° points down,
               // so sweeping from 0 to 90 turns from the right edge onto the bottom. forceMoveTo
               // false joins the arc to the current point.
               this.path.arcTo(this.rect, 0.0F, 90.0F, false);
            }

            this.path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
            if (radius > 0.0F) {
               this.rect.set(position.x - halfWidth, position.y + halfHeight - 2.0F * radius, position.x - halfWidth + 2.0F * radius, position.y + halfHeight);
               this.path.arcTo(this.rect, 90.0F, 90.0F, false);
            }

            this.path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
            if (radius > 0.0F) {
               this.rect.set(position.x - halfWidth, position.y - halfHeight, position.x - halfWidth + 2.0F * radius, position.y - halfHeight + 2.0F * radius);
               this.path.arcTo(this.rect, 180.0F, 90.0F, false);
            }

            this.path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
            if (radius > 0.0F) {
               this.rect.set(position.x + halfWidth - 2.0F * radius, position.y - halfHeight, position.x + halfWidth, position.y - halfHeight + 2.0F * radius);
               this.path.arcTo(this.rect, 270.0F, 90.0F, false);
            }

            // Closing after the top-right arc ends back at the start point.
            this.path.close();
            // Trim paths apply to the closed outline before the result is cached.
            this.pathMerger.addToPath(this.path);
            this.pathValid = true;
            return this.path;
         }
      }
   }
}
