/*
 * Coroutine body that, once launched, sends DialogHidden through $booleanState if the product is
 * one-size and the configuration is shown. It reads productResponse at run time, not at creation,
 * and finishes without suspending.
 */
package app.product4;

import app.offer.ProductPageScreenState;
import app.product.model.ProductResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConfigCheckLambda extends SuspendLambda implements Function2 {
    public final Function1 $booleanState;
    public final boolean $configShown;
    public final ProductPageScreenState $productPageViewModel;

    public ConfigCheckLambda(ProductPageScreenState productPageScreenState, boolean z, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$productPageViewModel = productPageScreenState;
        this.$configShown = z;
        this.$booleanState = function1;
    }

    /**
     * Makes a new instance bound to the given continuation, with the same captured state, flag and
     * sink. The scope argument is not kept.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.$configShown;
        Function1 function1 = this.$booleanState;
        return new ConfigCheckLambda(this.$productPageViewModel, z, function1, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ConfigCheckLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ProductResponse productResponse = this.$productPageViewModel.productResponse;
        // All three conditions must hold. A null response, a multi-size product or configShown
        // false sends nothing; for example, isOneSize true with configShown false skips the event.
        if (productResponse != null && productResponse.isOneSize && this.$configShown) {
            this.$booleanState.invoke(new DialogHidden());
        }
        return Unit.INSTANCE;
    }
}
