/*
 * Keeps per-stub state in six collections, two of them synchronized hash maps, and reset empties
 * all six together. The init block runs before the collection initializers and attaches a logger
 * to the shared string formatter from the gateway access.
 */
package app.descriptors

import com.bumptech.glide.d_2
import java.util.Collections
import logging.LogSink
import veltedor.ClearOptions

open class MockRegistry(
    type: KClass<*>,
    name: String,
    gatewayAccess: StubGatewayAccess,
    mockType: DescriptorKind
) : Stub {
    init {
        gatewayAccess
            .safeToString
            .withLogger(logger = LogSink.logger<MockRegistry>())
        Thread.currentThread().id
    }

    private val invocationOrder = d_2.S()
    /**
     * Collections.synchronizedMap serializes single get and put calls across threads, but
     * iterating still needs a lock on the map.
     */
    private val collectionMap = Collections.synchronizedMap(hashMapOf<Any, Any>())
    private val modeList = d_2.S()
    private val patternUsageMap = Collections.synchronizedMap(hashMapOf<Any, Any>())
    private val verificationBatchList = d_2.S()
    private val batchJoinList = d_2.S()
    private var zeroAction: () -> Unit = NoOpAction

    fun reset(options: ClearOptions) {
        invocationOrder.clear()
        modeList.clear()
        patternUsageMap.clear()
        collectionMap.clear()
        batchJoinList.clear()
        verificationBatchList.clear()
    }

    companion object {
        /**
         * Matches "child of X" or "child^2 of X", with the number in group 2 and the parent name
         * in group 3.
         */
        private val CHILD_ID = "child(\\^(\\d+))? of (.+)".toRegex()
    }
}
