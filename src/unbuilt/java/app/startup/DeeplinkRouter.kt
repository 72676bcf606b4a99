/*
 * Turns a launch intent into navigation. The intent is resolved into a deep-link destination, and
 * the navigator's DeeplinkDestinationResolver then decides between an internal screen and an
 * external intent. Nothing happens when the intent is null or does not resolve to a destination.
 */
package app.startup

import android.content.Intent
import app.deeplink4.DeepLinkResolver
import app.markets.DefaultClientCategoryRepository
import app.navigation.destination.AppNavigator
import app.navigation.destination.DeeplinkDestinationResolver
import app.navigation.destination.DestinationOptions
import app.navigation.destination.ExternalDestination
import app.navigation.destination.InternalDestination

class DeeplinkRouter(
    val appNavigator: AppNavigator,
    val defaultClientCategoryRepository: DefaultClientCategoryRepository,
    val deeplinkManager: DeepLinkResolver
) {
    /**
     * The appNavigator argument, not the constructor property, supplies the resolver used below.
     */
    suspend fun handleDeeplink(intent: Intent?, appNavigator: AppNavigator) {
        val market = defaultClientCategoryRepository.getDefaultClientCategoryMarket()
        val destination = intent?.let {
            deeplinkManager.resolveDeepLink(it)
        }
        // The deeplink is only followed once a default client category exists
        if (market != null && destination != null) {
            val value = appNavigator.deeplinkRouter.value as DeeplinkDestinationResolver
            // Internal screens open with default DestinationOptions; external ones hand their
            // intent to openExternal.
            when (val resolveDestination = value.resolveDestination(destination)) {
                is InternalDestination -> value.navigateToInternal(
                    resolveDestination.screen,
                    DestinationOptions.create()
                )
                is ExternalDestination -> value.openExternal(
                    resolveDestination.intent
                )
            }
        }
    }
}
