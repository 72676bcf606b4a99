/*
 * Defines a suspend transform that returns a copy of a Settings message with the discount summary
 * seen flag set to the seen value given at construction. invoke calls create, which makes a new
 * instance carrying the same seen value and the incoming settings. invoke then runs invokeSuspend
 * at once with a successful Unit result. invokeSuspend builds the copy from currentSettings, so
 * create must run first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pl.jaltavik.data.session

import com.google.protobuf.GeneratedMessageLite
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import pl.jaltavik.data.Settings

@DebugMetadata(c = "pl.jaltavik.data.session.AppUserSessionProviderImpl\$setDiscountSummarySeen\$2", f = "AppUserSessionProviderImpl.kt", l = [], m = "invokeSuspend")
internal class SetDiscountSummarySeenTransform(
    @JvmField val seen: Boolean,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Settings, Continuation<in Settings>, Any?> {
    /**
     * Holds the settings passed to create; the cast in invokeSuspend throws if it is not a
     * Settings.
     */
    @JvmField var currentSettings: Any? = null

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        // Passes seen on, so every invocation applies the value fixed when the first transform was
        // built.
        val transform = SetDiscountSummarySeenTransform(seen, continuation)
        transform.currentSettings = value
        return transform
    }

    override fun invoke(settings: Settings, continuation: Continuation<in Settings>): Any? {
        return (create(settings, continuation) as SetDiscountSummarySeenTransform)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown before the builder is made.
        result.throwOnFailure()
        val builder: Settings.Builder = (currentSettings as Settings).toBuilder() as Settings.Builder
        // The builder's setter copies the message before it sets the flag, so the original settings
        // are not mutated.
        builder.setNotificationDiscountSummarySeen(seen)
        // Example: seen true and stored settings with the flag false give a returned message with
        // the flag true.
        val built: GeneratedMessageLite<*, *> = builder.build()
        return built
    }
}
