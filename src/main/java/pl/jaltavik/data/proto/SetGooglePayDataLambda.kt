/*
 * Produces a copy of a Settings message whose Google Pay payment is set to the payment held by
 * this object. invoke goes through create, which makes a new instance with the same payment and
 * the Settings argument, and then runs invokeSuspend. invokeSuspend rebuilds the message without
 * suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.jaltavik.data.proto

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import pl.jaltavik.data.GooglePayPayment
import pl.jaltavik.data.Settings

internal class SetGooglePayDataLambda(
	val payment: GooglePayPayment,
	completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
	Function2<Settings, Continuation<Settings>, Any?> {

	/**
	 * Set by create; read and cast to Settings in invokeSuspend.
	 */
	var settings: Any? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		result.throwOnFailure()

		val currentSettings = this.settings as Settings
		return currentSettings.toBuilder()
			.setGooglePayPayment(payment)
			.build() as Settings
	}

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		// The payment is carried into each new instance, so every call through one object writes
		// the same value.
		val cont = SetGooglePayDataLambda(this.payment, completion as Continuation<Any?>)
		cont.settings = value
		return cont
	}

	override fun invoke(settings: Settings, continuation: Continuation<Settings>): Any? =
		(this.create(settings, continuation) as SetGooglePayDataLambda)
			.invokeSuspend(Result.success(Unit))
}
