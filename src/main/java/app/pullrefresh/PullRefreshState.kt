/*
 * Holds the Compose snapshot state for a pull-to-refresh gesture: the raw drag, the displayed
 * offset, the pull distance, the threshold and the refreshing flag. It also holds the coroutine
 * scope and MutatorMutex that offset animations share, so that a newer animation cancels the older
 * one writing currentOffset.
 */
package app.pullrefresh

import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

/**
 * State of the pull refresh inputs.
 */
class PullRefreshState(
  val animationScope: CoroutineScope,
  val onRefreshState: MutableState<() -> Unit>,
  refreshThreshold: Float,
  refreshingOffset: Float
) {
  /**
   * Recomputed lazily from dragOffset and halved, so a drag of 120 gives progress 60.
   */
  val progressState = derivedStateOf { dragOffset.floatValue * 0.5f }
  val progress: Float get() = progressState.value
  val isRefreshing: Boolean get() = refreshingState.value
  val refreshingState = mutableStateOf(false)

  val currentOffset = mutableFloatStateOf(0f)

  val dragOffset: MutableFloatState = mutableFloatStateOf(0f)
  /**
   * Seeded from refreshingOffset, not from any drag.
   */
  val pullDistance: MutableFloatState = mutableFloatStateOf(refreshingOffset)
  val refreshThreshold = mutableFloatStateOf(refreshThreshold)
  val offsetMutex = MutatorMutex()
}
