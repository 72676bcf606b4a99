/*
 * Captures every argument of TopBarKt.TopBarForState and replays them, in the same order, whenever
 * this two-argument function is invoked with a Composer. The stored changed and defaults masks
 * come from construction time. The flags passed to invoke are unboxed but otherwise unused.
 */
package app.thesign.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.valvotra.thesign.resources.Image;

import androidx.compose.ui.Modifier;

import app.measure2.SizeResolver;
import app.measure2.ThemeTypography;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FooterContent implements Function2 {
   public final SizeResolver sizeResolver;
   public final ThemeTypography themeTypography;
   public final Modifier modifier;
   public final String title;
   public final String subtitle;
   public final Image.ResourceImage icon;
   public final String contentDescription;
   public final Function0 onBackClick;
   public final Function0 onMenuClick;
   public final boolean enabled;
   public final String hint;
   public final String label;
   /**
    * Changed mask captured at construction; invoke sets its lowest bit before use.
    */
   public final int changed;
   /**
    * Defaults mask captured at construction and passed through c0_2.F without any OR.
    */
   public final int defaults;

   public FooterContent(SizeResolver sizeResolver, ThemeTypography themeTypography, Modifier modifier, String title, String subtitle, Image.ResourceImage icon, String contentDescription, Function0 onBackClick, Function0 onMenuClick, boolean enabled, String hint, String label, int changed, int defaults) {
      this.sizeResolver = sizeResolver;
      this.themeTypography = themeTypography;
      this.modifier = modifier;
      this.title = title;
      this.subtitle = subtitle;
      this.icon = icon;
      this.contentDescription = contentDescription;
      this.onBackClick = onBackClick;
      this.onMenuClick = onMenuClick;
      this.enabled = enabled;
      this.hint = hint;
      this.label = label;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public Object invoke(Object composer, Object changedFlags) {
      ((Number)changedFlags).intValue();
      // OR-ing with 1 forces bit 0 on, so a stored mask of 6 becomes 7, and 7 stays 7, before
      // c0_2.F sees it.
      int updatedChanged = c0_2.F(this.changed | 1);
      int updatedDefaults = c0_2.F(this.defaults);
      // Argument order must match TopBarForState's parameters exactly. The composer is cast here,
      // so a first argument that is not a Composer fails with ClassCastException.
      TopBarKt.TopBarForState(this.sizeResolver, this.themeTypography, this.modifier, this.title, this.subtitle, this.icon, this.contentDescription, this.onBackClick, this.onMenuClick, this.enabled, this.hint, this.label, (Composer)composer, updatedChanged, updatedDefaults);
      return Unit.INSTANCE;
   }
}
