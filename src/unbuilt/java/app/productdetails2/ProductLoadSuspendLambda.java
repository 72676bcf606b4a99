/*
 * Coroutine body that opens the loyalty club screen. It reads loyaltyClubState from the view
 * model's current ProductPageScreenState and hands it to the appNavigator held by the view model's
 * moduleNavigator.
 */
package app.productdetails2;

import app.loyaltyclub.LoyaltyClubState;
import app.offer.ProductPageScreenState;
import app.product2.DalvoDorNavigator;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class ProductLoadSuspendLambda extends SuspendLambda implements Function2 {
    public final ProductPageViewModel owner;

    public ProductLoadSuspendLambda(ProductPageViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance bound to the same view model; the scope argument is not
        // used.
        return new ProductLoadSuspendLambda(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductLoadSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so nothing is opened in that case.
        ResultKt.throwOnFailure(obj);
        ProductPageViewModel viewModel = this.owner;
        DalvoDorNavigator dalvoDorNavigator = viewModel.moduleNavigator;
        // The state is read once at the moment this runs, so later state changes do not alter what
        // is passed. The cast fails if the state holds a value of another type.
        LoyaltyClubState loyaltyClubState = ((ProductPageScreenState) viewModel.state.getValue()).loyaltyClubState;
        dalvoDorNavigator.appNavigator.openLoyaltyClub(loyaltyClubState);
        return Unit.INSTANCE;
    }
}
