/*
 * QuickScrollEvent variant that carries the updated search value string.
 */
package app.actions2

data class UpdateSearchValue(
    val value: String
) : QuickScrollEvent()
