/*
 * Composable lambda with two modes, chosen by which constructor built it. Mode 0 forwards the
 * stored cart inputs and a caller-supplied content lambda to CartScreenKt.CartScaffold. Mode 1
 * builds the scaffold content itself and remembers two callbacks keyed on onDismiss in the
 * composer. It then draws ActionButtonHost.Content for the stored SnackbarState, with
 * login-or-register arguments that target the cart.
 */
package app.cart;

import androidx.compose.runtime.RecomposeScopeImplKt;
import android.os.Parcelable;

import androidx.compose.runtime.Composer;

import account.SwitchFunction2;

import state.FavoriteStateHolder;

import cart.dialog.CartScreenState;

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity;
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs;
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import snackbar.ActionButtonHost;
import snackbar.SnackbarState;

public final class LoginChooserContent implements Function2 {
    // 0: renders only the cart scaffold; 1: also renders the login/register chooser
    public final int kind;
    /**
     * Typed as Object because it holds a Function2 in mode 0 and a SnackbarState in mode 1. Each
     * constructor pairs it with the matching kind, which keeps the casts in invoke valid.
     */
    public final Object content;
    public final boolean enabled;
    public final AppErrorViewEntity error;
    public final boolean loading;
    public final Function1 onDismiss;
    public final FavoriteStateHolder navigator;
    public final CartScreenState state;
    public final boolean visible;

    public LoginChooserContent(CartScreenState cartScreenState, boolean loading, boolean enabled, boolean visible, AppErrorViewEntity appErrorViewEntity, FavoriteStateHolder favoriteStateHolder, Function2 content, Function1 onDismiss, int changed) {
        // Selects the branch that casts content to Function2.
        this.kind = 0;
        this.state = cartScreenState;
        this.loading = loading;
        this.enabled = enabled;
        this.visible = visible;
        this.error = appErrorViewEntity;
        this.navigator = favoriteStateHolder;
        this.content = content;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Function2 contentLambda = (Function2) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CartScreenKt.CartScaffold(this.state, this.loading, this.enabled, this.visible, this.error, this.navigator, contentLambda, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                SnackbarState snackbarState = (SnackbarState) this.content;
                Composer hostComposer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Runs the body unless the low two bits of the changed value equal 2 and the
                // composer allows skipping; in that case the whole group is skipped.
                if (hostComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Function1 onDismiss = this.onDismiss;
                    Composer composerImpl = hostComposer;
                    // The remembered SwitchFunction2 is rebuilt only when onDismiss differs from
                    // the last composition or nothing is remembered yet. Otherwise the stored one
                    // is reused, which keeps the content lambda stable across recompositions.
                    boolean changed = composerImpl.changed(onDismiss);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        SwitchFunction2 switchFunction2 = new SwitchFunction2(5, onDismiss);
                        composerImpl.updateRememberedValue(switchFunction2);
                        remembered = switchFunction2;
                    }
                    Parcelable.Creator<AppErrorViewEntity> creator = AppErrorViewEntity.CREATOR;
                    // Mode 1 passes the remembered lambda as scaffold content and 0 as the changed
                    // flags.
                    CartScreenKt.CartScaffold(this.state, this.loading, this.enabled, this.visible, this.error, this.navigator, (Function2) remembered, this.onDismiss, composerImpl, 0);
                    Function1 dismissCallback = this.onDismiss;
                    // Compose matches remembered values by position, so this second remember block
                    // must stay after the first. Reordering would shift which stored object each
                    // block reads back.
                    boolean changedAgain = composerImpl.changed(dismissCallback);
                    Object rememberedClick = composerImpl.rememberedValue();
                    if (changedAgain || rememberedClick == Composer.Companion.getEmpty()) {
                        // ClickCallback kind 0 sends ClickRetry to onDismiss each time the host
                        // invokes it.
                        rememberedClick = new ClickCallback(0, dismissCallback);
                        composerImpl.updateRememberedValue(rememberedClick);
                    }
                    PostLoginDestination.Cart cartDestination = PostLoginDestination.Cart.instance;
                    // Both destination parameters receive the same PostLoginDestination.Cart
                    // singleton.
                    LoginOrRegisterChooserArgs loginOrRegisterChooserArgs = new LoginOrRegisterChooserArgs(cartDestination, cartDestination, 4);
                    ActionButtonHost.Content(snackbarState, (Function0) rememberedClick, null, null, loginOrRegisterChooserArgs, composerImpl, 32776, 12);
                } else {
                    hostComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public LoginChooserContent(CartScreenState state, boolean loading, boolean enabled, boolean visible, AppErrorViewEntity error, FavoriteStateHolder navigator, Function1 onDismiss, SnackbarState snackbarState) {
        // Mode 1: content receives the SnackbarState, which the default branch casts back.
        this.kind = 1;
        this.state = state;
        this.loading = loading;
        this.enabled = enabled;
        this.visible = visible;
        this.error = error;
        this.navigator = navigator;
        this.onDismiss = onDismiss;
        this.content = snackbarState;
    }
}
