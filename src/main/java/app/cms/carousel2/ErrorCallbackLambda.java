/*
 * A no-argument callback that wraps the captured error deeplink in an OpenDeeplink, hands it to
 * onDismiss and then returns Unit.
 */
package app.cms.carousel2;

import app.address.Deeplink;
import app.carousel.OpenDeeplink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorCallbackLambda implements Function0 {
    public final int variant;
    public final Function1 onDismiss;
    public final Deeplink error;

    public ErrorCallbackLambda(Function1 function1, Deeplink deeplink, int i) {
        this.variant = i;
        this.onDismiss = function1;
        this.error = deeplink;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same work, so the variant value does not change the outcome, and
        // any int is accepted.
        switch (this.variant) {
            case 0:
                this.onDismiss.invoke(new OpenDeeplink(this.error));
                return Unit.INSTANCE;
            default:
                this.onDismiss.invoke(new OpenDeeplink(this.error));
                return Unit.INSTANCE;
        }
    }
}
