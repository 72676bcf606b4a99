/*
 * Reacts to in-app message callbacks. Shown, dismissed, custom-action, deep-link and URL events
 * are reported through InAppAnalytics, each with the variant id and three names read from the
 * message's additional parameters. Custom actions, deep links and URLs are all reported as
 * interactions. shouldShow gates display on the current navigation route, and no app context is
 * supplied because an empty map is returned.
 */
package app.events2

import com.ixlera.sdk.injector.inapp.InAppMessageData
import com.ixlera.sdk.injector.inapp.OnInAppListener

import app.home.HomeScreen

import app.listing.ListingScreen

import app.navigation.destination.AppNavigator

import app.net.InAppAnalytics

import app.product4.ProductPageScreen

import app.cms.ui.SearchScreen

import yb.IdConverter

import java.util.HashMap

class AppInAppListener(
    private val appNavigatorImpl: AppNavigator,
) : OnInAppListener() {
    /**
     * Ids of the four screen classes, computed once per listener through IdConverter and matched
     * against routes in shouldShow.
     */
    val navigationClasses = listOf(
        ListingScreen::class.java,
        HomeScreen::class.java,
        SearchScreen::class.java,
        ProductPageScreen::class.java,
    ).map { IdConverter.idOf(it) }

    /**
     * A missing parameter map or key gives null, and any present value is turned into text with
     * toString.
     */
    private fun getTypeName(data: InAppMessageData): String? =
        data.additionalParameters?.get("typeName")?.toString()

    private fun getFormatName(data: InAppMessageData): String? =
        data.additionalParameters?.get("formatName")?.toString()

    private fun getCampaignGroupName(data: InAppMessageData): String? =
        data.additionalParameters?.get("campaignGroupName")?.toString()

    override fun onContextFromAppRequired(data: InAppMessageData?): HashMap<String, Any> {
        return HashMap<String, Any>()
    }

    override fun onCustomAction(
        name: String?,
        dataFromApiEndpoint: HashMap<String, Any>?,
        data: InAppMessageData?,
    ) {
        // A null data still sends the event, with every field null.
        InAppAnalytics.trackInteraction(
            data?.variantId,
            data?.let { getCampaignGroupName(it) },
            data?.let { getFormatName(it) },
            data?.let { getTypeName(it) }
        )
    }

    override fun onDismissed(data: InAppMessageData?) {
        InAppAnalytics.trackDismissed(
            data?.variantId,
            data?.let { getCampaignGroupName(it) },
            data?.let { getFormatName(it) },
            data?.let { getTypeName(it) }

        )
    }

    override fun onHandledOpenDeepLink(data: InAppMessageData?) {
        InAppAnalytics.trackInteraction(
            data?.variantId,
            data?.let { getCampaignGroupName(it) },
            data?.let { getFormatName(it) },
            data?.let { getTypeName(it) }

        )
    }

    override fun onHandledOpenUrl(data: InAppMessageData?) {
        InAppAnalytics.trackInteraction(
            data?.variantId,
            data?.let { getCampaignGroupName(it) },
            data?.let { getFormatName(it) },
            data?.let { getTypeName(it) }

        )
    }

    override fun onShown(data: InAppMessageData?) {
        InAppAnalytics.trackShown(
            data?.variantId,
            data?.let { getCampaignGroupName(it) },
            data?.let { getFormatName(it) },
            data?.let { getTypeName(it) }

        )
    }

    override fun shouldShow(data: InAppMessageData?): Boolean {
        // With no current destination or no route, the message is not shown.
        val destination = appNavigatorImpl.navController.currentDestination ?: return false
        val route = destination.route ?: return false
        // A route qualifies when it contains some id followed by a slash anywhere in it. If an id
        // were "X", "X/5" and "a/X/5" match, but "X" alone does not.
        return navigationClasses.any { route.contains("$it/") }
    }
}
