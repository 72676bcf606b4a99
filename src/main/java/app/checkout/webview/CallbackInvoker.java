/*
 * Turns a payment screen and a navigator into a zero-argument Kotlin function. Invoking it reports
 * a result through the screen's sendResult, using a flag chosen by the stored id.
 */
package app.checkout.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import parcel.AppNavigator;

/**
 * Zero-argument callback chosen by id. Id 0 calls sendResult with false. Id 1 and every
 * other id pass true, so only 0 differs.
 */
public final class CallbackInvoker implements Function0 {
    /**
     * Read only in invoke. Because every field is final, one instance always sends the same flag.
     */
    public final int id;
    public final WebViewPaymentScreen screen;
    public final AppNavigator navigator;

    public CallbackInvoker(WebViewPaymentScreen screen, AppNavigator navigator, int i) {
        this.id = i;
        this.screen = screen;
        this.navigator = navigator;
    }

    /**
     * Returns Unit.INSTANCE after the call, which is the value Kotlin callers expect from a
     * Unit-returning function.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                WebViewPaymentScreen.Companion descriptor = WebViewPaymentScreen.Companion;
                // Passes the stored navigator unchanged alongside the flag.
                this.screen.sendResult(this.navigator, false);
                return Unit.INSTANCE;
            }
            case 1: {
                WebViewPaymentScreen.Companion descriptor = WebViewPaymentScreen.Companion;
                this.screen.sendResult(this.navigator, true);
                return Unit.INSTANCE;
            }
            default: {
                WebViewPaymentScreen.Companion descriptor = WebViewPaymentScreen.Companion;
                this.screen.sendResult(this.navigator, true);
                return Unit.INSTANCE;
            }
        }
    }
}
