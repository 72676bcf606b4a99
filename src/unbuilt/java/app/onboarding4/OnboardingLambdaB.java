/*
 * Two-argument callback that renders LocalizedIllustration for a stored illustration id, using the
 * given Composer.
 */
package app.onboarding4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingLambdaB implements Function2 {
    public final int illustration;

    public OnboardingLambdaB(int i, int i2) {
        // Only i is kept. The second constructor argument is not stored.
        this.illustration = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts throw if the arguments are not a Composer and an Integer, and the Integer's
        // value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = this.illustration;
        int updateChangedFlags = c0_2.F(1);
        OnboardingComposablesKt.LocalizedIllustration(i, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
