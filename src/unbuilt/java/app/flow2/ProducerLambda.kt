/*
 * Collects the producer into a kind-0 SharingFlowCollector with a new flag, so START is emitted at
 * most once, on the first positive count.
 */
package app.flow2

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class ProducerLambda(
    val producer: cj0.f0_2,
) {

    suspend operator fun invoke(collector: FlowCollector<SharingCommand>): Nothing {
        val started = Ref.BooleanRef()
        producer.collect(SharingFlowCollector(0, started, collector))
    }

}
