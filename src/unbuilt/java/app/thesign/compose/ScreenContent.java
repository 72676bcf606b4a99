/*
 * Captures the fourteen content arguments of TopBarKt.TopBarContent plus its changed and defaults
 * masks, and replays them into that function each time invoke runs with a Composer. The masks are
 * fixed when the object is built; the flags passed to invoke are read but dropped.
 */
package app.thesign.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.valvotra.thesign.resources.Image;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
   public final BoxSpec spec;
   public final String title;
   public final String subtitle;
   public final Modifier modifier;
   public final Image.ResourceImage startIcon;
   public final Image.ResourceImage endIcon;
   public final String contentDescription;
   public final Function0 onStartClick;
   public final Function0 onEndClick;
   public final boolean enabled;
   public final boolean visible;
   public final String hint;
   public final String label;
   public final String tag;
   /**
    * Changed mask from construction; invoke ORs in bit 0 each time.
    */
   public final int changed;
   public final int defaults;

   public ScreenContent(BoxSpec spec, String title, String subtitle, Modifier modifier, Image.ResourceImage startIcon, Image.ResourceImage endIcon, String contentDescription, Function0 onStartClick, Function0 onEndClick, boolean enabled, boolean visible, String hint, String label, String tag, int changed, int defaults) {
      this.spec = spec;
      this.title = title;
      this.subtitle = subtitle;
      this.modifier = modifier;
      this.startIcon = startIcon;
      this.endIcon = endIcon;
      this.contentDescription = contentDescription;
      this.onStartClick = onStartClick;
      this.onEndClick = onEndClick;
      this.enabled = enabled;
      this.visible = visible;
      this.hint = hint;
      this.label = label;
      this.tag = tag;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public Object invoke(Object composer, Object changedFlags) {
      ((Number)changedFlags).intValue();
      // With a stored mask of 8, the OR gives 9, which then passes through c0_2.F; defaults go
      // through c0_2.F without the OR.
      int updatedChanged = c0_2.F(this.changed | 1);
      int updatedDefaults = c0_2.F(this.defaults);
      // Several neighbouring arguments share a type: two icons, two callbacks, two booleans, and
      // the hint, label and tag strings. The order here must track TopBarContent's parameters
      // exactly, or values land in the wrong slot.
      TopBarKt.TopBarContent(this.spec, this.title, this.subtitle, this.modifier, this.startIcon, this.endIcon, this.contentDescription, this.onStartClick, this.onEndClick, this.enabled, this.visible, this.hint, this.label, this.tag, (Composer)composer, updatedChanged, updatedDefaults);
      return Unit.INSTANCE;
   }
}
