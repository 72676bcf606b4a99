/*
 * Resolves an incoming URL to a Deeplink, choosing between the network fetcher and the one-link
 * result by whether the URL is an Ixlera link.
 */
package app.deeplink3

import app.address.Deeplink
import app.context.AppContextHolder
import app.deeplink.ResolvedOneLink
import app.deeplink2.DeeplinkFetcher
import app.deeplink2.OneLinkResolver
import app.model.OneLinkUrlMatcher

class DeeplinkResolver(
    private val deeplinkNetwork: DeeplinkFetcher,
    private val resolveOneLinkUseCase: OneLinkResolver,
    private val appInfoProvider: AppContextHolder,
    private val oneLinkValidator: OneLinkUrlMatcher,
) {
    /**
     * Non-Ixlera links go straight to the network resolver; Ixlera links wait for the one-link
     * result first.
     */
    suspend fun resolve(url: String): Deeplink? {
        if (!oneLinkValidator.isIxlera(url)) {
            return deeplinkNetwork.resolveDeeplink(url).deeplink
        }
        // A null one-link result returns null with no network call.
        return resolveOneLinkUseCase.awaitResolvedOneLink()?.let { resolveFromResult(it) }
    }

    /**
     * The https check runs first, so https URLs always go to the network. A URL starting with the
     * app schema becomes a Deeplink as it is, and any other URL gives null.
     */
    suspend fun resolveFromResult(oneLinkResult: ResolvedOneLink): Deeplink? {
        return if (oneLinkResult.url.startsWith("https://")) {
            deeplinkNetwork.resolveDeeplink(
                oneLinkResult.url
            ).deeplink
        } else if (oneLinkResult.url.startsWith(appInfoProvider.schema)) {
            Deeplink(oneLinkResult.url)
        } else {
            null
        }
    }
}
