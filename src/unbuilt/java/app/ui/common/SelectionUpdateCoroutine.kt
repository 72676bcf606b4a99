/*
 * Builds a suspend block that performs a cut on a TextFieldSelectionManager. It rebuilds the text
 * without the selected part and puts a collapsed cursor where the selection began. It then hides
 * the selection handles and shows the cursor handle.
 */
package app.ui.common

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.getSelectedText
import androidx.compose.ui.text.input.getTextAfterSelection
import androidx.compose.ui.text.input.getTextBeforeSelection
import app.bridge.reference.HandleVisibility
import app.ui.text.toClipEntry
import kotlinx.coroutines.CoroutineScope

// Copies the selected text to the clipboard and removes it from the field.
internal fun SelectionUpdateCoroutine(manager: TextFieldSelectionManager): suspend CoroutineScope.() -> Unit = block@{
    // A collapsed selection has nothing to cut, so the block ends before touching the clipboard or
    // the value.
    if (manager.currentValue().selection.collapsed) {
        return@block
    }
    // With no clipboard the copy is skipped, but the text is still removed.
    manager.clipboard?.setClipEntry(manager.currentValue().getSelectedText().toClipEntry())
    // Passing the whole text length as the limit keeps every character on each side of the
    // selection.
    val textBefore = manager.currentValue().getTextBeforeSelection(manager.currentValue().text.length)
    val textAfter = manager.currentValue().getTextAfterSelection(manager.currentValue().text.length)
    val builder = AnnotatedString.Builder(textBefore)
    builder.append(textAfter)
    val annotatedString = builder.toAnnotatedString()
    // The cursor goes to selection.min, so a reversed range works too; for example, "abcdef" with
    // selection 4..1 becomes "aef" with the cursor at 1.
    val cursor = manager.currentValue().selection.min
    val newValue = TextFieldSelectionManager.createTextFieldValue(annotatedString, TextRange(cursor, cursor))
    manager.onValueChange(newValue)
    // The collapsed selection is recorded as lastSelection before the handles are updated.
    manager.lastSelection = newValue.selection
    manager.setHandleState(HandleVisibility.None)
    manager.state.showCursorHandle = true
}
