/*
 * A two-state suspending block receives a downstream FlowCollector of KlarnaPaymentMethodCategory
 * lists and collects the Settings flow given at construction. invoke goes through create, which
 * stores that collector in a fresh instance, then runs invokeSuspend from label 0. State 0 builds
 * an object from the collector and the number 20 and collects the source flow into it. State 1 is
 * reached only when that collection suspends and is later resumed.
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
import pl.jaltavik.component.payment.domain.model.klarna.KlarnaPaymentMethodCategory
import pl.jaltavik.data.Settings

class KlarnaMethodCategoryTransformLambda(
	val flow: Flow<Settings>,
	completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
	Function2<FlowCollector<List<KlarnaPaymentMethodCategory>>, Continuation<Unit>, Any?> {

	/**
	 * Label 0 means not yet started and 1 means collection is under way. Any other value makes
	 * invokeSuspend throw.
	 */
	var label: Int = 0
	/**
	 * The downstream collector passed to invoke, cast back in state 0.
	 */
	var collector: Any? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		val suspended = COROUTINE_SUSPENDED
		val flowCollector: FlowCollector<Any?>
		when (label) {
			0 -> {
				result.throwOnFailure()
				flowCollector = collector as FlowCollector<Any?>
				val mapped = gI(flowCollector, 20)
				// Label is set before collect, so a resumption goes to state 1 and does not
				// collect a second time.
				label = 1
				// A suspended collect returns the marker to the caller. A collect that finishes
				// falls through to the Unit return.
				if (flow.collect(mapped as FlowCollector<Settings?>, this as Continuation<*>) == suspended) {
					return suspended
				}
			}

			// On resumption, a failed Result is rethrown, and a successful one completes the
			// block.
			1 -> result.throwOnFailure()
			else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
		}

		return Unit
	}

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		val cont = KlarnaMethodCategoryTransformLambda(this.flow, completion as Continuation<Any?>)
		cont.collector = value
		return cont
	}

	override fun invoke(
		value1: FlowCollector<List<KlarnaPaymentMethodCategory>>,
		value2: Continuation<Unit>
	): Any? =
		(this.create(value1, value2) as KlarnaMethodCategoryTransformLambda)
			.invokeSuspend(Result.success(Unit))
}
