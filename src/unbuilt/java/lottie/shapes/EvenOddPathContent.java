/*
 * Builds an even-odd filled path from a shape keyframe animation and caches it until one of its
 * animations, or a listening trim path, reports a change. setContents gathers the type-1 trim
 * paths applied when merging and the corner-radius holders handed to the shape animation, so a
 * path built before it runs has neither.
 */
package lottie.shapes;

import android.graphics.Path;

import androidx.compose.foundation.lazy.layout.m0_2;

import com.airbnb.lottie.LottieDrawable;

import app.cues.CueList;
import layers.AnimationLayer;
import model.ShapePathModel;
import app.animation.transform.ContentListener;
import transform.ShapeKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public final class EvenOddPathContent implements PathContent, ContentListener {
   public final Path path = new Path();
   public final CueList pathMerger;
   public final LottieDrawable lottieDrawable;
   public final ShapeKeyframeAnimation shapeAnimation;
   public final boolean hidden;
   public boolean pathValid;

   public EvenOddPathContent(LottieDrawable lottieDrawable, AnimationLayer layer, ShapePathModel eoPath) {
      this.pathMerger = new CueList(2);
      this.hidden = eoPath.hidden;
      this.lottieDrawable = lottieDrawable;
      m0_2 shapePath = eoPath.shapeData;
      this.shapeAnimation = new ShapeKeyframeAnimation((List)shapePath.b);
      layer.addAnimation(this.shapeAnimation);
      this.shapeAnimation.addUpdateListener(this);
   }

   @Override
   public void onValueChanged() {
      // Clearing pathValid makes the next getPath rebuild; invalidateSelf then asks the drawable
      // to redraw.
      this.pathValid = false;
      this.lottieDrawable.invalidateSelf();
   }

   @Override
   public void setContents(List contentsBefore, List contentsAfter) {
      ArrayList<CornerRadiusHolder> holder = null;

      for(int i = 0; i < contentsBefore.size(); ++i) {
         Content content = (Content)contentsBefore.get(i);
         if (content instanceof TrimPathContent) {
            TrimPathContent trimPath = (TrimPathContent)content;
            if (trimPath.type == 1) {
               this.pathMerger.items.add(trimPath);
               // Registering as a listener means a change in the trim's start, end or offset
               // clears this path's cache.
               trimPath.addListener(this);
            }
         } else if (content instanceof CornerRadiusHolder) {
            if (holder == null) {
               holder = new ArrayList();
            }

            holder.add((CornerRadiusHolder)content);
         }
      }

      // Left null when no CornerRadiusHolder precedes this content.
      this.shapeAnimation.cornerRadiusHolders = holder;
   }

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
            Path shape = (Path)this.shapeAnimation.getValue();
            // A null shape returns the reset, empty path without setting pathValid, so the next
            // call tries again.
            if (shape == null) {
               return this.path;
            } else {
               this.path.set(shape);
               this.path.setFillType(Path.FillType.EVEN_ODD);
               // Trim paths are applied to the copy made by path.set, leaving the animation's own
               // Path as it was.
               this.pathMerger.addToPath(this.path);
               this.pathValid = true;
               return this.path;
            }
         }
      }
   }
}
