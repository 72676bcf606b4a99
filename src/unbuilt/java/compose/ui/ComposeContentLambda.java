/*
 * Captures the arguments of a ViewUtils.RowGrid call so it can be made again with a supplied
 * Composer. invoke ignores its second argument, sets bit 0 of the saved flags and passes them
 * through updateChangedFlags. It then calls RowGrid with the same list, index, modifier, sizes and
 * shape and returns Unit.
 */
package compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.input.ViewUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import shapes.ShapeHolder;

public final class ComposeContentLambda implements Function2 {
   public final List list;
   public final int index;
   public final Modifier style;
   public final float width;
   public final float height;
   public final ShapeHolder shape;
   public final int flags;

   public ComposeContentLambda(final List list, final int index, final Modifier style, final float width, final float height, final ShapeHolder shape, final int flags) {
      this.list = list;
      this.index = index;
      this.style = style;
      this.width = width;
      this.height = height;
      this.shape = shape;
      this.flags = flags;
   }

   @Override
   public final Object invoke(final Object composer, final Object changed) {
      // For example, saved flags of 4 become 5 before the update, and odd values stay unchanged.
      int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      ViewUtils.RowGrid(this.list, this.index, this.style, this.width, this.height, this.shape, (Composer)composer, updatedFlags);
      return Unit.INSTANCE;
   }
}
