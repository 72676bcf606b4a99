/*
 * Suspension state for OnboardingCategoryViewModel.completeOnboarding. On resume it stores the
 * result and re-enters that method with itself as the continuation.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final OnboardingCategoryViewModel owner;

    public StateContinuation(OnboardingCategoryViewModel onboardingCategoryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = onboardingCategoryViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return OnboardingCategoryViewModel.completeOnboarding(this.owner, this);
    }
}
