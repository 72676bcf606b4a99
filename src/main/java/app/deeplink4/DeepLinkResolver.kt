package app.deeplink4

import android.content.Intent
import app.address.CustomDestination
import app.address.Deeplink
import app.address.DeeplinkParser
import app.model.OneLinkUrlMatcher

class DeepLinkResolver(
    private val destinationFactory: DeeplinkParser,
    private val oneLinkValidator: OneLinkUrlMatcher,
) {
    /**
     * Parse deeplink to destination.
     * @return Destination if resolved, otherwise null.
     */
    fun resolveDeepLink(intent: Intent): CustomDestination? {
        val uriData = intent.data.toString()

        // Links that do not match the OneLink pattern are resolved and then cleared from the
        // intent.
        return if (!oneLinkValidator.pattern.matcher(uriData).matches()) {
            val результат = intent.data?.toString()?.let {
                destinationFactory.resolve(Deeplink(it))
            }
            // The intent's data is consumed once it has been resolved
            intent.data = null
            результат
        } else {
            // OneLink
            val data = intent.data
            // OneLink data is left on the intent, so it can be resolved again.
            if (data != null) {
                return destinationFactory.resolve(Deeplink(data.toString()))
            }
            null
        }
    }
}
