/*
 * Singleton factory that, inside composition, builds new ShapeTokens, TokenSpecs and BorderTokens,
 * each wrapped in its own replace group. Specs and borders are built with kind 0, which lands in
 * their default branches and stores ThemeTokens.INSTANCE as their provider.
 */
package app.theme.tokens;

import androidx.compose.runtime.Composer;

import app.theme.factory.ComponentFactoryContract;

import pricing.BorderGroup;
import pricing.ShapeGroup;

public final class TokenProvider implements ComponentFactoryContract {
   public static final TokenProvider INSTANCE = new TokenProvider();

   public TokenProvider() {
   }

   @Override
   public final ShapeGroup provideShapes(Composer $composer) {
      Composer composerImpl = $composer;
      composerImpl.startReplaceGroup(-2081662830);
      // A new instance is built on every call, so its values reflect the theme at that point in
      // composition.
      ShapeTokens shapeTokens = new ShapeTokens(composerImpl);
      composerImpl.endReplaceGroup();
      return shapeTokens;
   }

   @Override
   public final TokenSpecs provideSpecs(Composer $composer) {
      Composer composerImpl = $composer;
      composerImpl.startReplaceGroup(-917491858);
      TokenSpecs tokenSpecs = new TokenSpecs(composerImpl, 0);
      composerImpl.endReplaceGroup();
      return tokenSpecs;
   }

   @Override
   public final BorderGroup provideBorders(Composer $composer) {
      Composer composerImpl = $composer;
      composerImpl.startReplaceGroup(699014770);
      BorderTokens borderTokens = new BorderTokens(composerImpl, 0);
      composerImpl.endReplaceGroup();
      return borderTokens;
   }
}
