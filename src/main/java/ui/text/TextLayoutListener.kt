/*
 * Writes each text layout's line count, and whether its final line is ellipsized, into two Compose
 * states.
 */
package ui.text

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class TextLayoutListener(
    private val lineCountState: MutableState<Int?>,
    private val truncatedState: MutableState<Boolean?>
) : (TextLayoutResult) -> Unit{
    override fun invoke(textLayoutResult: TextLayoutResult) {
        lineCountState.value = textLayoutResult.lineCount
        // Uses the count just written to index the last line, so a zero-line layout would give
        // index -1.
        truncatedState.value = textLayoutResult.isLineEllipsized(lineCountState.value!! -1)
    }
}
