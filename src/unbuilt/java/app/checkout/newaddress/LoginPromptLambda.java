/*
 * Adapts the checkout new-address screen to a two-argument composable callback, in one of two
 * modes fixed by the constructor used. Mode 0 hands all captured values to renderAddressSheet.
 * Mode 1 renders the new-address wrapper, then an action button wired to a remembered login
 * callback and to login-or-register args built from the cart and home post-login destinations.
 * Each invoke replays the same captured state, so the instance can run again on recomposition.
 */
package app.checkout.newaddress;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import account.LoginSuccessLambda;

import addressform.AddressFormComponentState;

import checkoutaddress.CheckoutNewAddressState;

import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs;
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import snackbar.ActionButtonHost;
import snackbar.SnackbarState;

public final class LoginPromptLambda implements Function2 {
    public final int switchIndex;
    public final CheckoutNewAddressState navState;
    public final AddressFormComponentState screenParams;
    public final boolean enabled;
    /**
     * Snackbar state that mode 0 passes to the sheet and mode 1 passes to the action button.
     */
    public final SnackbarState actionHandler;
    public final Function1 onLoginSuccess;

    /**
     * Selects mode 0, which renders the address sheet.
     */
    public LoginPromptLambda(CheckoutNewAddressState checkoutNewAddressState, AddressFormComponentState addressFormComponentState, boolean z, SnackbarState snackbarState, Function1 function1, int i2) {
        this.switchIndex = 0;
        this.navState = checkoutNewAddressState;
        this.screenParams = addressFormComponentState;
        this.enabled = z;
        this.actionHandler = snackbarState;
        this.onLoginSuccess = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Integer argument is read and dropped; the sheet receives the fixed value
                // from RecomposeScopeImplKt.updateChangedFlags(4161) instead.
                NewAddressScreenKt.renderAddressSheet(this.navState, this.screenParams, this.enabled, this.actionHandler, this.onLoginSuccess, composer, RecomposeScopeImplKt.updateChangedFlags(4161));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // For example, an incoming 6 gives 6 & 3 = 2, so shouldRun is false and forceFlag
                // is 0; shouldExecute can then return false and the body is skipped. An incoming 3
                // gives shouldRun true.
                boolean shouldRun = (iIntValue & 3) != 2;
                int forceFlag = iIntValue & 1;
                Composer composerImpl = composer2;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    CheckoutNewAddressState checkoutNewAddressState = this.navState;
                    AddressFormComponentState addressFormComponentState = this.screenParams;
                    boolean z = this.enabled;
                    Function1 function1 = this.onLoginSuccess;
                    NewAddressScreenKt.renderNewAddressScreenWrapper(checkoutNewAddressState, addressFormComponentState, z, function1, composerImpl, 64);
                    // The login callback lives in the composer's remembered slot. It is rebuilt
                    // only when function1 changes or the slot is still empty, so a stable callback
                    // keeps the same Function0 across recompositions.
                    boolean changed = composerImpl.changed(function1);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new LoginSuccessLambda(4, function1);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function0 function0 = (Function0) remembered;
                    PostLoginDestination.Home home = PostLoginDestination.Home.INSTANCE;
                    PostLoginDestination.Cart cart = PostLoginDestination.Cart.INSTANCE;
                    // Both destinations are singletons, so the new args object built on each run
                    // carries the same values.
                    LoginOrRegisterChooserArgs loginOrRegisterChooserArgs = new LoginOrRegisterChooserArgs(cart, home, 4);
                    ActionButtonHost.ActionButton(this.actionHandler, function0, null, null, loginOrRegisterChooserArgs, composerImpl, 32776, 12);
                } else {
                    // Skipping jumps over the group's recorded content and leaves the previously
                    // rendered output in place.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects mode 1. The callback comes before the snackbar state here, the reverse of the other
     * constructor's order.
     */
    public LoginPromptLambda(CheckoutNewAddressState checkoutNewAddressState, AddressFormComponentState addressFormComponentState, boolean z, Function1 function1, SnackbarState snackbarState) {
        this.switchIndex = 1;
        this.navState = checkoutNewAddressState;
        this.screenParams = addressFormComponentState;
        this.enabled = z;
        this.onLoginSuccess = function1;
        this.actionHandler = snackbarState;
    }
}
