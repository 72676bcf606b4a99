package notifications

/**
 * What led to the question whether to ask for notifications (NotificationPromptGate): a cart load,
 * a placed order, a review, or another action such as a favourite added.
 */
enum class NotificationSource {
    LOAD_CART,
    PURCHASE_ORDER,
    ADD_REVIEW,
    OTHER,
}
