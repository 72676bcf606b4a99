/*
 * Copies an AppsFlyer deep link's named string values, key by key, into the app's OneLink
 * properties, including ten deep link subs and five af subs.
 */
package app.attribution

import app.onelink.AfSubs
import app.onelink.DeepLinkSubs
import app.onelink.OneLinkProperties
import com.appsflyer.deeplink.DeepLink

/**
 * Reads a OneLink's parameters into OneLinkProperties.
 */
object DeepLinkParser {
    fun parse(deepLink: DeepLink): OneLinkProperties {
        // A local shorthand: each property takes the link's string value for its key, exactly as
        // the SDK returns it.
        fun v(key: String) = deepLink.getStringValue(key)
        // Comparing isDeferred() with true turns a null answer into false.
        return OneLinkProperties(
            isDeferred = deepLink.isDeferred() == true,
            deeplinkSubs = DeepLinkSubs(
                v("deep_link_sub1"), v("deep_link_sub2"), v("deep_link_sub3"), v("deep_link_sub4"),
                v("deep_link_sub5"), v("deep_link_sub6"), v("deep_link_sub7"), v("deep_link_sub8"),
                v("deep_link_sub9"), v("deep_link_sub10"),
            ),
            afSubs = AfSubs(v("af_sub1"), v("af_sub2"), v("af_sub3"), v("af_sub4"), v("af_sub5")),
            deeplinkValue = v("deep_link_value"),
            link = v("link"),
            path = v("path"),
            host = v("host"),
            scheme = v("scheme"),
            mediaSource = v("media_source"),
            utmCampaign = v("utm_campaign"),
            utmMedium = v("utm_medium"),
            campaign = v("campaign"),
            afDp = v("af_dp"),
            afXp = v("af_xp"),
            afAdset = v("af_adset"),
        )
    }
}
