package app.dialog;

import androidx.compose.runtime.l3_2;

import app.onboarding.MissingDefinitionLambda;

/**
 * Holds a composition local whose default comes from a MissingDefinitionLambda.
 */
public abstract class BannerDefaults {

  public static final l3_2 bannerLocal;

  static {
    bannerLocal =
        new l3_2(new MissingDefinitionLambda(27));
  }
}
