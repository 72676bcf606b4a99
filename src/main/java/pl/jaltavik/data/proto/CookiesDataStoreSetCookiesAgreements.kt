/*
 * Builds updated privacy settings inside a two-argument suspend lambda, replacing the ads and
 * essential cookie flags and the version with values captured at construction; invoke makes a
 * fresh copy holding the incoming settings and runs it straight away.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package pl.jaltavik.data.proto

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import pl.jaltavik.data.PrivacySettings

// Copies the given privacy settings with the new cookie agreements and version.
internal class CookiesDataStoreSetCookiesAgreements(
    val version: String?,
    completion: Continuation<Any?>?,
    val adsCookies: Boolean,
    val essentialCookies: Boolean
) : SuspendLambda(2, completion), Function2<PrivacySettings, Continuation<PrivacySettings>, Any?> {
    /**
     * Set only by create; invokeSuspend casts it, so it must be assigned first.
     */
    var settings: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val builder = (settings as PrivacySettings).toBuilder()
        builder.setAdsCookies(adsCookies)
        builder.setEssentialCookies(essentialCookies)
        builder.setVersion(version)
        val updatedSettings = builder.build()
        return updatedSettings
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = CookiesDataStoreSetCookiesAgreements(
            version,
            completion as Continuation<Any?>,
            adsCookies,
            essentialCookies
        )
        // Without this, invokeSuspend would cast null and fail.
        copy.settings = value
        return copy
    }

    override operator fun invoke(
        privacySettings: PrivacySettings,
        continuation: Continuation<PrivacySettings>
    ): Any? {
        // invokeSuspend ignores the Unit result and returns the built settings without suspending.
        return (create(privacySettings, continuation) as CookiesDataStoreSetCookiesAgreements)
            .invokeSuspend(Result.success(Unit))
    }
}
