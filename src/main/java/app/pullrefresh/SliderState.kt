package app.pullrefresh

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SliderState(
    isRefreshingInitial: Boolean,
    val pullRefreshState: PullRefreshState,
    val coroutineScope: CoroutineScope,
    val threshold: Float,
) {

    var refreshJob: Job? = null

    val isRefreshing = mutableStateOf(isRefreshingInitial)

    /**
     * The offset is a fraction of the pull, where 1 means fully shown.
     */
    val offsetState = mutableFloatStateOf(if (isRefreshingInitial) 1f else 0f)

    /** Starts animating the offset towards [target] unless an animation is already running. */
    fun animateOffset(target: Float) {
        // Only one animation runs at a time. A new target while one is active is dropped, not
        // queued.
        if (refreshJob?.isActive == true) {
            return
        }
        refreshJob = coroutineScope.launch(block = PullRefreshAnimationCoroutine(this, target))
    }

    /**
     * Follows the pull progress while the user drags; once the progress drops to zero,
     * the offset is animated back to 0 or 1.
     */
    fun computeProgress(): Float {
        // For example, 30 over a pullDistance of 60 gives 0.5.
        val progress: Float = pullRefreshState.progress / pullRefreshState.pullDistance.floatValue
        if (progress > 0f) {
            offsetState.floatValue = progress
        } else if (progress == 0f && offsetState.floatValue < 1f) {
            animateOffset(0f)
        } else if (progress == 0f && offsetState.floatValue >= 1f) {
            animateOffset(1f)
        }
        return offsetState.floatValue
    }
}
