package app.theme.locals;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ThemeLocalsHolder {
   public static final StaticProvidableCompositionLocal local;

   static {
      // The holder builds its composition local once, in static init, so every reader shares one
      // key object. Its default throws: a read with no provider fails.
      local = new StaticProvidableCompositionLocal(() -> {
         throw new IllegalStateException("No active details text definition found!");
      });
   }
}
