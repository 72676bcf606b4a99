package popup

/**
 * What opened the enable-notifications popup; parcelled by its name.
 */
enum class PopupSource { DEFAULT, FEATURED_ITEM, NOTIFICATIONS_PROMOTION, OTHER }
