/*
 * Passes the given ClearOptions to every entry that stubRepository.allEntries() returns, calling
 * reset on each in order. Only stubRepository is kept from the constructor.
 */
package app.holder2

import app.descriptors.StubGatewayAccess
import app.stubs.StubRepository
import error.ProxyMaker
import java.util.WeakHashMap
import logging.LogSink
import veltedor.ClearOptions

internal class OptionsDispatcher(
    proxyMaker: ProxyMaker,
    private val stubRepository: StubRepository,
    gatewayAccess: StubGatewayAccess,
) {

    private val weakCache = WeakHashMap<Any, Any>()

    fun dispatchOptions(options: ClearOptions) {
        Thread.currentThread().id

        // Dispatch to every registered entry
        stubRepository.allEntries().forEach {
            // An exception from one reset ends the loop, and later entries are not reset.
            it.reset(options)
        }
    }

    companion object {
        private val log = LogSink(OptionsDispatcherAlt::class)
    }
}
