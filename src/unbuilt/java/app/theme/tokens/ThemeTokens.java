/*
 * Stateless singleton that resolves text styles, alpha, background, divider width and a line count
 * from the theme in composition each time a getter is called. Most getters open a replace group
 * with their own key, consume ThemeKeys.themeLocal, derive the value and close the group before
 * returning. getMaxLines reads no theme, and getDividerWidth leaves the open group for e_2.A. The
 * text getters differ only in whether they take the primary or secondary slot of
 * Utils.readBodyStyle.
 */
package app.theme.tokens;

import androidx.compose.runtime.Composer;

import com.appsflyer.internal.e_2;

import app.theme.core.AppTheme;

import app.theme.keys.ThemeKeys;

import pricing.ProviderTokens;

import app.ui.text.TextStyle;

import unnamed.Utils;

public final class ThemeTokens implements ProviderTokens {
   /**
    * There are no fields, so this one shared instance carries no state between calls or
    * compositions.
    */
   public static final ThemeTokens INSTANCE = new ThemeTokens();

   @Override
   public final TextStyle getAccent(Composer $composer) {
      Composer composerImpl = $composer;
      // Each getter uses its own group key, which must stay different from the others and stay
      // paired with endReplaceGroup().
      composerImpl.startReplaceGroup(521588993);
      // getAccent, getOutline, getPrimaryText and getSurface all take .primary from the same call;
      // only getSecondaryText takes .secondary.
      TextStyle accent = (TextStyle) Utils.readBodyStyle((AppTheme) composerImpl.consume(ThemeKeys.themeLocal), composerImpl).primary;
      composerImpl.endReplaceGroup();
      return accent;
   }

   @Override
   public final float getAlpha(Composer $composer) {
      Composer composerImpl = $composer;
      composerImpl.startReplaceGroup(592802622);
      // null check on the current theme before the static lookup
      ((AppTheme) composerImpl.consume(ThemeKeys.themeLocal)).getClass();
      // The consumed theme is dropped after the null check; the value itself comes from the static
      // AppTheme.currentRadius lookup through the composer.
      float alpha = AppTheme.currentRadius(composerImpl).getAlpha();
      composerImpl.endReplaceGroup();
      return alpha;
   }

   @Override
   public final long getBackground(Composer $composer) {
      Composer composerImpl = $composer;
      composerImpl.startReplaceGroup(-2008128599);
      ((AppTheme) composerImpl.consume(ThemeKeys.themeLocal)).getClass();
      // Background comes from the content entry of the current elevations, not from a text style.
      long background = AppTheme.currentElevations(composerImpl).getContent().background(composerImpl);
      composerImpl.endReplaceGroup();
      return background;
   }

   @Override
   public final float getDividerWidth(Composer $composer) {
      Composer composerImpl = $composer;
      composerImpl.startReplaceGroup(-886964562);
      // No endReplaceGroup() here; e_2.A is given false and the open group is left for it to close.
      return e_2.A((AppTheme) composerImpl.consume(ThemeKeys.themeLocal), composerImpl, false);
   }

   @Override
   public final TextStyle getOutline(Composer $composer) {
      Composer composerImpl = $composer;
      composerImpl.startReplaceGroup(804928483);
      TextStyle outline = (TextStyle) Utils.readBodyStyle((AppTheme) composerImpl.consume(ThemeKeys.themeLocal), composerImpl).primary;
      composerImpl.endReplaceGroup();
      return outline;
   }

   @Override
   public final int getMaxLines(Composer $composer) {
      Composer composerImpl = $composer;
      composerImpl.startReplaceGroup(-1474479150);
      // The group is opened and closed with nothing inside; the result is the constant 5 whatever
      // the theme.
      composerImpl.endReplaceGroup();
      return 5;
   }

   @Override
   public final TextStyle getPrimaryText(Composer $composer) {
      Composer composerImpl = $composer;
      composerImpl.startReplaceGroup(747612837);
      TextStyle primaryText = (TextStyle) Utils.readBodyStyle((AppTheme) composerImpl.consume(ThemeKeys.themeLocal), composerImpl).primary;
      composerImpl.endReplaceGroup();
      return primaryText;
   }

   @Override
   public final TextStyle getSecondaryText(Composer $composer) {
      Composer composerImpl = $composer;
      composerImpl.startReplaceGroup(-386957989);
      TextStyle secondaryText = (TextStyle) Utils.readBodyStyle((AppTheme) composerImpl.consume(ThemeKeys.themeLocal), composerImpl).secondary;
      composerImpl.endReplaceGroup();
      return secondaryText;
   }

   @Override
   public final TextStyle getSurface(Composer $composer) {
      Composer composerImpl = $composer;
      composerImpl.startReplaceGroup(-1539829825);
      TextStyle surface = (TextStyle) Utils.readBodyStyle((AppTheme) composerImpl.consume(ThemeKeys.themeLocal), composerImpl).primary;
      composerImpl.endReplaceGroup();
      return surface;
   }
}
