/*
 * A two-state suspending block receives a downstream FlowCollector of GooglePayCardStatus and
 * collects the Settings flow given at construction. invoke goes through create, which stores the
 * downstream collector in a fresh instance, then starts invokeSuspend at label 0. State 0 builds
 * an object from that collector and the number 23 and collects the source flow into it. State 1
 * runs only when that collection resumes after suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.jaltavik.data.proto

import com.ixlera.sdk.gI
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.jaltavik.component.payment.googlePay.domain.model.GooglePayCardStatus
import pl.jaltavik.data.Settings

class GooglePayDataTransformLambda(
	val flow: Flow<Settings>,
	completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
	Function2<FlowCollector<GooglePayCardStatus>, Continuation<Unit>, Any?> {

	/**
	 * Label 0 means not yet started and 1 means collection is under way. Any other value makes
	 * invokeSuspend throw.
	 */
	var label: Int = 0
	/**
	 * The downstream collector from invoke, read back in state 0.
	 */
	var collector: Any? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		val suspended = COROUTINE_SUSPENDED
		val flowCollector: FlowCollector<Any?>
		when (label) {
			0 -> {
				result.throwOnFailure()
				flowCollector = collector as FlowCollector<Any?>
				val mapped = gI(flowCollector, 23)
				// Label is set before collect, so a resumption enters state 1 instead of starting
				// a second collection.
				label = 1
				// If collect suspends, the marker is returned and this object is resumed later.
				// Otherwise collection has ended and control reaches the Unit return.
				if (flow.collect(mapped as FlowCollector<Settings?>, this as Continuation<*>) == suspended) {
					return suspended
				}
			}

			// On resumption after collection, a failed Result is rethrown here, and a successful
			// one ends the block.
			1 -> result.throwOnFailure()
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}

		return Unit
	}

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		val cont = GooglePayDataTransformLambda(this.flow, completion as Continuation<Any?>)
		cont.collector = value
		return cont
	}

	override fun invoke(value1: FlowCollector<GooglePayCardStatus>, value2: Continuation<Unit>): Any? =
		(this.create(value1, value2) as GooglePayDataTransformLambda)
			.invokeSuspend(Result.success(Unit))
}
