/*
 * Turns a single-argument callback into a parameterless function by fixing, through a variant
 * number, which value that callback will receive. Construction stores the variant and the
 * callback; each invoke picks one value from 29 numbered cases or the default and calls the
 * callback with it exactly once. Only the callback's side effects matter, since its return value
 * is dropped.
 */
package login;

import app.action.ActionCancel;
import app.action.ActionDismiss;
import app.action.ActionSubmit;
import app.membership2.MembershipClubAction;
import app.membership2.MembershipOfferAction;
import app.membership2.MembershipRenewAction;
import app.product.availability.ProductAvailabilityAction;
import app.productlisting.filters.RangeFilterAction;
import app.productlisting.filters.RangeFilterApplyAction;
import app.productlisting.filters.RangeFilterResetAction;
import app.register.screen.RegisterAction;
import app.telmevel.TelmeVelAction;
import app.ui.setnewpassword.SetNewPasswordAction;
import app.ui.setnewpassword.SetNewPasswordConfirmAction;
import app.ui.setnewpassword.SetNewPasswordHintAction;
import app.webview.state.WebViewStateAction;
import account.appversion.AppVersionAction;
import sellevel.SelleVelAction;
import sellevel.SelleVelCloseAction;
import paymentmethods.PaymentMethodsAction;
import paymentmethods.PaymentMethodsCloseAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function0 that forwards one fixed action value, chosen by the variant, to a single-argument
 * callback. It always returns Unit.INSTANCE.
 */
public final class CallbackInvoker implements Function0 {
    /**
     * Numbers 0 to 28 each have their own case; any other value, negatives included, reaches the
     * default and sends ActionDismiss.
     */
    public final int variant;
    /**
     * Any exception it throws propagates straight out of invoke, and no other value is sent.
     */
    public final Function1 callback;

    public CallbackInvoker(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        Function1 callback = this.callback;
        // Each variant sends one fixed action to the callback.
        switch (variant) {
            // Variants 0 to 3 send the four Login actions in the order email, phone, social,
            // guest.
            case 0:
                callback.invoke(LoginEmailAction.INSTANCE);
                return unit;
            case 1:
                callback.invoke(LoginPhoneAction.INSTANCE);
                return unit;
            case 2:
                callback.invoke(LoginSocialAction.INSTANCE);
                return unit;
            case 3:
                callback.invoke(LoginGuestAction.INSTANCE);
                return unit;
            // Variants 4 to 8 send the app version, register, web view state and the two SelleVel
            // actions.
            case 4:
                callback.invoke(AppVersionAction.INSTANCE);
                return unit;
            case 5:
                callback.invoke(RegisterAction.INSTANCE);
                return unit;
            case 6:
                callback.invoke(WebViewStateAction.INSTANCE);
                return unit;
            case 7:
                callback.invoke(SelleVelAction.INSTANCE);
                return unit;
            case 8:
                callback.invoke(SelleVelCloseAction.INSTANCE);
                return unit;
            // Variants 9, 11, 12 and 13 all send PaymentMethodsAction, while 10 sends
            // PaymentMethodsCloseAction.
            case 9:
                callback.invoke(PaymentMethodsAction.INSTANCE);
                return unit;
            case 10:
                callback.invoke(PaymentMethodsCloseAction.INSTANCE);
                return unit;
            case 11:
                callback.invoke(PaymentMethodsAction.INSTANCE);
                return unit;
            case 12:
                callback.invoke(PaymentMethodsAction.INSTANCE);
                return unit;
            case 13:
                callback.invoke(PaymentMethodsAction.INSTANCE);
                return unit;
            // Variants 14 to 16 send the membership club, offer and renew actions; 17 to 19 send
            // the set-new-password action, its confirm action and its hint action.
            case 14:
                callback.invoke(MembershipClubAction.INSTANCE);
                return unit;
            case 15:
                callback.invoke(MembershipOfferAction.INSTANCE);
                return unit;
            case 16:
                callback.invoke(MembershipRenewAction.INSTANCE);
                return unit;
            case 17:
                callback.invoke(SetNewPasswordAction.INSTANCE);
                return unit;
            case 18:
                callback.invoke(SetNewPasswordConfirmAction.INSTANCE);
                return unit;
            case 19:
                callback.invoke(SetNewPasswordHintAction.INSTANCE);
                return unit;
            // Variant 20 sends a String literal instead of an action singleton, so a callback that
            // casts its argument to an action type throws ClassCastException here.
            case 20:
                callback.invoke("");
                return unit;
            case 21:
                callback.invoke(TelmeVelAction.INSTANCE);
                return unit;
            case 22:
                callback.invoke(ProductAvailabilityAction.INSTANCE);
                return unit;
            // Variants 23 to 26 send range filter actions: 23 the base action, 24 and 26 both the
            // reset action, 25 the apply action.
            case 23:
                callback.invoke(RangeFilterAction.INSTANCE);
                return unit;
            case 24:
                callback.invoke(RangeFilterResetAction.INSTANCE);
                return unit;
            case 25:
                callback.invoke(RangeFilterApplyAction.INSTANCE);
                return unit;
            case 26:
                callback.invoke(RangeFilterResetAction.INSTANCE);
                return unit;
            // Variants 27 and 28 send the generic ActionSubmit and ActionCancel.
            case 27:
                callback.invoke(ActionSubmit.INSTANCE);
                return unit;
            case 28:
                callback.invoke(ActionCancel.INSTANCE);
                return unit;
            // An out-of-range variant therefore still reaches the callback instead of throwing.
            default:
                callback.invoke(ActionDismiss.INSTANCE);
                return unit;
        }
    }
}
