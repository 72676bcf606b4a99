/*
 * Holds the state of a suspended getClientType call. Each resume stores the incoming result, flags
 * label, and re-enters the endpoint with a null argument and this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.jaltavik.data.endpoint

import com.ixlera.sdk.xZ0
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OrderClientEndpointGetClientType1(
    val endpoint: OrderClientEndpoint,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @Throws(xZ0::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label so the endpoint resumes from this continuation
        this.label = this.label or Int.MIN_VALUE
        return endpoint.getClientType(null, this)
    }

    var result: Any? = null

    /**
     * Resume point. OR with Int.MIN_VALUE turns 3 into -2147483645, keeping the low bits.
     */
    var label: Int = 0
}
