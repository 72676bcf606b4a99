@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package pl.jaltavik.data.proto

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the emit step of the mapped approved privacy settings version flow.
class ApprovedByUserPrivacySettingsVersionEmitContinuation protected constructor() :
    ContinuationImpl(null as Continuation<Any?>?) {
    /**
     * Holds the last value this continuation was resumed with, so the suspended emit step can read
     * it when it continues.
     */
    var result: Any? = null
    /**
     * Records the resume value before anything else runs in this step.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        throw NullPointerException()
    }
}
