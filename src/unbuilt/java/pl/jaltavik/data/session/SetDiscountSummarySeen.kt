package pl.jaltavik.data.session

import com.google.protobuf.s
import com.ixlera.sdk.Es2
import com.ixlera.sdk.Uc0
import com.ixlera.sdk.gP0
import com.ixlera.sdk.lE2
import com.ixlera.sdk.oS2
import kotlin.coroutines.Continuation
import pl.jaltavik.data.Settings

@Uc0(c = "pl.jaltavik.data.session.AppUserSessionProviderImpl\$setDiscountSummarySeen\$2", f = "AppUserSessionProviderImpl.kt", l = [], m = "invokeSuspend")
internal class SetDiscountSummarySeenTransform(
    @JvmField val seen: Boolean,
    continuation: Continuation<*>?
) : oS2(2, continuation), Function2<Settings, Continuation<in Settings>, Any?> {
    @JvmField var currentSettings: Any? = null

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> {
        val transform = SetDiscountSummarySeenTransform(seen, continuation)
        transform.currentSettings = value
        return transform
    }

    override fun invoke(settings: Settings, continuation: Continuation<in Settings>): Any? {
        return (create(settings, continuation) as SetDiscountSummarySeenTransform)
            .invokeSuspend(Unit)
    }

    /**
     * Returns a copy of the settings whose discount-summary flag equals seen, leaving the other
     * fields as they were.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        Es2.b(result)
        val builder: gP0 = (currentSettings as Settings).toBuilder() as lE2
        // Copies the builder's message before the setter runs so the original settings are not
        // mutated.
        builder.f()
        (builder.c as Settings).setNotificationDiscountSummarySeen(seen)
        val built: s = builder.c()
        return built
    }
}
