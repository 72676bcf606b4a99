package pl.jaltavik.data.session

import com.google.protobuf.s
import com.ixlera.sdk.Es2
import com.ixlera.sdk.Uc0
import com.ixlera.sdk.lE2
import com.ixlera.sdk.oS2
import kotlin.coroutines.Continuation
import pl.jaltavik.data.Settings

@Uc0(c = "pl.jaltavik.data.session.AppUserSessionProviderImpl\$incrementSessionCount\$2", f = "AppUserSessionProviderImpl.kt", l = [], m = "invokeSuspend")
internal class IncrementSessionCountTransform : oS2, Function2<Settings, Continuation<in Settings>, Any?> {
    @JvmField var currentSettings: Any? = null

    constructor(continuation: Continuation<*>?) : super(2, continuation)

    override fun invoke(settings: Settings, continuation: Continuation<in Settings>): Any? {
        return (create(settings, continuation) as IncrementSessionCountTransform)
            .invokeSuspend(Unit)
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> {
        val transform = IncrementSessionCountTransform(continuation)
        transform.currentSettings = value
        return transform
    }

    /**
     * Builds a copy of the settings with the session count raised by one; the input message itself
     * is left untouched.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        // Rethrows a failure passed in as the result, so a failed resume never writes settings.
        Es2.b(result)
        val settings = currentSettings as Settings
        val userSessionCount = settings.getUserSessionCount()
        val builder = settings.toBuilder() as lE2
        // Example: a stored count of 4 becomes 5; an unset count reads as 0 and becomes 1.
        builder.n(userSessionCount + 1)
        val built: s = builder.c()
        return built
    }

    constructor(arity: Int, continuation: Continuation<*>?) : super(arity, continuation)
}
