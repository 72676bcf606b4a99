/*
 * Captures the onboarding state, an intent handler and a navigation callback, so Compose can
 * re-invoke one of three onboarding composables with a fresh composer. $id selects the target: 0
 * runs OnboardingScreen, 1 runs OnboardingContent.Content, and any other value runs
 * OnboardingLoginStepContent.Content. All three get the same stored arguments plus the composer
 * passed as invoke's first argument, and invoke returns Unit.
 */
package app.onboarding3;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import app.flow.OnboardingContent;
import app.flow2.OnboardingState;
import app.onboarding.login.OnboardingLoginStepContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final int $id;
    public final Function1 $intentHandler;
    public final Function0 $navigation;
    public final OnboardingState $state;
    public final int $stateDate$delegate;

    public ComposableInvoker(OnboardingState onboardingState, Function1 intentHandler, Function0 navigation, int changed, int id) {
        this.$id = id;
        this.$state = onboardingState;
        this.$intentHandler = intentHandler;
        this.$navigation = navigation;
        // The constructor's changed argument is kept here and re-sent on every invoke with bit 0
        // set; for example, changed 6 becomes 6 | 1 = 7 before c0_2.F.
        this.$stateDate$delegate = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                OnboardingScreenKt.OnboardingScreen(this.$state, this.$intentHandler, this.$navigation, (o_2) obj, c0_2.F(this.$stateDate$delegate | 1));
                return Unit.INSTANCE;
            case 1:
                OnboardingContent.Content(this.$state, this.$intentHandler, this.$navigation, (o_2) obj, c0_2.F(this.$stateDate$delegate | 1));
                return Unit.INSTANCE;
            default:
                OnboardingLoginStepContent.Content(this.$state, this.$intentHandler, this.$navigation, (o_2) obj, c0_2.F(this.$stateDate$delegate | 1));
                return Unit.INSTANCE;
        }
    }
}
