/*
 * Holds resume state for AppUpdateManagerImpl.checkForUpdates. invokeSuspend records the result,
 * sets the sign bit of label and calls checkForUpdates again on the same manager.
 */
package pl.jaltavik.data.update

import com.ixlera.sdk.Uc0
import com.ixlera.sdk.Z40
import kotlin.coroutines.Continuation

@Uc0(c = "pl.jaltavik.data.update.AppUpdateManagerImpl", f = "AppUpdateManagerImpl.kt", l = [27, 32], m = "checkForUpdates")
internal class CheckForUpdatesContinuation(
    @JvmField val manager: AppUpdateManagerImpl,
    continuation: Continuation<*>?
) : Z40(continuation) {
    @JvmField var savedManager: AppUpdateManagerImpl? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        // Every resume passes false as the first argument together with this object.
        return manager.checkForUpdates(false, this)
    }
}
