/*
 * Composable lambda that captures every argument of CartScreenKt.CartPanelContent at construction
 * and replays them on each invoke, adding only the composer supplied by the caller. It holds no
 * mutable state, so repeated invocations draw the panel from the same inputs.
 */
package app.cart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import state.FavoriteStateHolder;

import cart.dialog.CartScreenState;

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import uistate.UiState;
import snackbar.SnackbarState;

public final class ErrorContent implements Function2 {
    public final AppErrorViewEntity error;
    public final boolean loading;
    public final Function1 onDismiss;
    /**
     * Holds the FavoriteStateHolder, which is forwarded right after the snackbar state.
     */
    public final FavoriteStateHolder navigator;
    /**
     * Holds the SnackbarState given to the constructor, which is forwarded to CartPanelContent
     * after the error entity.
     */
    public final SnackbarState destination;
    public final boolean enabled;
    public final CartScreenState state;
    public final UiState uiState;
    public final boolean visible;

    /**
     * invoke passes the constant 2097161 through c0_2.F rather than a value derived from these
     * arguments.
     */
    public ErrorContent(UiState uiState, CartScreenState cartScreenState, boolean loading, boolean enabled, boolean visible, AppErrorViewEntity appErrorViewEntity, SnackbarState snackbarState, FavoriteStateHolder favoriteStateHolder, Function1 onDismiss, int changed) {
        this.uiState = uiState;
        this.state = cartScreenState;
        this.loading = loading;
        this.enabled = enabled;
        this.visible = visible;
        this.error = appErrorViewEntity;
        this.destination = snackbarState;
        this.navigator = favoriteStateHolder;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        CartScreenKt.CartPanelContent(this.uiState, this.state, this.loading, this.enabled, this.visible, this.error, this.destination, this.navigator, this.onDismiss, composer, c0_2.F(2097161));
        return Unit.INSTANCE;
    }
}
