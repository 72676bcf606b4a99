/*
 * Stores the arguments of TopBarKt.TopBarWithMenu and forwards them, with the Composer given to
 * invoke, on every call. The flags argument to invoke is ignored; the masks sent are built from
 * the changed and defaults values fixed at construction.
 */
package app.thesign.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.valvotra.thesign.resources.Image;

import androidx.compose.ui.Modifier;

import app.measure2.SizeResolver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LinkContent implements Function2 {
   public final SizeResolver sizeResolver;
   public final Modifier modifier;
   public final String title;
   public final Function0 onBackClick;
   public final Function0 onMenuClick;
   public final boolean enabled;
   public final Image.ResourceImage icon;
   public final String contentDescription;
   public final int changed;
   public final int defaults;

   public LinkContent(SizeResolver sizeResolver, Modifier modifier, String title, Function0 onBackClick, Function0 onMenuClick, boolean enabled, Image.ResourceImage icon, String contentDescription, int changed, int defaults) {
      this.sizeResolver = sizeResolver;
      this.modifier = modifier;
      this.title = title;
      this.onBackClick = onBackClick;
      this.onMenuClick = onMenuClick;
      this.enabled = enabled;
      this.icon = icon;
      this.contentDescription = contentDescription;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public Object invoke(Object composer, Object changedFlags) {
      ((Number)changedFlags).intValue();
      // Setting bit 0 turns a stored 2 into 3, and leaves 3 as 3, before c0_2.F.
      int updatedChanged = c0_2.F(this.changed | 1);
      int updatedDefaults = c0_2.F(this.defaults);
      // Field order mirrors TopBarWithMenu's parameters. onBackClick and onMenuClick share a type,
      // so swapping them here would compile yet wire the wrong callbacks.
      TopBarKt.TopBarWithMenu(this.sizeResolver, this.modifier, this.title, this.onBackClick, this.onMenuClick, this.enabled, this.icon, this.contentDescription, (Composer)composer, updatedChanged, updatedDefaults);
      return Unit.INSTANCE;
   }
}
