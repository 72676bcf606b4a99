package app.theme.locals;

import androidx.compose.runtime.l3_2;

import app.lazy.LazyErrorProvider;

public abstract class ThemeLocalsHolder {
   public static final l3_2 local;

   static {
      // The holder builds its composition local once, in static init, so every reader shares one
      // key object.
      LazyErrorProvider errorProvider = new LazyErrorProvider(8);
      local = new l3_2(errorProvider);
   }
}
