/*
 * Makes a span of text clickable, so a tap opens its URL in the internal browser and reports the
 * outcome through analytics. onClick checks its inputs in a fixed order: url, controller, host
 * activity, then WebView availability. It stops at the first failure after sending an event that
 * names it. Only when all checks pass does it start the browser session and send an
 * OSM_OPEN_URL_SUCCESS event carrying the client params and the URL. updateDrawState applies the
 * given typeface on top of the default link drawing.
 */
package com.selviren.mobile.sdk.core.osm

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.CookieManager

import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.osm.OSMPayload
import com.selviren.mobile.sdk.core.di.createAnalyticsBuilder
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.ui.dialog.internalbrowser.InternalBrowserUtil

internal class OSMRendererLinkSpan(
    private val renderer: OSMRenderer,
    private val url: String?,
    private val typeface: Typeface
) : ClickableSpan() {

    override fun onClick(widget: View) {
        if (url == null) {
            // Before the controller is known, errors are logged and sent through the renderer;
            // later branches use the controller instead.
            renderer.logError("placement parameters can not be null")
            renderer.sendAnalyticsEvent(AnalyticsEvent.create("osmFailedToOpenUrl", "OSM tried to open a url which was null."))
            return
        }

        val controller = renderer.osmController
        if (controller == null) {
            renderer.logError("OSMController can not be null")
            renderer.sendAnalyticsEvent(AnalyticsEvent.create("osmFailedToOpenUrl", "OSM tried to open a url but the OSMController was null."))
            return
        }

        val activity = controller.hostActivity
        // A missing activity sends an analytics event but logs nothing.
        if (activity == null) {
            controller.sendAnalyticsEvent(AnalyticsEvent.create("osmFailedToOpenUrl", "OSM tried to open a url but the host activity was null."))
            return
        }

        try {
            // This call would throw if WebView is not available/installed on the device
            CookieManager.getInstance()
        } catch (throwable: Throwable) {
            controller.logError("OSM tried to open a url but failed. Error: WebView not available on the device.")
            controller.sendAnalyticsEvent(AnalyticsEvent.create("webViewNotAvailable", "OSM tried to open a url but failed. Error: WebView not available on the device."))
            return
        }

        try {
            InternalBrowserUtil.startSession(activity, controller, url, null, true)

            // The success event is built only after startSession returns. If startSession throws,
            // this step is skipped and the failure is reported in the catch instead.
            val builder =
                createAnalyticsBuilder(Analytics.Event.OSM_OPEN_URL_SUCCESS)
            builder.setOSMPayload(
                OSMPayload.create(controller.clientParams, url)
            )
            controller.sendAnalyticsEvent(builder)
        } catch (throwable: Throwable) {
            // Any failure from the session or from building the event lands here, and the
            // throwable's message is embedded in the event text.
            controller.sendAnalyticsEvent(AnalyticsEvent.create("osmFailedToOpenUrl", "OSM tried to open a url but failed. Error: ${throwable.message}"))
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the standard link styling first; setting the typeface afterwards
        // keeps it from being overwritten.
        super.updateDrawState(ds)
        ds.typeface = typeface
    }
}
