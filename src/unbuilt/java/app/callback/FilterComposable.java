/*
 * Runs one of three filter composables, picked by variant, with the text, flag and callback
 * captured at construction. Compose calls invoke with a composer and a changed value.
 */
package app.callback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.productlisting.filters.ImageRequest;
import app.ui.compose5.FiltersScreenKt;

public final class FilterComposable implements Function2 {
   public final int variant;
   public final String text;
   public final boolean flag;
   public final Function1 callback;
   public final int changedFlags;

   public FilterComposable(String text, boolean flag, Function1 callback, int changedFlags, int variant) {
      this.variant = variant;
      this.text = text;
      this.flag = flag;
      this.callback = callback;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int variant = this.variant;
      ((Integer)changedArg).intValue();
      String text = this.text;
      boolean flag = this.flag;
      Function1 callback = this.callback;
      int changed = this.changedFlags;
      switch(variant) {
      case 0:
         // Each branch ORs 1 into the stored flags before calling c0_2.F, so stored flags of 6
         // become 7 before the call.
         changed = c0_2.F(changed | 1);
         com.facebook.imagepipeline.nativecode.b_2.d(text, flag, callback, composer, changed);
         break;
      case 1:
         // The result goes into the local variant, which the switch no longer reads, so the call
         // matches the other branches.
         variant = c0_2.F(changed | 1);
         ImageRequest.FilterToggle(text, flag, callback, composer, variant);
         break;
      default:
         changed = c0_2.F(changed | 1);
         // Any variant other than 0 or 1 draws FilterTitleBar.
         FiltersScreenKt.FilterTitleBar(text, flag, callback, composer, changed);
      }

      return Unit.INSTANCE;
   }
}
