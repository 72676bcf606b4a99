/*
 * Holds four two-argument lambdas, chosen by kind, that each capture one boolean flag. Kinds 0, 2
 * and 3 take a Composer and a changed-flags Integer, render content driven by the flag and return
 * Unit. Kind 1 takes two Integers, only unboxes them and returns a ThresholdValue. Any kind above
 * 2, and any negative kind, falls to the toggle branch.
 */
package app.account.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import localization.LocalizedStrings;

import thresholds.ThresholdValue;

import toggles.ToggleContentKt;

public final class BooleanComposableLambda implements Function2 {

    public final int kind;
    public final boolean enabled;

    public BooleanComposableLambda(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    public BooleanComposableLambda(boolean enabled, int marker, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                Composer composer_ = (Composer) first;
                int changed = (Integer) second;
                // When the low two bits equal 2, no parameter changed. Changed 2 gives
                // parametersChanged false and skipFlag 0; changed 3 gives true and skipFlag 1.
                boolean parametersChanged = (changed & 3) != 2;
                int skipFlag = changed & 1;
                Composer composerImpl = composer_;
                if (composerImpl.shouldExecute(parametersChanged, skipFlag)) {
                    // The flag only chooses which of two localized strings fundsStatusText
                    // receives.
                    FundsCardHolder.fundsStatusText(LocalizedStrings.localizedString(composerImpl,
                            enabled
                            ? pl.jaltavik.eobuwieapp.R.string.valvotra_club_available_funds_status_user_in_valvotra_club_on_market_with_gold_supported
                            : pl.jaltavik.eobuwieapp.R.string.valvotra_club_available_funds_status_user_in_valvotra_club_on_market_with_gold_not_supported),
                            composerImpl, 0);
                } else {
                    // If shouldExecute declines, the rest of this group is skipped instead of
                    // being emitted.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 1:
                ((Integer) first).intValue();
                ((Integer) second).intValue();
                // Enabled gives a threshold of 0.3. Disabled sets the fraction to null, so the
                // fallback of 100.0 is used.
                Float fraction = 0.3F;
                if (!enabled) {
                    fraction = null;
                }
                float threshold = fraction != null ? fraction.floatValue() : 100.0F;
                return new ThresholdValue(threshold);

            case 2:
                Composer composer_2 = (Composer) first;
                ((Integer) second).intValue();
                // Both composable branches pass updateChangedFlags(1) rather than the caller's
                // changed value, so the child gets the same fixed flags on every call.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
                com.bumptech.glide.c_2.d(enabled, composer_2, i2);
                return Unit.INSTANCE;

            default:
                Composer composer_3 = (Composer) first;
                ((Integer) second).intValue();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(1);
                ToggleContentKt.toggleContent(enabled, composer_3, i3);
                return Unit.INSTANCE;
        }
    }
}
