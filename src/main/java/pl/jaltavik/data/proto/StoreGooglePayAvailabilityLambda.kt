/*
 * Produces a copy of a Settings message with its Google Pay availability flag set to the boolean
 * held by this object. invoke goes through create, which passes that flag and the Settings
 * argument to a new instance, then runs invokeSuspend. invokeSuspend rebuilds the message in one
 * step without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.jaltavik.data.proto

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import pl.jaltavik.data.Settings

internal class StoreGooglePayAvailabilityLambda(
	val available: Boolean,
	completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
	Function2<Settings, Continuation<Settings>, Any?> {

	var settings: Any? = null

	override fun invokeSuspend(result: Result<Any?>): Any? {
		result.throwOnFailure()
		// A failed Result is rethrown before the Settings is touched. For example, with available
		// = false the returned copy stores false, whatever it held before.
		return (this.settings as Settings).toBuilder().setGooglePayAvailability(this.available).build() as Settings
	}

	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		// The flag is copied so each fresh instance writes the same value.
		val cont = StoreGooglePayAvailabilityLambda(this.available, completion as Continuation<Any?>)
		cont.settings = value
		return cont
	}

	override fun invoke(settings: Settings, continuation: Continuation<Settings>): Any? =
		(this.create(settings, continuation) as StoreGooglePayAvailabilityLambda)
			.invokeSuspend(Result.success(Unit))
}
