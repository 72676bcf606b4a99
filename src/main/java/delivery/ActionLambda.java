/*
 * Turns a one-argument callback into a no-argument Function0 tied to one DeliveryMethodViewEntity.
 * When invoked, it forwards the entity to onAction, either directly or wrapped in an
 * OnChooseOtherInstoreClicked, and returns Unit in both cases.
 */
package delivery;

import app.checkout.delivery.OnChooseOtherInstoreClicked;

import delivery2.DeliveryMethodViewEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionLambda implements Function0 {
    // 0 passes the entity itself, any other value wraps it in OnChooseOtherInstoreClicked
    public final int kind;
    public final Function1 onAction;
    public final DeliveryMethodViewEntity state;

    public ActionLambda(Function1 function1, DeliveryMethodViewEntity deliveryMethodViewEntity, int i) {
        this.kind = i;
        this.onAction = function1;
        this.state = deliveryMethodViewEntity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every field is final, so a given instance takes the same branch on every call.
        switch (this.kind) {
            case 0:
                DeliveryMethodViewEntity deliveryMethodViewEntity = this.state;
                this.onAction.invoke(deliveryMethodViewEntity);
                return Unit.INSTANCE;
            default:
                DeliveryMethodViewEntity deliveryMethodViewEntity3 = this.state;
                // A new wrapper is built on each invocation, so repeated calls deliver distinct
                // event objects that hold the same entity.
                OnChooseOtherInstoreClicked chooseOtherInstoreClicked = new OnChooseOtherInstoreClicked(deliveryMethodViewEntity3);
                this.onAction.invoke(chooseOtherInstoreClicked);
                return Unit.INSTANCE;
        }
    }
}
