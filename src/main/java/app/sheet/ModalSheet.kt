package app.sheet

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sheet.DialogConfig
import sheets.SheetState

/**
 * A modal bottom sheet shown while [dialogState] is not null: the state's title and close icon,
 * its description, then [sheetContent], on [containerColor]. The close icon, a tap outside it or
 * back ask [onDismiss]; dragging its content down asks [onSwipeDown]. Either way the caller closes
 * it by handing a null state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheet(
    dialogState: DialogConfig?,
    state: SheetState,
    onDismiss: () -> Unit,
    onSwipeDown: () -> Unit,
    containerColor: Color,
    sheetContent: @Composable ColumnScope.() -> Unit,
) {
    if (dialogState == null) return
    // A drag longer than this, downwards, counts as a swipe down.
    val swipeDistance = with(LocalDensity.current) { 48.dp.toPx() }
    val dragged = remember { FloatArray(1) }
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = state.sheet,
        // The sheet's own drag would end in the same dismiss request; its content takes the drag.
        sheetGesturesEnabled = false,
        shape = RoundedCornerShape(topStart = SheetDefaults.cornerRadius.dp, topEnd = SheetDefaults.cornerRadius.dp),
        containerColor = containerColor,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().draggable(
                state = rememberDraggableState { delta -> dragged[0] += delta },
                orientation = Orientation.Vertical,
                onDragStarted = { dragged[0] = 0f },
                onDragStopped = { if (dragged[0] > swipeDistance) onSwipeDown() },
            ),
        ) {
            // As the sheet's content dialog lays a dialog state out: its title beside its close
            // icon, its description below, then the caller's content.
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = dialogState.getHeaderLabel()?.resolveComposable().orEmpty(),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f),
                )
                IconButton(onClick = onDismiss) {
                    Icon(painterResource(dialogState.getDefaultIcon().resId), contentDescription = null)
                }
            }
            dialogState.footerLabel?.let { description ->
                Text(
                    text = description.resolveComposable(),
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            }
            sheetContent()
        }
    }
}
