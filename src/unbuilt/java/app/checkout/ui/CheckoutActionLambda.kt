/*
 * Turns either of two argument sets into a no-argument click handler. Each secondary constructor
 * fixes the mode and packs its inputs into the generic flag, subject and payload fields. When the
 * handler is invoked, it branches on the mode and casts those fields back to the types that
 * constructor stored.
 */
package app.checkout.ui

import analytics.event.CheckoutChangeShippingEvent
import analytics.event.CheckoutChooseShippingEvent
import checkout2.StoreCartWithDeliveryInfo
import context.SelectionContext
import delivery.DeliveryPoint
import java.io.Serializable
import option.SelectableOption
import toggle.OptionToggled
import analytics.tracking.AnalyticsTracker

/**
 * Click action shared by two call sites: mode 0 opens the delivery methods of a cart,
 * mode 1 reports the inverted state of a selectable option.
 */
class CheckoutActionLambda private constructor(
    private val mode: Int,
    private val callback: Function1<Any?, Unit>,
    private val flag: Boolean,
    private val subject: Any?,
    private val payload: Serializable?,
) : Function0<Unit> {

    /**
     * Toggle form, mode 1: flag holds the current checked state. The unchecked cast lets the
     * single callback field hold either callback type, and invoke only passes each callback the
     * argument type its mode expects.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        callback: (OptionToggled) -> Unit,
        isChecked: Boolean,
        option: SelectableOption,
        selectionContext: SelectionContext,
    ) : this(1, callback as Function1<Any?, Unit>, isChecked, option, selectionContext)

    /**
     * Delivery form, mode 0: flag holds the loading state, subject holds the optional delivery
     * point and payload holds the cart.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        isLoading: Boolean,
        deliveryPoint: DeliveryPoint?,
        onChangeDelivery: (StoreCartWithDeliveryInfo) -> Unit,
        storeCart: StoreCartWithDeliveryInfo,
    ) : this(0, onChangeDelivery as Function1<Any?, Unit>, isLoading, deliveryPoint, storeCart)

    override fun invoke() {
        when (mode) {
            0 -> {
                val deliveryPoint = subject as DeliveryPoint?
                val storeCart = payload as StoreCartWithDeliveryInfo
                // While loading, a click does nothing, sending neither an analytics event nor the
                // callback.
                if (!flag) {
                    // A chosen point counts as a change and no point as a first choice; the event
                    // is tracked before the callback runs.
                    if (deliveryPoint != null) {
                        AnalyticsTracker.track(CheckoutChangeShippingEvent())
                    } else {
                        AnalyticsTracker.track(CheckoutChooseShippingEvent())
                    }
                    callback(storeCart)
                }
            }
            else -> {
                val option = subject as SelectableOption
                val selectionContext = payload as SelectionContext
                // Sends the requested new state. For example, an option checked now (flag true)
                // yields OptionToggled(false, key, context).
                callback(OptionToggled(!flag, option.key, selectionContext))
            }
        }
    }
}
