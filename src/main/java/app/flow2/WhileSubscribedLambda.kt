/*
 * Maps one subscription count to sharing commands. A positive count emits START at once. A zero
 * count emits STOP after a zero delay and then suspends indefinitely, so
 * STOP_AND_RESET_REPLAY_CACHE follows only if that wait ever ends.
 */
package app.flow2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class WhileSubscribedLambda(
    val strategy: WhileSubscribedStrategy,
) : suspend (FlowCollector<SharingCommand>, Int) -> Unit {

    override suspend fun invoke(collector: FlowCollector<SharingCommand>, subscriptionCount: Int): Unit {
        if (subscriptionCount > 0) {
            collector.emit(SharingCommand.START)
            return
        }
        delay(0L)
        collector.emit(SharingCommand.STOP)
        delay(Long.MAX_VALUE)
        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }

}
