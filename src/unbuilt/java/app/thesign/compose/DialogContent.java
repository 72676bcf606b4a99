/*
 * A composable two-argument function that renders CmsResponseMapper.Content from a stored title,
 * subtitle, BoxSpec and label. The constructor chosen sets the mode. The four-argument form gives
 * a lambda that may skip when its inputs are unchanged. The five-argument form ignores its extra
 * int and re-runs the content with a recomputed changed mask.
 */
package app.thesign.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.types.CmsResponseMapper;

public final class DialogContent implements Function2 {
   // 0: skippable content lambda, 1: forced recomposition of the same content
   public final int mode;
   public final String title;
   public final String subtitle;
   public final BoxSpec spec;
   public final String label;

   public DialogContent(String title, String subtitle, BoxSpec spec, String label) {
      this.mode = 0;
      this.title = title;
      this.subtitle = subtitle;
      this.spec = spec;
      this.label = label;
   }

   public DialogContent(String title, String subtitle, BoxSpec spec, String label, int marker) {
      this.mode = 1;
      this.title = title;
      this.subtitle = subtitle;
      this.spec = spec;
      this.label = label;
   }

   @Override
   public Object invoke(Object composerArg, Object changedFlags) {
      switch (this.mode) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int flags = (Integer)changedFlags;
            // Low two bits equal to 2 mean nothing changed: flags of 2 give false, while 0, 1 or 3
            // give true; bit 0 is passed on separately as the force bit.
            boolean parametersChanged = (flags & 3) != 2;
            int forceBit = flags & 1;
            Composer composerImpl = composer;
            if (composerImpl.shouldExecute(parametersChanged, forceBit)) {
               CmsResponseMapper.Content(this.title, this.subtitle, this.spec, this.label, composerImpl, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            ((Number)changedFlags).intValue();
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            CmsResponseMapper.Content(this.title, this.subtitle, this.spec, this.label, composer, updatedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
