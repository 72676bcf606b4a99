package app.sizechart;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ProviderHolder {
   public static final StaticProvidableCompositionLocal compositionLocal;

   static {
      // Created once at class load. Its default throws: a read with no provider fails.
      compositionLocal = new StaticProvidableCompositionLocal(() -> {
         throw new IllegalStateException("No active table definition found!");
      });
   }
}
