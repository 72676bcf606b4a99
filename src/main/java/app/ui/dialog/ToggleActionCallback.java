/*
 * Zero-argument callback that sends up to two events to onAction, in order: a
 * MainAddressFormComponentCall unless showBanner is set, then a DeliveryAddressFormComponentCall
 * unless showDialog is set, each wrapping NoOpEvent.INSTANCE; with both flags false, onAction runs
 * twice.
 */
package app.ui.dialog;

import app.addressform.NoOpEvent;
import checkout.address.DeliveryAddressFormComponentCall;
import checkout.address.MainAddressFormComponentCall;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleActionCallback implements Function0 {
    public final boolean showBanner;
    public final Function1 onAction;
    public final boolean showDialog;

    public ToggleActionCallback(Function1 action, boolean isPressed, boolean showDialog) {
        // The isPressed argument becomes showBanner, so a pressed state suppresses the main-form
        // event.
        this.showBanner = isPressed;
        this.onAction = action;
        this.showDialog = showDialog;
    }

    @Override
    public final Object invoke() {
        if (!showBanner) {
            onAction.invoke(new MainAddressFormComponentCall(NoOpEvent.INSTANCE));
        }
        if (!showDialog) {
            onAction.invoke(new DeliveryAddressFormComponentCall(NoOpEvent.INSTANCE));
        }
        return Unit.INSTANCE;
    }
}
