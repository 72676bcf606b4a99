/*
 * QuickScrollEvent variant that carries the character, as a String, to quick-scroll to.
 */
package app.actions2

data class QuickScrollToCharacter(
    val character: String
): QuickScrollEvent()
