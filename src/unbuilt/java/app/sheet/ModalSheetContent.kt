/*
 * Builds a modal sheet's column content. While the sheet is not Hidden, it reads the dialog
 * config's labels, icons and badge count and hands them, with the callbacks, to ContentDialog
 * around the sheet content.
 */
package app.sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import shapes.ShapeHolder
import sheetdialog.ContentDialog
import app.ui.sheet.DialogConfig

internal fun modalSheetContent(
    state: SheetState,
    content: DialogConfig,
    onDismiss: () -> Unit,
    dismissible: Boolean,
    shape: ShapeHolder,
    onAction: Function2<Any?, Any?, Any?>,
    sheetContent: @Composable () -> Unit
): @Composable ColumnScope.() -> Unit = {
    if (state.currentValue != SheetValue.Hidden) {
        // A missing header or footer label gives a null title or description, with no error.
        val title = content.headerLabel?.resolveComposable()
        val description = content.footerLabel?.resolveComposable()
        val icon = content.getDefaultIcon()
        val actionIcon = content.getRightIcon()
        val badgeCount = content.getBadgeCount()
        ContentDialog(
            title, description, icon, actionIcon,
            onDismiss, null, dismissible, shape,
            badgeCount, onAction
        ) {
            sheetContent()
        }
    }
}
