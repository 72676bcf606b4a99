/*
 * Composable callback holding a text and one action. kind, taken from the last constructor
 * argument, chooses the target: action label content, the unavailable-delivery dialog, the loyalty
 * card screen, or, for any other value, the discount code component. Each target receives the same
 * text, action and Composer.
 */
package app.ui.lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import account.screens.AccountScreensKt;
import app.actions3.CartComponents;
import delivery.DeliveryMethodsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSwitchLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 action;

    public ComposableSwitchLambda(String str, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kinds 0, 1 and 2 map to the first three cases; any other value renders showDiscountCode.
        // Every case passes updateChangedFlags(1) as the changed flags.
        switch (i) {
            case 0:
                ActionLabelContent.show(this.text, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 1:
                DeliveryMethodsScreenKt.showUnavailableDialog(this.text, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 2:
                AccountScreensKt.LoyaltyCardScreen(this.text, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                CartComponents.showDiscountCode(this.text, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
