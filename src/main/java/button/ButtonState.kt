package button

/**
 * What a button shows and whether it takes a click: ready, busy with its action, or switched off.
 */
enum class ButtonState {
    ACTIVE,
    LOADING,
    DISABLED,
}
