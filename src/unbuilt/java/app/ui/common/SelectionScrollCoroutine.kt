/*
 * Produces a suspend block that asks a SelectionResolver for a range in original-text offsets,
 * maps it to transformed offsets and pushes it to the TextFieldSelectionManager as a new value.
 */
package app.ui.common

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import kotlinx.coroutines.CoroutineScope

// Applies the resolved selection only if the text and offset mapping are still the same.
internal fun SelectionScrollCoroutine(
    resolver: SelectionResolver,
    oldText: String,
    previousSelection: TextRange,
    currentSelection: TextRange?,
    manager: TextFieldSelectionManager,
    offsetMapping: OffsetMapping
): suspend CoroutineScope.() -> Unit = block@{
    // A null result from the resolver ends the block with no change.
    val textRange = resolver.resolveSelection(oldText, previousSelection) ?: return@block
    // Both ends go through originalToTransformed; for example, a mapping that shifts offsets by 2
    // turns 3..5 into 5..7.
    val transformed = TextRange(
        offsetMapping.originalToTransformed(textRange.start),
        offsetMapping.originalToTransformed(textRange.end)
    )
    // No update is made when the mapped range equals the current selection; a null current
    // selection always counts as different.
    if (transformed != currentSelection) {
        // The mapping is compared by reference, so an equal but newly created mapping also blocks
        // the update.
        if (manager.currentValue().text == oldText && offsetMapping === manager.offsetMapping) {
            manager.onValueChange(
                TextFieldSelectionManager.createTextFieldValue(manager.currentValue().annotatedString, transformed)
            )
            // lastSelection is stored in transformed offsets, matching the value just sent.
            manager.lastSelection = transformed
        }
    }
}
