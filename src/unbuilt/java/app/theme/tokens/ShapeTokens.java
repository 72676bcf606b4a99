/*
 * Takes a snapshot of four corner values from the current AppTheme at construction, each from a
 * separate e_2.g call on the value of the theme local. It pairs them with ThemeTokens.INSTANCE as
 * the corner provider, and the getters return these final fields.
 */
package app.theme.tokens;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import com.appsflyer.internal.e_2;

import app.theme.core.AppTheme;

import app.theme.keys.ThemeKeys;

import pricing.ProviderTokens;
import pricing.ShapeGroup;

public final class ShapeTokens implements ShapeGroup {
   public final long bottomEnd;
   public final long bottomStart;
   public final ThemeTokens corner;
   public final long topEnd;
   public final long topStart;

   public ShapeTokens(Composer $composer) {
      this.corner = ThemeTokens.INSTANCE;
      ProvidableCompositionLocal themeLocal = ThemeKeys.themeLocal;
      Composer composerImpl = $composer;
      // consume is called again for each corner rather than once, so each e_2.g call gets the
      // theme as read at that point. The cast assumes themeLocal holds an AppTheme.
      this.bottomStart = e_2.g((AppTheme) composerImpl.consume(themeLocal), $composer, $composer);
      this.topStart = e_2.g((AppTheme) composerImpl.consume(themeLocal), $composer, $composer);
      this.bottomEnd = e_2.g((AppTheme) composerImpl.consume(themeLocal), $composer, $composer);
      this.topEnd = e_2.g((AppTheme) composerImpl.consume(themeLocal), $composer, $composer);
   }

   @Override
   public final long getBottomEnd() {
      return this.bottomEnd;
   }

   @Override
   public final long getBottomStart() {
      return this.bottomStart;
   }

   @Override
   public final ProviderTokens getCorner() {
      return this.corner;
   }

   @Override
   public final long getTopEnd() {
      return this.topEnd;
   }

   @Override
   public final long getTopStart() {
      return this.topStart;
   }
}
