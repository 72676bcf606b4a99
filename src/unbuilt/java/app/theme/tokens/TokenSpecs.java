/*
 * Reads four long values from the current theme at construction and keeps them with a
 * ProviderTokens singleton chosen by kind: 1 gives AlternateProviderTokens, 2 gives
 * DefaultProviderTokens, and anything else gives ThemeTokens. Each numeric field comes from the
 * same chain, the content border of AppTheme.currentElevations resolved with the composer. The
 * fields are read once each, in the order spacing, delayMillis, radius, durationMillis. Every
 * branch makes the same reads, so kind affects only getShape. The fields are final, so a changed
 * theme reaches callers only through a new instance.
 */
package app.theme.tokens;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;

import app.ui.provider.DefaultProviderTokens;

import app.theme.alternate.AlternateProviderTokens;

import app.theme.core.AppTheme;

import app.theme.keys.ThemeKeys;

import pricing.ProviderTokens;
import pricing.SpecGroup;

public final class TokenSpecs implements SpecGroup {
   public final long delayMillis;
   public final long durationMillis;
   public final long radius;
   public final long spacing;
   public final ProviderTokens shape;
   public final int kind;

   /**
    * Must be called during composition, because each branch consumes ThemeKeys.themeLocal and
    * resolves through the given Composer.
    */
   public TokenSpecs(Composer $composer, int kind) {
      this.kind = kind;
      switch (kind) {
         case 1: {
            this.shape = AlternateProviderTokens.INSTANCE;
            // themeLocal is held in a local only to pass to consume; the cast that follows assumes
            // it holds an AppTheme.
            ProvidableCompositionLocal themeLocal = ThemeKeys.themeLocal;
            Composer composerImpl = $composer;
            // null check on the current theme before each static lookup
            ((AppTheme) composerImpl.consume(themeLocal)).getClass();
            // Each field gets its own resolve call, and the four differ only if successive calls
            // return different values. A name like delayMillis does not mean the value comes from
            // a separate source.
            this.spacing = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            ((AppTheme) composerImpl.consume(themeLocal)).getClass();
            this.delayMillis = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            ((AppTheme) composerImpl.consume(themeLocal)).getClass();
            this.radius = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            ((AppTheme) composerImpl.consume(themeLocal)).getClass();
            this.durationMillis = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            break;
         }
         case 2: {
            // Kind 2 differs from kind 1 only in storing DefaultProviderTokens.
            this.shape = DefaultProviderTokens.INSTANCE;
            ProvidableCompositionLocal themeLocal = ThemeKeys.themeLocal;
            Composer composerImpl = $composer;
            ((AppTheme) composerImpl.consume(themeLocal)).getClass();
            this.spacing = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            ((AppTheme) composerImpl.consume(themeLocal)).getClass();
            this.delayMillis = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            ((AppTheme) composerImpl.consume(themeLocal)).getClass();
            this.radius = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            ((AppTheme) composerImpl.consume(themeLocal)).getClass();
            this.durationMillis = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            break;
         }
         default: {
            // TokenProvider passes 0, which has no case of its own and lands here.
            this.shape = ThemeTokens.INSTANCE;
            ProvidableCompositionLocal themeLocal = ThemeKeys.themeLocal;
            Composer composerImpl = $composer;
            ((AppTheme) composerImpl.consume(themeLocal)).getClass();
            this.spacing = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            ((AppTheme) composerImpl.consume(themeLocal)).getClass();
            this.delayMillis = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            ((AppTheme) composerImpl.consume(themeLocal)).getClass();
            this.radius = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
            ((AppTheme) composerImpl.consume(themeLocal)).getClass();
            this.durationMillis = AppTheme.currentElevations($composer).getContent().getBorder().resolve($composer);
         }
      }
   }

   @Override
   public final long getDelayMillis() {
      // Kind 0, kind 1 and the default all return the same field, here and in the other numeric
      // getters, so kind never changes a numeric result.
      switch (this.kind) {
         case 0:
            return this.delayMillis;
         case 1:
            return this.delayMillis;
         default:
            return this.delayMillis;
      }
   }

   @Override
   public final long getDurationMillis() {
      switch (this.kind) {
         case 0:
            return this.durationMillis;
         case 1:
            return this.durationMillis;
         default:
            return this.durationMillis;
      }
   }

   @Override
   public final long getRadius() {
      switch (this.kind) {
         case 0:
            return this.radius;
         case 1:
            return this.radius;
         default:
            return this.radius;
      }
   }

   /**
    * The casts follow the constructor: kind 1 stored AlternateProviderTokens, kind 2 stored
    * DefaultProviderTokens, and any other kind reaches the default branch, which stored ThemeTokens.
    */
   @Override
   public final ProviderTokens getShape() {
      switch (this.kind) {
         case 1:
            // Kind 1 reads back AlternateProviderTokens.INSTANCE, and the kind 0 from
            // TokenProvider reads back ThemeTokens.INSTANCE.
            return (AlternateProviderTokens) this.shape;
         case 2:
            return (DefaultProviderTokens) this.shape;
         default:
            return (ThemeTokens) this.shape;
      }
   }

   @Override
   public final long getSpacing() {
      switch (this.kind) {
         case 0:
            return this.spacing;
         case 1:
            return this.spacing;
         default:
            return this.spacing;
      }
   }
}
