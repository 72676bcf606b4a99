/*
 * Stores the arguments of one SizeCell call and replays them when invoked with a Composer. The
 * title, text style, four paddings and flags go through as stored. changedBits gets bit 0 set and
 * is passed through c0_2.F to become the changed value. The second argument is ignored, and each
 * call returns Unit.
 */
package app.sizechart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import h1.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import textdefaults.TextDefaults;

public final class FieldLambda implements Function2 {
   public final TextDefaults content;
   public final String title;
   public final r_2 textStyle;
   /**
    * The paddings stay ints here, and SizeCell receives them exactly as given.
    */
   public final int paddingStart;
   public final int paddingTop;
   public final int paddingEnd;
   public final int paddingBottom;
   public final int changedBits;
   /**
    * Passed to SizeCell apart from the changed value and never modified.
    */
   public final int flags;

   public FieldLambda(TextDefaults content, String title, r_2 textStyle, int paddingStart, int paddingTop, int paddingEnd, int paddingBottom, int changedBits, int flags) {
      this.content = content;
      this.title = title;
      this.textStyle = textStyle;
      this.paddingStart = paddingStart;
      this.paddingTop = paddingTop;
      this.paddingEnd = paddingEnd;
      this.paddingBottom = paddingBottom;
      this.changedBits = changedBits;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      int changed = c0_2.F(this.changedBits | 1);
      SizeChartKt.SizeCell(this.content, this.title, this.textStyle, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, composer, changed, this.flags);
      return Unit.INSTANCE;
   }
}
