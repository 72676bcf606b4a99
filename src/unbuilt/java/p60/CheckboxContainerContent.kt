/*
 * Draws a checkbox group in a button bar slot, passing every constructor value unchanged to
 * Checkbox while the checked state comes from each invoke call. An info box group may follow it.
 */
package p60

import app.callbacks.ButtonBarContainerScope
import androidx.compose.runtime.Composable
import dg0.ComposableSlot
import androidx.compose.ui.Modifier
import app.screen.content.MessageWithIconVisibility
import app.carousel.ButtonBarGroup
import q60.CheckboxListItem

/**
 * Content of a CheckboxContainer: the checkbox group and, for a [CheckboxListItem]
 * that has a message, a second group with an info box.
 */
class CheckboxContainerContent(
    private val modifier: Modifier,
    private val item: MessageWithIconVisibility?,
    private val checkboxItem: CmsMenuListItem?,
    private val text: CharSequence,
    private val onCheckedChange: (CmsMenuListItem?, Boolean) -> Unit,
    private val onClick: (Boolean) -> Unit,
    private val enabled: Boolean,
) : ComposableSlot {
    @Composable
    override fun invoke(m: ButtonBarContainerScope, checked: Boolean) {
        /**
         * Primary section
         */
        ButtonBarGroup(modifier = modifier) {
            // Checkbox gets item and checkboxItem even when the info box is skipped, so a null
            // item still gets a checkbox.
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                text = text,
                onClick = onClick,
                enabled = enabled,
                checkboxItem = checkboxItem,
                item = item,
            )
        }

        /**
         * Secondary section
         */
        if (item != null && checkboxItem is CheckboxListItem) {
            ButtonBarGroup {
                // Both are private vals, so the checks above smart-cast them here; a non-null item
                // beside a plain CmsMenuListItem shows no info box.
                InfoBox(cmsMenuListItem = checkboxItem, messageWithIconVisibility = item)
            }
        }
    }
}
