@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package pl.jaltavik.data.proto

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the emit step of the mapped privacy settings flow.
class PrivacySettingsEmitContinuation protected constructor() :
    ContinuationImpl(null as Continuation<Any?>?) {
    /**
     * Keeps the value this continuation was resumed with, for the emit step of the privacy
     * settings flow to pick up.
     */
    var result: Any? = null
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        throw NullPointerException()
    }
}
