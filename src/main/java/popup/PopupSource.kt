package popup

/** Where the notifications consent popup was opened from; stored by name in its arguments. */
enum class PopupSource {
    DEFAULT,
    FEATURED_ITEM,
    NOTIFICATIONS_PROMOTION,
    OTHER,
}
