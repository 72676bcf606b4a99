/*
 * Stores the arguments of one of two composable render calls so the call can be repeated through a
 * Function2 taking a Composer. The constructor used fixes kind. The ContentStyle/CharSequence
 * constructor sets 0 and sends invoke to AgreementUrlResolver.render. The ScreenState constructor
 * sets 1 and sends it to ScreenRenderer.render. Four Object-typed fields hold different types per
 * kind, so the casts in invoke hold only while kind matches the constructor that filled them.
 */
package app.screen.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.valvotra.thesign.resources.Image;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.analytics4.AgreementUrlResolver;

import app.screen.render.ScreenRenderer;

import app.screen.state.ScreenState;

public final class ScreenContentLambda implements Function2 {
   public final int $$changed;
   public final int $$default;
   public final boolean $_enabled;
   public final Object $content;
   public final Modifier $onClick;
   public final Object $this_modifier;
   public final Object $trailing;
   public final int kind;

   public ScreenContentLambda(ContentStyle contentStyle, CharSequence charSequence, Modifier modifier, boolean enabled, Function1 function1, int changed, int defaults) {
      this.kind = 0;
      this.$this_modifier = contentStyle;
      this.$content = charSequence;
      this.$onClick = modifier;
      this.$_enabled = enabled;
      this.$trailing = function1;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   /**
    * Here $content holds the Function0 and $trailing the image, unlike the first constructor,
    * where they hold the CharSequence and the Function1.
    */
   public ScreenContentLambda(ScreenState screenState, Modifier modifier, Function0 function0, Image.ResourceImage resourceImage, boolean enabled, int changed, int defaults) {
      this.kind = 1;
      this.$this_modifier = screenState;
      this.$onClick = modifier;
      this.$content = function0;
      this.$trailing = resourceImage;
      this.$_enabled = enabled;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Unit result;
      int changedFlags;
      // Since kind is only ever set to 0 or 1, the default branch serves exactly kind 1.
      switch(this.kind) {
         case 0:
            Composer contentComposer = (Composer)composerArg;
            // In both branches the saved $$changed mask gets its lowest bit set before c0_2.F is
            // applied, and $$default goes through unchanged. The changedArg passed to invoke is
            // never read.
            changedFlags = c0_2.F(this.$$changed | 1);
            AgreementUrlResolver.render(
               (ContentStyle)this.$this_modifier,
               (CharSequence)this.$content,
               this.$onClick,
               this.$_enabled,
               (Function1)this.$trailing,
               contentComposer,
               changedFlags,
               this.$$default
            );
            result = Unit.INSTANCE;
            break;
         default:
            Composer screenComposer = (Composer)composerArg;
            changedFlags = c0_2.F(this.$$changed | 1);
            ScreenRenderer.render(
               (ScreenState)this.$this_modifier,
               this.$onClick,
               (Function0)this.$content,
               (Image.ResourceImage)this.$trailing,
               this.$_enabled,
               screenComposer,
               changedFlags,
               this.$$default
            );
            result = Unit.INSTANCE;
      }

      // Both branches yield Unit.INSTANCE; the work of the render calls happens through the
      // Composer.
      return result;
   }
}
