/*
 * Sorts known order status strings into five lists: action, errors, warning, inProgress and
 * finished. No string appears in more than one list, and a status absent from all five belongs to
 * no group.
 */
package pl.jaltavik.data.model.order

object OrderStatus {
    /**
     * Statuses where the order is ready to be picked up, including partial and click-and-collect
     * readiness.
     */
    val action = listOf(
            "rc_partial_ready_to_pickup",
            "rc_ready_to_pickup",
            "ready",
            "clickandcollect_ready_to_pickup"
    )

    val errors = listOf(
            "not_delivered",
            "rc_not_realization",
            "rc_reservation_none",
            "rc_not_pickup",
            "clickandcollect_not_picked_up"
    )

    /**
     * Refers to pendingPayment although that is declared below; as a const val it is resolved at
     * compile time.
     */
    val warning = listOf(
            "holded",
            pendingPayment,
            "unhandled"
    )

    val inProgress = listOf(
            "confirmed",
            "fraud",
            "modificated",
            "new",
            "new_by_phone",
            "payment_review",
            "paypal_canceled_reversal",
            "paypal_reversed",
            "pending",
            "pending_paypal",
            "processing",
            "rc_realization",
            "ready_to_send",
            "sent",
            "waiting_for_delivery"
    )

    /**
     * Terminal statuses, covering cancellation, completion, returns and pickup.
     */
    val finished = listOf(
            "canceled",
            "closed",
            "complete",
            "partial_return",
            "partial_return2",
            "rc_complete_realization",
            "rc_partial_realization",
            "return",
            "clickandcollect_picked_up"
    )

    /**
     * Exposed as a constant so the pending-payment status can be referenced by name, not retyped
     * as a literal.
     */
    const val pendingPayment = "pending_payment"
}
