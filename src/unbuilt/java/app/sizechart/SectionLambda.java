/*
 * Stores the arguments of a SizeRow call and replays them when invoked with a Composer. flags gets
 * bit 0 set and is passed through c0_2.F to become the changed value. The second argument is
 * ignored, and each call returns Unit.
 */
package app.sizechart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import textdefaults.TextDefaults;

public final class SectionLambda implements Function2 {
   /**
    * Padding in dp, computed in PaddingValues by dividing each pixel value by the density.
    */
   public final PaddingValues dimens;
   public final TextDefaults label;
   public final TableColumn style;
   public final int width;
   public final int height;
   public final int flags;

   public SectionLambda(PaddingValues dimens, TextDefaults label, TableColumn style, int width, int height, int flags) {
      this.dimens = dimens;
      this.label = label;
      this.style = style;
      this.width = width;
      this.height = height;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      int changed = c0_2.F(this.flags | 1);
      SizeChartKt.SizeRow(this.dimens, this.label, this.style, this.width, this.height, composer, changed);
      return Unit.INSTANCE;
   }
}
