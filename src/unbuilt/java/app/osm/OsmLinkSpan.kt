/*
 * A clickable text span that opens its url through the owning badge's controller and reports the
 * outcome as analytics events. A click checks, in order, that the url and controller exist, that
 * the dependency container and its view registry exist, and that WebView can be reached. It
 * reports a distinct error at the first check that fails. Drawing keeps ClickableSpan's link
 * styling but swaps in the given typeface.
 */
package app.osm

import payload.AnalyticsEventFactory
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.CookieManager
import errors.SdkErrorEvents
import analytics2.AnalyticsEventName
import logging.ActivityLogger
import payloads.OsmOpenUrlPayload

class OsmLinkSpan(
    private val owner: OsmBadgeLayout,
    private val url: String?,
    private val typeface: Typeface?
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The null-url report runs only when the url itself is null.
        url?.let {
            owner.osmController?.let { controller: OsmController ->
                val dependencyContainer = controller.dependencyContainer
                // A null container or null registry is reported as a missing host activity,
                // without calling ActivityLogger.
                if (dependencyContainer != null && dependencyContainer.viewManager.getRegistry() != null) {
                    try {
                        // Used only as a probe: getInstance throws when WebView is unavailable,
                        // and the return then skips opening the url, so no success event follows.
                        CookieManager.getInstance()
                    } catch (t: Throwable) {
                        val msg = "OSM tried to open a url but failed. Error: WebView not available on the device."
                        ActivityLogger.logError(msg, params = controller)
                        controller.dispatchEvent(SdkErrorEvents.create("webViewNotAvailable", msg))
                        return
                    }
                    try {
                        // The success event is dispatched only if openUrl returns without
                        // throwing. Its payload copies the shared osmParams as they stand at click
                        // time, plus environment, region and theme, each of which is null when
                        // config is missing.
                        controller.urlOpener.openUrl(url, null, "Native OSM", true, null)
                        val event = AnalyticsEventFactory.create(AnalyticsEventName.OSM_OPEN_URL_SUCCESS)
                        val params = controller.osmParams
                        event.addPayload(
                            OsmOpenUrlPayload(
                                params.clientId,
                                params.placementKey,
                                params.locale,
                                params.purchaseAmount,
                                controller.getEnvironment(),
                                controller.getRegion(),
                                controller.getTheme(),
                                url,
                                null
                            )
                        )
                        controller.dispatchEvent(event)
                    } catch (t: Throwable) {
                        // Open failures are reported as analytics only, not through
                        // ActivityLogger.
                        val msg = "OSM tried to open a url but failed. Error: ${t.message}"
                        controller.dispatchEvent(SdkErrorEvents.create("osmFailedToOpenUrl", msg))
                    }
                } else {
                    controller.dispatchEvent(SdkErrorEvents.create("osmFailedToOpenUrl", "OSM tried to open a url but the host activity was null."))
                }
            } ?: run {
                // Without a controller there is no dispatchEvent, so the error goes through the
                // owner's builderConfigurator instead. The trailing Unit keeps this branch
                // non-null even when logEvent is skipped, so the null-url report below does not
                // also run.
                val msg = "OSMController can not be null"
                ActivityLogger.logError(msg, params = owner)
                owner.dependencyContainer?.builderConfigurator?.logEvent(SdkErrorEvents.create("osmFailedToOpenUrl", "OSM tried to open a url but the OSMController was null."))
                Unit
            }
        } ?: run {
            val msg = "placement parameters can not be null"
            ActivityLogger.logError(msg, params = owner)
            owner.dependencyContainer?.builderConfigurator?.logEvent(SdkErrorEvents.create("osmFailedToOpenUrl", "OSM tried to open a url which was null."))
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Applied after super, so ClickableSpan's link color and underline are kept while the font
        // is replaced.
        ds.typeface = this.typeface
    }

}
