/*
 * Pairs a message label with whether its icon is shown, and defines NO_FLAGS as zero.
 */
package app.screen.content

import com.valvotra.thesign.resources.Label

data class MessageWithIconVisibility(
    val message: Label,
    val showIcon: Boolean
) {
    companion object {
        const val NO_FLAGS = 0
    }
}
