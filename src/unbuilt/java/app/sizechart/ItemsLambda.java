/*
 * Serves two table-building bodies from one lambda class, chosen by mode. Mode 0 emits a SizeCell
 * for each cell of the first column. Any other mode emits a SizeCell for each column's header. In
 * both modes, when the composer declines to execute, skipToGroupEnd runs instead of the body.
 */
package app.sizechart;

import androidx.compose.runtime.Composer;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import textdefaults.TextDefaults;

public final class ItemsLambda implements Function2 {
   /**
    * 0 selects the body for the first column's cells; any other value selects the headers body.
    */
   public final int mode;
   public final ArrayList items;
   public final TextDefaults content;

   public ItemsLambda(ArrayList items, TextDefaults content, int mode) {
      this.mode = mode;
      this.items = items;
      this.content = content;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int mode = this.mode;
      Composer composer = (Composer)p1;
      // p2 must be an Integer holding the changed flags; any other type throws ClassCastException.
      int changed = (Integer)p2;
      switch (mode) {
         case 0: {
            // Low bits of 2 turn shouldRender false, for example changed 6 gives 6 & 3 = 2;
            // shouldExecute also receives bit 0 and decides whether the body runs.
            boolean shouldRender = (changed & 3) != 2;
            Composer composerImpl = composer;
            if (composerImpl.shouldExecute(shouldRender, changed & 1)) {
               // Cells of the first column
               for (String cell : (List<String>)((TableColumn)CollectionsKt.first(this.items)).cells) {
                  // Cells pass 1 as the fourth argument where headers pass 0; the other SizeCell
                  // arguments are the same.
                  SizeChartKt.SizeCell(this.content, cell, null, 1, 0, 0, 0, composerImpl, 3072, 116);
               }
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            boolean shouldRender = (changed & 3) != 2;
            Composer composerImpl = composer;
            if (composerImpl.shouldExecute(shouldRender, changed & 1)) {
               // Header of every column
               Iterator iterator = this.items.iterator();
               while (iterator.hasNext()) {
                  String header = ((TableColumn)iterator.next()).header;
                  SizeChartKt.SizeCell(this.content, header, null, 0, 0, 0, 0, composerImpl, 3072, 116);
               }
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
