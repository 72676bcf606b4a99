/*
 * Two-argument callback that renders one part of the onboarding transition from a stored
 * OnboardingTransitionState. Variant 0 draws BackgroundOverlay, and any other variant draws
 * TransitionContent. The second argument must be an Integer, but only its type is checked.
 */
package app.onboarding4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingLambdaA implements Function2 {
    public final OnboardingTransitionState transitionState;
    public final int variant;

    public OnboardingLambdaA(OnboardingTransitionState onboardingTransitionState, int i, int i2) {
        // Only i2 is kept, as variant. The int i has no effect on invoke.
        this.variant = i2;
        this.transitionState = onboardingTransitionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                OnboardingTransitionState transitionState = this.transitionState;
                // This branch passes 7 to c0_2.F, while the default branch passes 1.
                int updateChangedFlags = c0_2.F(7);
                OnboardingComposablesKt.BackgroundOverlay(transitionState, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                OnboardingTransitionState transitionState2 = this.transitionState;
                int updateChangedFlags2 = c0_2.F(1);
                OnboardingComposablesKt.TransitionContent(transitionState2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
