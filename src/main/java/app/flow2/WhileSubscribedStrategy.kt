/*
 * Builds the start/stop command flow for sharing from the subscriber count. transformLatest runs
 * WhileSubscribedLambda for each new count and cancels the previous run, dropWhile discards
 * everything before the first START, and distinctUntilChanged drops repeats. Every instance equals
 * every other and they all share one hash code.
 */
package app.flow2

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.transformLatest

class WhileSubscribedStrategy : SharingStarted {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> {
        val lambda = WhileSubscribedLambda(this)
        val flow = subscriptionCount.transformLatest(lambda)
        // Example: counts 0, 1, 0 yield STOP (dropped), then START, then STOP.
        return flow.dropWhile { it != SharingCommand.START }.distinctUntilChanged()
    }

    override fun equals(other: Any?): Boolean =
        other is WhileSubscribedStrategy

    override fun hashCode(): Int =
        0L.hashCode() * 31 + Long.MAX_VALUE.hashCode()

    override fun toString(): String {
        val list = buildList<String>(2) { }
        return "SharingStarted.WhileSubscribed(${list.joinToString()})"
    }

}
