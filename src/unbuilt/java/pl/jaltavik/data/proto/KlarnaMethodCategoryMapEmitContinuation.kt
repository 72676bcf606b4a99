/*
 * Continuation for resuming a suspended emit on the collector. invokeSuspend stores the delivered
 * Result in result, flags label and calls emit again with a null value and this object, returning
 * what emit returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.jaltavik.data.proto

import com.ixlera.sdk.gI
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class KlarnaMethodCategoryMapEmitContinuation(
	val collector: gI,
	continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

	var result: Any? = null
	var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// the sign bit tells emit that it is being resumed
		label = label or Int.MIN_VALUE
		return collector.emit(null, this)
	}
}
