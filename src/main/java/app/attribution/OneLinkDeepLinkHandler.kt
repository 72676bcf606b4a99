/*
 * Handles AppsFlyer deep link results. On FOUND it parses the deep link, logs its properties and,
 * when a deep link value resolves, stores a ResolvedOneLink in the shared holder's target, where
 * other code reads it. Every other outcome is only logged as an error, including a FOUND result
 * with no link object or no resolvable value.
 */
package app.attribution

import app.deeplink.ResolvedOneLink
import app.logging.LogTag
import app.logging.LogDispatcher
import app.model.ReferenceHolder
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import org.json.JSONException

class OneLinkDeepLinkHandler
(
    val resolvedOneLinkHolder: ReferenceHolder
) : DeepLinkListener
{
    val logger = LogTag(OneLinkDeepLinkHandler::class.java.name)

    @Throws(JSONException::class)
    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                val deepLinkObj = deepLinkResult.deepLink
                deepLinkObj?.let {
                    val parsed = DeepLinkParser.parse(it)
                    LogDispatcher.logTagged(logger, "Deeplink (OneLink) properties: $parsed")

                    // The elvis operator below handles a null deep link value. The outer elvis
                    // operator after the let block handles a null deepLink object, so both cases
                    // log as not found.
                    parsed.resolveDeeplinkValue()?.let { deeplinkValue ->
                        val resolved = ResolvedOneLink(deeplinkValue, parsed.toMap())
                        resolvedOneLinkHolder.target = resolved
                    } ?: logNotFound(deepLinkResult)
                }
                    ?: logNotFound(deepLinkResult)
            }
            DeepLinkResult.Status.NOT_FOUND ->
                logNotFound(deepLinkResult)
            DeepLinkResult.Status.ERROR -> {
                // Only the error's enum name is logged here, not the whole result.
                LogDispatcher.logError("OneLink deep linking failed. ${deepLinkResult.error.name}")
            }
        }
    }

    companion object {
        @JvmStatic
        fun logNotFound(deepLinkResult: DeepLinkResult) {
            LogDispatcher.logError("Deeplink (OneLink) not found. $deepLinkResult")
        }
    }
}
