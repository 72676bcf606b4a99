/*
 * A coroutine block, passed to launch, that animates the sheet open: to HalfExpanded when the
 * anchors contain it, otherwise to Expanded.
 */
package app.sheet

import kotlinx.coroutines.CoroutineScope

class ExpandSheetAction(val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(kotlinContinuation: CoroutineScope) {
        val targetValue = if (sheetState.anchoredState.anchors.containsKey(SheetValue.HalfExpanded)) {
            SheetValue.HalfExpanded
        } else {
            SheetValue.Expanded
        }

        sheetState.animateTo(targetValue)
    }
}
