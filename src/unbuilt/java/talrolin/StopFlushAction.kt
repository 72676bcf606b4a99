/*
 * Cancels the owner's job if one exists, then flushes the pending views.
 */
package talrolin

class StopFlushAction(
    private val owner: AdViewReporter,
) {
    suspend operator fun invoke() {
        owner.job?.cancel()
        owner.flushPendingViews()
    }
}
