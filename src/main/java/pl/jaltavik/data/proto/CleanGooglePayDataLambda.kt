/*
 * Produces a copy of a Settings message with its Google Pay payment field cleared, shaped as a
 * suspending function of Settings. invoke goes through create, which puts the Settings argument
 * into a fresh instance, and then runs invokeSuspend once. The body never suspends, so the call
 * returns the rebuilt Settings directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.jaltavik.data.proto

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import pl.jaltavik.data.Settings

internal class CleanGooglePayDataLambda(
	arity: Int,
	completion: Continuation<Any?>?
) : SuspendLambda(arity, completion),
	Function2<Settings, Continuation<Settings>, Any?> {

	/**
	 * Filled by create before invokeSuspend runs; invokeSuspend casts it to Settings.
	 */
	var settings: Any? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		result.throwOnFailure()
		val currentSettings = this.settings as Settings
		return currentSettings.toBuilder()
			.clearGooglePayPayment()
			.build() as Settings
	}

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		// Arity 2 counts the Settings argument and the continuation.
		val cont = CleanGooglePayDataLambda(2, completion as Continuation<Any?>)
		cont.settings = value
		return cont
	}

	override fun invoke(settings: Settings, continuation: Continuation<Settings>): Any? =
		(this.create(settings, continuation) as CleanGooglePayDataLambda)
			.invokeSuspend(Result.success(Unit))
}
