package app.screen.content;

import androidx.compose.runtime.l3_2;

import app.lazy.LazyErrorProvider;

public abstract class ShapeLocalsHolder {
   public static final l3_2 local;

   static {
      // This holder is built the same way as ThemeLocalsHolder but takes argument 9, so each
      // holder gets its own local.
      LazyErrorProvider errorProvider = new LazyErrorProvider(9);
      local = new l3_2(errorProvider);
   }
}
