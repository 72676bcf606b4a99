package app.screens2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.product4.ProductEventOne;
import app.product4.ProductEventTwo;
import app.product4.ProductEventThree;
import app.product4.ProductEventFour;
import app.product4.ProductEventFive;
import app.product4.ProductEventSix;
import app.product4.DialogHidden;

import app.notification.NotificationEventOne;
import app.notification.NotificationEventTwo;
import app.notification.NotificationEventThree;

import app.addressform.NoOpEvent;

import app.promotions.NoOpHandler;

import checkout.address.DeliveryAddressFormComponentCall;
import checkout.address.MainAddressFormComponentCall;
import checkout.address.AddressFormEventOne;
import checkout.address.AddressFormEventTwo;
import checkout.address.AddressFormEventThree;

import checkout.action.CheckoutActionDefault;
import checkout.action.CheckoutActionAlt;
import checkout.action.CheckoutActionThird;
import checkout.action.CheckoutActionFourth;
import checkout.action.CheckoutActionFifth;
import checkout.action.CheckoutActionSixth;

import app.filters2.FilterEventOne;
import app.filters2.FilterEventTwo;
import app.filters2.FilterEventThree;

import product.ProductEventSeven;

/**
 * Zero-argument callback that sends one fixed event to the stored onEvent handler, picking the
 * event by the kind given at construction, and returns Unit. One class thus serves as the click
 * handler for many buttons across checkout, product, notification, address form and filter
 * screens; LoginChooserLambda builds it with kind 2 to send CheckoutActionAlt. Kind 29 and every
 * kind outside 0 to 28, negative ones included, fall to the default branch.
 */
public final class EventCallbackAction implements Function0 {
    /**
     * onEvent must be non-null; it is called on every invoke and its result is discarded.
     */
    public EventCallbackAction(int kind, Function1 onEvent) {
        this.kind = kind;
        this.onEvent = onEvent;
    }

            @Override
            public final Object invoke() {
        switch (this.kind) {
            // Kinds 0, 1 and 4 all send the same CheckoutActionDefault singleton, so a handler
            // cannot tell them apart.
            case 0: {
                this.onEvent.invoke(CheckoutActionDefault.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.onEvent.invoke(CheckoutActionDefault.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                this.onEvent.invoke(CheckoutActionAlt.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                this.onEvent.invoke(CheckoutActionThird.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                this.onEvent.invoke(CheckoutActionDefault.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                this.onEvent.invoke(CheckoutActionFourth.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                this.onEvent.invoke(CheckoutActionFifth.INSTANCE);
                return Unit.INSTANCE;
            }
            case 7: {
                this.onEvent.invoke(CheckoutActionSixth.INSTANCE);
                return Unit.INSTANCE;
            }
            case 8: {
                // Kinds 8 to 18 send product and notification events; every one of them except
                // kind 10 passes a shared singleton.
                this.onEvent.invoke(ProductEventFive.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                this.onEvent.invoke(ProductEventFour.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                // Unlike its neighbours, this branch allocates a new DialogHidden on each call, so
                // a handler comparing by identity sees a different object every time.
                this.onEvent.invoke(new DialogHidden());
                return Unit.INSTANCE;
            }
            case 11: {
                this.onEvent.invoke(ProductEventOne.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                this.onEvent.invoke(ProductEventTwo.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                this.onEvent.invoke(ProductEventThree.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                this.onEvent.invoke(ProductEventSeven.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15: {
                this.onEvent.invoke(NotificationEventOne.INSTANCE);
                return Unit.INSTANCE;
            }
            case 16: {
                this.onEvent.invoke(NotificationEventTwo.INSTANCE);
                return Unit.INSTANCE;
            }
            case 17: {
                this.onEvent.invoke(NotificationEventThree.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                this.onEvent.invoke(ProductEventSix.INSTANCE);
                return Unit.INSTANCE;
            }
            case 19: {
                this.onEvent.invoke(NoOpHandler.INSTANCE);
                return Unit.INSTANCE;
            }
            case 20: {
                // Kinds 20 and 21 both wrap NoOpEvent in a new MainAddressFormComponentCall on
                // each call.
                this.onEvent.invoke(new MainAddressFormComponentCall(NoOpEvent.INSTANCE));
                return Unit.INSTANCE;
            }
            case 21: {
                this.onEvent.invoke(new MainAddressFormComponentCall(NoOpEvent.INSTANCE));
                return Unit.INSTANCE;
            }
            case 22: {
                // Kinds 22 and 23 do the same with DeliveryAddressFormComponentCall, so the two
                // wrapper types carry the same inner event.
                this.onEvent.invoke(new DeliveryAddressFormComponentCall(NoOpEvent.INSTANCE));
                return Unit.INSTANCE;
            }
            case 23: {
                this.onEvent.invoke(new DeliveryAddressFormComponentCall(NoOpEvent.INSTANCE));
                return Unit.INSTANCE;
            }
            case 24: {
                // Kinds 24 to 26 send address form singletons, and kinds 27 and 28 the first two
                // filter events.
                this.onEvent.invoke(AddressFormEventOne.INSTANCE);
                return Unit.INSTANCE;
            }
            case 25: {
                this.onEvent.invoke(AddressFormEventTwo.INSTANCE);
                return Unit.INSTANCE;
            }
            case 26: {
                this.onEvent.invoke(AddressFormEventThree.INSTANCE);
                return Unit.INSTANCE;
            }
            case 27: {
                this.onEvent.invoke(FilterEventOne.INSTANCE);
                return Unit.INSTANCE;
            }
            case 28: {
                this.onEvent.invoke(FilterEventTwo.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                // Catch-all: kind 29, and any unexpected kind, sends FilterEventThree rather than
                // failing.
                this.onEvent.invoke(FilterEventThree.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

        /**
         * Handler receiving the chosen event; the value it returns is ignored.
         */
        public final Function1 onEvent;
    /**
     * Selects the event in invoke; values 0 to 28 each have a branch and all others take the
     * default.
     */
    public final int kind;
}
