/*
 * Suspension state for OnboardingCategoryViewModel.saveMainCategory. When resumed, it records the
 * result and re-enters that method with itself as the continuation.
 */
package app.flow;

import app.category.ClientCategory;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public ClientCategory target;
    public int label2;
    public Object result2;
    public final OnboardingCategoryViewModel owner3;

    public LoadContinuation(OnboardingCategoryViewModel onboardingCategoryViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner3 = onboardingCategoryViewModel;
    }

    public final Object invokeSuspend(Object obj) {
        this.result2 = obj;
        // Sets the sign bit before re-entry and leaves the lower bits of label2 unchanged.
        this.label2 |= Integer.MIN_VALUE;
        return OnboardingCategoryViewModel.saveMainCategory(this.owner3, (ClientCategory) null, this);
    }
}
