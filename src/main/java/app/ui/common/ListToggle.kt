package app.ui.common

/**
 * Adds [item] to the list when [isSelected], otherwise removes it.
 */
fun <T> List<T>.toggle(isSelected: Boolean, item: T): List<T> =
    if (isSelected) this + item else this - item
