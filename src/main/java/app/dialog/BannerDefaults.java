/*
 * Declares one shared composition local, created once in the static initializer with a
 * MissingDefinitionLambda as its default factory.
 */
package app.dialog;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.onboarding.MissingDefinitionLambda;

public abstract class BannerDefaults {

  public static final StaticProvidableCompositionLocal bannerLocal;

  static {
    bannerLocal =
        new StaticProvidableCompositionLocal(new MissingDefinitionLambda(27));
  }
}
