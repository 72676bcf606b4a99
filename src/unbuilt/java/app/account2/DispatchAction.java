/*
 * Zero-argument callback that, when invoked, hands one fixed singleton object to the captured
 * Function1 and returns Unit. The integer given at construction picks the singleton, which comes
 * from the account, checkout, categories, store details or notification packages.
 * ScreenComposable, for instance, builds it with 10, so its snackbar button sends
 * CheckoutCloseAction.
 */
package app.account2;

import checkout.action.AddressApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchAction implements Function0 {
    /**
     * Checked on every invoke, not at construction. Values 0 to 28 select a listed case, and any
     * other value, negative or above 28, falls through to AddressCloseAction.
     */
    public final int switchIndex;
    /**
     * Receives the selected singleton. Its return value is dropped because invoke always answers
     * Unit.INSTANCE, and any exception it throws propagates to the caller.
     */
    public final Function1 action;

    public DispatchAction(int switchIndex, Function1 action) {
        this.switchIndex = switchIndex;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (switchIndex) {
            // Example: switchIndex 0 passes AccountMenuAction.INSTANCE to action and returns Unit;
            // every case follows this shape.
            case 0:
                action.invoke(AccountMenuAction.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                action.invoke(AccountHeaderAction.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                action.invoke(ImageRequest.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                action.invoke(CmsCounterComponent.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                action.invoke(CityComponentType.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                action.invoke(AddressFormField.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                action.invoke(CmsMenuListItem.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                action.invoke(app.checkout2.CheckoutBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                action.invoke(app.checkout2.CheckoutBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                action.invoke(app.checkout2.CheckoutContinueAction.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                action.invoke(app.checkout2.CheckoutCloseAction.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                action.invoke(app.checkout2.CheckoutRetryAction.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                action.invoke(app.checkout2.CheckoutHelpAction.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                action.invoke(app.checkout2.CheckoutEditAction.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                action.invoke(app.checkout2.CheckoutConfirmAction.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                action.invoke(app.checkout2.CheckoutCancelAction.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                action.invoke(categories2.LoadIntent.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                action.invoke(categories2.RefreshIntent.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                action.invoke(categories2.BackIntent.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                action.invoke(storedetails.StoreDetailsBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                action.invoke(account.notifications.NotificationsBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                action.invoke(account.notifications.NotificationsSaveAction.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                action.invoke(account.notifications.NotificationsBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                action.invoke(account.notifications.NotificationsBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                action.invoke(checkout.action.AddressBackAction.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                action.invoke(checkout.action.AddressSaveAction.INSTANCE);
                return Unit.INSTANCE;
            // Case 26 passes the checkout.action AddressApi imported at the top of this file.
            case 26:
                action.invoke(AddressApi.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                action.invoke(checkout.action.AddressDeleteAction.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                action.invoke(checkout.action.AddressEditAction.INSTANCE);
                return Unit.INSTANCE;
            // Also reached for values such as -1 or 29, so an out-of-range index still calls
            // action rather than failing.
            default:
                action.invoke(checkout.action.AddressCloseAction.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
