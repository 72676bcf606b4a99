/*
 * Mirrors a state flow into a collector and never returns normally.
 */
package app.usecase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class SuspendUseCaseInvoker {

    /**
     * Must be assigned before execute runs, or access throws.
     */
    lateinit var delegate: MutableStateFlow<*>

    suspend fun execute(param: FlowCollector<Any?>): Nothing {
        delegate.collect(param)
    }
}
