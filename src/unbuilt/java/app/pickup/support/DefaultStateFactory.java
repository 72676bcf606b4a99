/*
 * No-argument factory whose $id picks the value it produces. Ids 0, 1, 2 and 12 return new mutable
 * state flows holding default pickup screen, search field, pickup list and order list states. Id
 * 10 returns Boolean.TRUE. Ids 3 to 9, 11, 13 and 14 return Unit, and every other id returns
 * 100000.
 */
package app.pickup.support;

import app.collections.EmptyItems;
import app.flow2.StateFlows;
import app.form.FormConfig;
import app.gestures.Sizes;
import app.order.OrderListState;
import pickuppoints.PickupPointsListState;
import pickuppoints.PickupPointsScreenState;
import app.pickup.state.SearchFieldState;
import app.text.TextInputValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultStateFactory implements Function0 {
    public final int $id;

    public DefaultStateFactory(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return StateFlows.mutableStateFlow(new PickupPointsScreenState(null, null, null, 4095));
            case 1:
                // The search field starts with FormConfig.PLACEHOLDER and a TextInputValue holding
                // empty text.
                return StateFlows.mutableStateFlow(new SearchFieldState(FormConfig.PLACEHOLDER, new TextInputValue("", 0L, 6)));
            case 2:
                return StateFlows.mutableStateFlow(new PickupPointsListState(null, false));
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                {
                    float size = Sizes.DEFAULT;
                    return Boolean.TRUE;
                }
            case 11:
                return Unit.INSTANCE;
            case 12:
                // 0xe & 2 is 14 & 2 = 2, which is nonzero, so the second argument is always
                // EmptyItems.INSTANCE and never null.
                return StateFlows.mutableStateFlow(new OrderListState(null, (0xe & 2) != 0 ? EmptyItems.INSTANCE : null, null, false));
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            // Reached by negative ids and ids above 14; the result is a boxed Integer.
            default:
                return 100000;
        }
    }
}
