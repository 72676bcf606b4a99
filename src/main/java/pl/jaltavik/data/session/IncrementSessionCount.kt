/*
 * Defines a suspend transform that takes a Settings message and returns a copy whose user session
 * count is one higher. invoke builds a fresh instance through create, which stores the incoming
 * settings in currentSettings. It then runs invokeSuspend at once with a successful Unit result.
 * invokeSuspend reads only currentSettings, so create must fill it first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.jaltavik.data.session

import com.google.protobuf.GeneratedMessageLite
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import pl.jaltavik.data.Settings

@DebugMetadata(c = "pl.jaltavik.data.session.AppUserSessionProviderImpl\$incrementSessionCount\$2", f = "AppUserSessionProviderImpl.kt", l = [], m = "invokeSuspend")
internal class IncrementSessionCountTransform : SuspendLambda, Function2<Settings, Continuation<in Settings>, Any?> {
    /**
     * Typed Any? and cast to Settings inside invokeSuspend, which throws ClassCastException if
     * create received anything else.
     */
    @JvmField var currentSettings: Any? = null

    constructor(continuation: Continuation<*>?) : super(2, continuation as Continuation<Any?>?)

    override fun invoke(settings: Settings, continuation: Continuation<in Settings>): Any? {
        // A new instance is made on every call, so two calls never share currentSettings.
        return (create(settings, continuation) as IncrementSessionCountTransform)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val transform = IncrementSessionCountTransform(continuation)
        transform.currentSettings = value
        return transform
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, before any settings are read.
        result.throwOnFailure()
        val settings = currentSettings as Settings
        val userSessionCount = settings.getUserSessionCount()
        val builder = settings.toBuilder() as Settings.Builder
        // Example: a stored count of 3 produces a returned message with 4, while settings keeps 3
        // because the change goes through a builder.
        builder.setUserSessionCount(userSessionCount + 1)
        val built: GeneratedMessageLite<*, *> = builder.build()
        return built
    }

    /**
     * Lets a caller choose the arity; otherwise it makes the same superclass call as the
     * one-argument constructor.
     */
    constructor(arity: Int, continuation: Continuation<*>?) : super(arity, continuation as Continuation<Any?>?)
}
