/*
 * A composable two-argument function that draws TopBarIcons.LeadingIcon from a stored icon,
 * BoxSpec, click callback and content description. Mode 0, from the four-argument constructor,
 * honours the caller's changed flags and may skip. Mode 1, from the five-argument constructor
 * whose extra int is ignored, always calls LeadingIcon with a mask derived by updateChangedFlags.
 */
package app.thesign.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.valvotra.thesign.resources.Image;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.topbar.TopBarIcons;

public final class ImageContent implements Function2 {
   // 0: skippable content lambda, 1: forced recomposition of the same content
   public final int mode;
   public final Image.ResourceImage icon;
   public final BoxSpec spec;
   public final Function0 onClick;
   public final String contentDescription;

   public ImageContent(Image.ResourceImage icon, BoxSpec spec, Function0 onClick, String contentDescription) {
      this.mode = 0;
      this.icon = icon;
      this.spec = spec;
      this.onClick = onClick;
      this.contentDescription = contentDescription;
   }

   public ImageContent(Image.ResourceImage icon, BoxSpec spec, Function0 onClick, String contentDescription, int marker) {
      this.mode = 1;
      this.icon = icon;
      this.spec = spec;
      this.onClick = onClick;
      this.contentDescription = contentDescription;
   }

   @Override
   public Object invoke(Object composerArg, Object changedFlags) {
      switch (this.mode) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int flags = (Integer)changedFlags;
            // Low bits of 2 signal no change: flags of 2 give false and may let the composer skip,
            // while any other low pair gives true.
            boolean parametersChanged = (flags & 3) != 2;
            int forceBit = flags & 1;
            Composer composerImpl = composer;
            if (composerImpl.shouldExecute(parametersChanged, forceBit)) {
               // Passes the literal mask 8 here, while mode 1 starts from 9.
               TopBarIcons.LeadingIcon(this.icon, this.spec, this.onClick, this.contentDescription, composerImpl, 8);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Number)changedFlags).intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
            TopBarIcons.LeadingIcon(this.icon, this.spec, this.onClick, this.contentDescription, composer, updatedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
