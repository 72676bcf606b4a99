/*
 * Replays a SizeTable call with the stored content, items and spacing, passing h1.o_2.a as the
 * third argument. The changed value comes from c0_2.F(1), and each call returns Unit.
 */
package app.sizechart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import textdefaults.TextDefaults;

public final class TextListLambda implements Function2 {
   public final TextDefaults content;
   public final ArrayList items;
   public final float spacing;

   public TextListLambda(TextDefaults content, ArrayList items, float spacing, int changedBits) {
      this.content = content;
      this.items = items;
      this.spacing = spacing;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      int changed = c0_2.F(1);
      SizeChartKt.SizeTable(this.content, this.items, h1.o_2.a, this.spacing, composer, changed);
      return Unit.INSTANCE;
   }
}
