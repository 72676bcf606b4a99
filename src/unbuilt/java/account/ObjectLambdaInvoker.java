/*
 * A zero-argument function object that, when invoked, hands one fixed event object to a stored
 * one-argument callback and returns Kotlin's Unit. The kind given at construction picks the event
 * through a switch, so one class serves many distinct callbacks, and the callback's own return
 * value is ignored. Most kinds send a shared INSTANCE singleton, while kinds 7 to 9 build a new
 * wrapper object on every call.
 */
package account;

import auth.WebViewAuthEvent;
import checkoutaddress.AddressFormSubmitEvent;
import checkoutaddress.AddressFormCancelEvent;
import checkoutaddress.AddressFormDismissEvent;
import app.checkoutaddress.AddressFormComponentCall;
import app.addressform.NoOpEvent;
import payment.KlarnaEvent;
import screens.ScreenEvent;
import giftcard.GiftCardActionEvent;
import giftcard.KeyboardActionDone;
import accountsettings.AccountSettingsSaveEvent;
import accountsettings.AccountSettingsResetEvent;
import accountsettings.AccountSettingsCloseEvent;
import accountsettings.AccountSettingsOpenEvent;
import accountsettings.AccountSettingsBackEvent;
import home.HomeEvent;
import home.HomeRefreshEvent;
import reviews.ProductReviewsPostEvent;
import reviews.ProductReviewsLoadEvent;
import cmspage.CmsPageEvent;
import checkoutevents.CheckoutAddressEvent;
import app.productlisting.multiselect.DradaVanConfirmIntent;
import app.productlisting.multiselect.DradaVanApplyIntent;
import app.productlisting.multiselect.DradaVanResetIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ObjectLambdaInvoker implements Function0 {

    /**
     * Values 0 to 28 select a case. Anything else, negatives included, sends
     * DradaVanResetIntent.
     */
    public final int kind;
    /**
     * Receives the event once per invoke. Nothing checks it, so a null callback throws
     * NullPointerException on the first invoke.
     */
    public final Function1 callback;

    /**
     * Arguments come in the order kind, then callback, and neither is checked, so an out-of-range
     * kind is accepted here and only reaches the default case when invoked.
     */
    public ObjectLambdaInvoker(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        // Each case calls the callback and returns at once, so no case falls through into the
        // next; for example, kind 13 sends KeyboardActionDone and returns.
        switch (this.kind) {
            case 0:
                this.callback.invoke(DefaultPlaceholderC.INSTANCE);
                // Unit is returned because Function0 must yield an Object even when the lambda has
                // no meaningful result.
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(DefaultPlaceholderA.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 and 3 send the same WebViewAuthEvent, so a receiver cannot tell them
                // apart from the event alone.
                this.callback.invoke(WebViewAuthEvent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(WebViewAuthEvent.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(AddressFormSubmitEvent.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(AddressFormCancelEvent.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(AddressFormDismissEvent.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                // Kinds 7, 8 and 9 each allocate a fresh AddressFormComponentCall around the
                // NoOpEvent singleton, so two invocations deliver distinct but equally built
                // objects.
                this.callback.invoke(new AddressFormComponentCall(NoOpEvent.INSTANCE));
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(new AddressFormComponentCall(NoOpEvent.INSTANCE));
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(new AddressFormComponentCall(NoOpEvent.INSTANCE));
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(KlarnaEvent.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(ScreenEvent.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(GiftCardActionEvent.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(KeyboardActionDone.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                // Kinds 14 to 18 map to the five account-settings events in the order save, reset,
                // close, open, back.
                this.callback.invoke(AccountSettingsSaveEvent.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.callback.invoke(AccountSettingsResetEvent.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke(AccountSettingsCloseEvent.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.callback.invoke(AccountSettingsOpenEvent.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                this.callback.invoke(AccountSettingsBackEvent.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                // HomeEvent is kind 19 but HomeRefreshEvent is kind 24, so the two home events are
                // not adjacent in the numbering.
                this.callback.invoke(HomeEvent.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.callback.invoke(ProductReviewsPostEvent.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.callback.invoke(ProductReviewsLoadEvent.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.callback.invoke(CmsPageEvent.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                this.callback.invoke(CheckoutAddressEvent.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.callback.invoke(HomeRefreshEvent.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 25, 27 and 28 all send DradaVanConfirmIntent. Only 26 sends the apply
            // intent.
            case 25:
                this.callback.invoke(DradaVanConfirmIntent.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.callback.invoke(DradaVanApplyIntent.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.callback.invoke(DradaVanConfirmIntent.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.callback.invoke(DradaVanConfirmIntent.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(DradaVanResetIntent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
