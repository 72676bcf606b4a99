/*
 * Wraps an HTTP auth view model as a zero-argument Kotlin function. Each invoke dispatches
 * AuthIntent.INSTANCE to the model and returns Unit.
 */
package app.checkout.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.webview.auth.AuthIntent;
import app.webview.auth.HttpAuthViewModel;

import screens.ScreenDescriptor;

public final class ActionInvoker implements Function0 {
    /**
     * Switched on in invoke. Id 0 and every other value lead to the same dispatch.
     */
    public final int id;
    public final HttpAuthViewModel viewModel;

    public ActionInvoker(HttpAuthViewModel viewModel, int i) {
        this.id = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        AuthIntent intent = AuthIntent.INSTANCE;
        switch (this.id) {
            case 0: {
                ScreenDescriptor descriptor = WebViewPaymentScreen.DESCRIPTOR;
                this.viewModel.dispatch(intent);
                return Unit.INSTANCE;
            }
            default: {
                ScreenDescriptor descriptor = WebViewPaymentScreen.DESCRIPTOR;
                this.viewModel.dispatch(intent);
                return Unit.INSTANCE;
            }
        }
    }
}
