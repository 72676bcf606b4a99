/*
 * Holds the full argument list of TopBarKt.TopBarWithSearch and calls it with that list each time
 * invoke runs with a Composer. Only the composer comes from the call; the changed and defaults
 * masks are the ones stored when this object was built.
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

public final class HeaderContent implements Function2 {
   public final SizeResolver sizeResolver;
   public final Modifier modifier;
   public final String title;
   public final String subtitle;
   public final String searchHint;
   public final Function0 onNavigateBack;
   public final Function0 onSearch;
   public final boolean enabled;
   public final boolean visible;
   public final Image.ResourceImage icon;
   public final String contentDescription;
   public final String label;
   /**
    * Stored changed mask; invoke always ORs in bit 0 before passing it on.
    */
   public final int changed;
   public final int defaults;

   public HeaderContent(SizeResolver sizeResolver, Modifier modifier, String title, String subtitle, String searchHint, Function0 onNavigateBack, Function0 onSearch, boolean enabled, boolean visible, Image.ResourceImage icon, String contentDescription, String label, int changed, int defaults) {
      this.sizeResolver = sizeResolver;
      this.modifier = modifier;
      this.title = title;
      this.subtitle = subtitle;
      this.searchHint = searchHint;
      this.onNavigateBack = onNavigateBack;
      this.onSearch = onSearch;
      this.enabled = enabled;
      this.visible = visible;
      this.icon = icon;
      this.contentDescription = contentDescription;
      this.label = label;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public Object invoke(Object composer, Object changedFlags) {
      ((Number)changedFlags).intValue();
      // Example: a stored mask of 4 becomes 5 after the OR, then goes through c0_2.F; a mask that
      // is already odd is left as is.
      int updatedChanged = c0_2.F(this.changed | 1);
      int updatedDefaults = c0_2.F(this.defaults);
      // Twelve stored values go in TopBarWithSearch's parameter order, ahead of the composer and
      // masks. Swapping fields here would silently exchange same-typed arguments, such as the two
      // booleans or the strings.
      TopBarKt.TopBarWithSearch(this.sizeResolver, this.modifier, this.title, this.subtitle, this.searchHint, this.onNavigateBack, this.onSearch, this.enabled, this.visible, this.icon, this.contentDescription, this.label, (Composer)composer, updatedChanged, updatedDefaults);
      return Unit.INSTANCE;
   }
}
