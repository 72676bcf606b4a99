package app.sizechart;

import androidx.compose.runtime.l3_2;

import app.lazy.LazyErrorProvider;

public abstract class ProviderHolder {
   public static final l3_2 compositionLocal;

   static {
      // Created once at class load, with LazyErrorProvider(1) as its default.
      LazyErrorProvider defaultFactory = new LazyErrorProvider(1);
      compositionLocal = new l3_2(defaultFactory);
   }
}
