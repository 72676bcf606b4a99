/*
 * Holds resume state for an emit call on collector. invokeSuspend stores the incoming result and
 * sets the sign bit of label. It then calls collector.emit again, passing null as the value and
 * this object.
 */
package pl.jaltavik.data.session

import com.ixlera.sdk.BP2
import com.ixlera.sdk.Uc0
import com.ixlera.sdk.Z40
import kotlin.coroutines.Continuation

@Uc0(c = "pl.jaltavik.data.session.AppUserSessionProviderImpl\$getSessionCount\$\$inlined\$map\$1\$2", f = "AppUserSessionProviderImpl.kt", l = [223], m = "emit")
class SessionCountEmitContinuation(
    @JvmField val collector: BP2,
    continuation: Continuation<*>?
) : Z40(continuation) {
    /**
     * Filled by invokeSuspend before emit is called again.
     */
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sign bit marks the continuation as being resumed
        this.label = this.label or Int.MIN_VALUE
        // The value argument is always null; only this object carries the saved result.
        return this.collector.emit(null, this)
    }
}
