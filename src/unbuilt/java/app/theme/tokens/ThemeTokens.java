package app.theme.tokens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.appsflyer.internal.e_2;

import app.theme.core.AppTheme;

import app.theme.keys.ThemeKeys;

import pricing.ProviderTokens;

import app.ui.text.TextStyle;

import unnamed.Utils;

/**
 * Shared singleton; each getter opens a group with a fixed key, reads the theme and closes the
 * group.
 */
public final class ThemeTokens implements ProviderTokens {
   public static final ThemeTokens INSTANCE = new ThemeTokens();

   @Override
   public final TextStyle getAccent(Composer $composer) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      // Each getter uses its own group key, which must stay different from the others and stay
      // paired with q(false).
      composerImpl.X(521588993);
      TextStyle accent = (TextStyle) Utils.readBodyStyle((AppTheme) composerImpl.consume(ThemeKeys.themeLocal), composerImpl).primary;
      composerImpl.q(false);
      return accent;
   }

   @Override
   public final float getAlpha(Composer $composer) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      composerImpl.X(592802622);
      // null check on the current theme before the static lookup
      ((AppTheme) composerImpl.consume(ThemeKeys.themeLocal)).getClass();
      float alpha = AppTheme.currentRadius(composerImpl).getAlpha();
      composerImpl.q(false);
      return alpha;
   }

   @Override
   public final long getBackground(Composer $composer) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      composerImpl.X(-2008128599);
      ((AppTheme) composerImpl.consume(ThemeKeys.themeLocal)).getClass();
      long background = AppTheme.currentElevations(composerImpl).getContent().background(composerImpl);
      composerImpl.q(false);
      return background;
   }

   @Override
   public final float getDividerWidth(Composer $composer) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      composerImpl.X(-886964562);
      // No q(false) here; e_2.A is given false and the open group is left for it to close.
      return e_2.A((AppTheme) composerImpl.consume(ThemeKeys.themeLocal), composerImpl, false);
   }

   @Override
   public final TextStyle getOutline(Composer $composer) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      composerImpl.X(804928483);
      TextStyle outline = (TextStyle) Utils.readBodyStyle((AppTheme) composerImpl.consume(ThemeKeys.themeLocal), composerImpl).primary;
      composerImpl.q(false);
      return outline;
   }

   @Override
   public final int getMaxLines(Composer $composer) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      // The group is opened and closed with nothing read; the limit is always 5.
      composerImpl.X(-1474479150);
      composerImpl.q(false);
      return 5;
   }

   @Override
   public final TextStyle getPrimaryText(Composer $composer) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      composerImpl.X(747612837);
      TextStyle primaryText = (TextStyle) Utils.readBodyStyle((AppTheme) composerImpl.consume(ThemeKeys.themeLocal), composerImpl).primary;
      composerImpl.q(false);
      return primaryText;
   }

   @Override
   public final TextStyle getSecondaryText(Composer $composer) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      composerImpl.X(-386957989);
      TextStyle secondaryText = (TextStyle) Utils.readBodyStyle((AppTheme) composerImpl.consume(ThemeKeys.themeLocal), composerImpl).secondary;
      composerImpl.q(false);
      return secondaryText;
   }

   @Override
   public final TextStyle getSurface(Composer $composer) {
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      composerImpl.X(-1539829825);
      // Surface, accent, outline and primary text all resolve to the same primary body style.
      TextStyle surface = (TextStyle) Utils.readBodyStyle((AppTheme) composerImpl.consume(ThemeKeys.themeLocal), composerImpl).primary;
      composerImpl.q(false);
      return surface;
   }
}
