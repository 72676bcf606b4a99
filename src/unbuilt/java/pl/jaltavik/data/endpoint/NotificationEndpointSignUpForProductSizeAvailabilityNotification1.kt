/*
 * Holds the state of a suspended signUpForProductSizeAvailabilityNotification call. Each resume
 * stores the incoming result, flags label, and re-enters the endpoint with both arguments null and
 * this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.jaltavik.data.endpoint

import com.ixlera.sdk.xZ0
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class NotificationEndpointSignUpForProductSizeAvailabilityNotification1(
    val endpoint: NotificationEndpoint,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @Throws(xZ0::class)
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label so the endpoint resumes from this continuation
        this.label = this.label or Int.MIN_VALUE
        return endpoint.signUpForProductSizeAvailabilityNotification(null, null, this)
    }

    var result: Any? = null

    /**
     * Resume point. Setting bit 31 keeps the low bits, so label 1 becomes -2147483647.
     */
    var label: Int = 0
}
