/*
 * Waits for a time picked from the text length and whether a button is shown, then asks the
 * manager to dismiss the current snackbar; cancelling during the wait skips the dismissal.
 */
package ui.snackbar

import kotlinx.coroutines.delay

class AutoDismissDelayJob(
    private val textLength: Int,
    private val content: SnackbarViewEntity,
    private val manager: SnackbarManager
) {
    suspend operator fun invoke() {
        // Snackbars with a button always stay for the longest time
        val delayTime = if (content.buttonText.isNullOrEmpty()) {
            when {
                // For example, a length of 80 fails this test and gets 5,000 ms.
                textLength <= 50 -> 2_500L
                textLength <= 100 -> 5_000L
                else -> 8_000L
            }
        } else {
            8_000L
        }
        delay(delayTime)
        manager.dismissCurrent()
    }
}
