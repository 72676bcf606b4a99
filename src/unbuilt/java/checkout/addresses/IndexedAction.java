/*
 * Zero-argument click handler for the checkout address list. It turns the stored index into an
 * intent, sends it to the listener's onIntent and returns Unit. Indexes 0 and 1 send
 * AddAddressClicked, 2 and 3 send CheckoutResult, and any other index, negatives included, sends
 * BackClicked.
 */
package checkout.addresses;

import checkoutaddress.AddAddressClicked;
import checkoutaddress.BackClicked;
import checkoutaddress.WelreVoListViewModel;
import checkoutaddress.CheckoutResult;

import club.lanvotro.ClubUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedAction implements Function0 {
    public final int index;
    public final WelreVoListViewModel listener;

    public IndexedAction(WelreVoListViewModel listener, int index) {
        this.index = index;
        this.listener = listener;
    }
    @Override
    public final Object invoke() {

        int index = this.index;
        AddAddressClicked intent1 = AddAddressClicked.INSTANCE;
        CheckoutResult intent2 = CheckoutResult.INSTANCE;

        WelreVoListViewModel listener = this.listener;
        switch (index) {
            case 0:
                // Each branch first reads the static field WelreVoListScreen.argsNavType. This
                // ensures WelreVoListScreen's static initialisation has run before the intent is
                // sent.
                ClubUtils argsNavType = WelreVoListScreen.argsNavType;
                listener.onIntent(intent1);
                return Unit.INSTANCE;
            case 1:
                argsNavType = WelreVoListScreen.argsNavType;
                listener.onIntent(intent1);
                return Unit.INSTANCE;
            case 2:
                argsNavType = WelreVoListScreen.argsNavType;
                listener.onIntent(intent2);
                return Unit.INSTANCE;
            case 3:
                argsNavType = WelreVoListScreen.argsNavType;
                listener.onIntent(intent2);
                return Unit.INSTANCE;
            default:
                argsNavType = WelreVoListScreen.argsNavType;
                listener.onIntent(BackClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
