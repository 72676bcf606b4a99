/*
 * Compose lambda that stores the arguments of a size card and replays them into
 * ErrorMapper.SizeCard when invoked with a Composer. Before the call, changedBits gets bit 0 set
 * and is passed through c0_2.F. The second argument is ignored, and each call returns Unit.
 */
package app.sizechart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import logging.ErrorMapper;
import shapes.ShapeHolder;
import textdefaults.TextDefaults;

public final class CardLambda implements Function2 {
   public final TextDefaults content;
   public final ArrayList items;
   public final float spacing;
   public final ShapeHolder density;
   /**
    * Changed flags captured at creation; every invoke reuses them unchanged.
    */
   public final int changedBits;

   public CardLambda(TextDefaults content, ArrayList items, float spacing, ShapeHolder density, int changedBits) {
      this.content = content;
      this.items = items;
      this.spacing = spacing;
      this.density = density;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      int changed = c0_2.F(this.changedBits | 1);
      ErrorMapper.SizeCard(this.content, this.items, this.spacing, this.density, composer, changed);
      return Unit.INSTANCE;
   }
}
