package app.screen.content;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ShapeLocalsHolder {
   public static final StaticProvidableCompositionLocal local;

   static {
      // This holder is built the same way as ThemeLocalsHolder, each holder with its own local. Its
      // default throws: a read with no provider fails.
      local = new StaticProvidableCompositionLocal(() -> {
         throw new IllegalStateException("No active message definition found!");
      });
   }
}
