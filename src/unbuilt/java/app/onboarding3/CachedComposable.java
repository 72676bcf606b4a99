/*
 * Holds one ShapeHolder, created when the class loads, wrapping OnboardingStepScreens(0) with a
 * fixed integer key and false.
 */
package app.onboarding3;

import app.composable.ShapeHolder;

public abstract class CachedComposable {
    public static final ShapeHolder content;

    static {
        OnboardingStepScreens onboardingStepScreens = new OnboardingStepScreens(0);
        content = new ShapeHolder(807805632, onboardingStepScreens, false);
    }
}
