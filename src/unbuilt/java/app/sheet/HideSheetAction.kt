/*
 * A coroutine block for launch that animates the sheet to Hidden.
 */
package app.sheet

import kotlinx.coroutines.CoroutineScope

class HideSheetAction(val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(kotlinContinuation: CoroutineScope) {
        sheetState.hide()
    }
}
