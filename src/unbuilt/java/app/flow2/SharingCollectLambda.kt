/*
 * Collects the given flow into the producer scope through a kind-0 Request, which sends each value
 * into the channel.
 */
package app.flow2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

class SharingCollectLambda(
    val strategy: Flow<Any?>,
) {

    suspend operator fun invoke(value: ProducerScope<Any?>) {
        val flow = Request(value, 0)
        strategy.collect(flow)
    }

}
