/*
 * Holds animated start, end and offset values for trimming a path, plus its type and merged flag.
 * It relays any change in the three animations to every registered listener. Shape contents
 * register through addListener when type is 1, so a trim change clears their cached paths.
 */
package lottie.shapes;

import layers.AnimationLayer;
import model.TrimPathModel;
import app.animation.transform.ContentListener;
import app.animation.transform.FloatValueAnimation;

import java.util.ArrayList;
import java.util.List;

public final class TrimPathContent implements Content, ContentListener {
   public final ArrayList listeners = new ArrayList<>();
   public final FloatValueAnimation start;
   public final FloatValueAnimation end;
   public final FloatValueAnimation offset;
   public final boolean isMerged;
   public final int type;

   public TrimPathContent(AnimationLayer layer, TrimPathModel trimPath) {
      isMerged = trimPath.merged;
      type = trimPath.type;
      start = (FloatValueAnimation)trimPath.start.createAnimation();
      end = (FloatValueAnimation)trimPath.end.createAnimation();
      offset = (FloatValueAnimation)trimPath.offset.createAnimation();
      layer.addAnimation(start);
      layer.addAnimation(end);
      layer.addAnimation(offset);
      start.addUpdateListener(this);
      end.addUpdateListener(this);
      offset.addUpdateListener(this);
   }

   @Override
   public void onValueChanged() {
      // Listeners are called in the order they were added; a listener added twice is called twice.
      for(int i = 0; i < listeners.size(); ++i) {
         ((ContentListener)listeners.get(i)).onValueChanged();
      }
   }

   @Override
   public void setContents(List contentsBefore, List contentsAfter) {
   }

   public void addListener(ContentListener listener) {
      listeners.add(listener);
   }
}
