package app.session.ui

/**
 * Puts [value] into the closer state of [holder] until its close signal completes,
 * then clears the state again, also when the wait fails or is cancelled.
 */
internal class StateRestoreLambda(
    private val holder: ContentHost,
    private val value: ScopeCloser
) : suspend () -> Unit {

    override suspend fun invoke() {
        // The state object is read once, so the value set and the null written in the finally
        // block go to the same holder.
        val state = holder.closerState
        try {
            state.value = value
            value.closeSignal.await()
        } finally {
            state.value = null
        }
    }
}
