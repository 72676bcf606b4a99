/*
 * Emits Tick on a shared flow from a coroutine in the given scope, once after delayTime and then
 * every periodTime until stop(). Because replay is 0, ticks sent while nobody collects are
 * dropped.
 */
package pl.jaltavik.base.common.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class SharedFlowTimer(
    private val externalScope: CoroutineScope,
) {
    private val _timerState: MutableSharedFlow<TimerState> = MutableSharedFlow(replay = 0)
    val timerState: SharedFlow<TimerState> get() = _timerState
    private var isRunning = false
    private var timerJob: Job? = null

    fun start(delayTime: Long, periodTime: Long) {
        // Stopping first keeps a single loop running. For example, start(1000, 500) ticks at about
        // 1000, 1500 and 2000 ms.
        stop()
        isRunning = true
        timerJob = externalScope.launch {
            delay(delayTime)
            while (isRunning) {
                _timerState.emit(TimerState.Tick)
                delay(periodTime)
            }
        }
    }

    fun stop() {
        isRunning = false
        timerJob?.cancel()
        timerJob = null
    }

    sealed class TimerState {
        object Tick : TimerState()
    }
}
