package app.screens2

import analytics.event.CheckoutStepCartEvent
import analytics.event.GenericCheckoutStepPaymentEvent
import app.callbacks.AnalyticsTracker
import app.product.CheckoutStep
import checkout.action.OnPressBlock

/**
 * Shared checkout summary callback. With [mode] 0 it handles a picked [CheckoutStep];
 * with any other mode it receives an index and calls [onAction] when [onEvent] returns false.
 */
class CheckoutEventHandler(
    private val onEvent: (Any?) -> Any?,
    private val onAction: () -> Any?,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * The casts below throw if value does not match the mode, so callers must pass a CheckoutStep
     * for mode 0 and an Int otherwise.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val step = value as CheckoutStep
                // Branches on ordinal, so reordering CheckoutStep entries changes which action
                // runs.
                when (step.ordinal) {
                    0 -> {
                        AnalyticsTracker.track(CheckoutStepCartEvent())
                        onEvent(OnPressBlock)
                    }
                    1 -> {
                        AnalyticsTracker.track(GenericCheckoutStepPaymentEvent())
                        onAction()
                    }
                    // The third step does nothing when picked.
                    2 -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val index = value as Int
                // onEvent must return a Boolean here; false means it did not handle the index, and
                // onAction runs instead.
                if (!(onEvent(index) as Boolean)) {
                    onAction()
                }
            }
        }
    }
}
