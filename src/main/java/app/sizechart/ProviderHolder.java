package app.sizechart;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ProviderHolder {
   public static final StaticProvidableCompositionLocal compositionLocal;

   static {
      // Created once at class load. Its default is kind 1 of the unbuilt app.lazy.LazyErrorProvider:
      // a read with no provider fails.
      compositionLocal = new StaticProvidableCompositionLocal(() -> {
         throw new IllegalStateException("No active table definition found!");
      });
   }
}
