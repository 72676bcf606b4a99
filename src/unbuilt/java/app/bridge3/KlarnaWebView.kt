/*
 * Sets up a WebView with JavaScript and DOM storage on, no overscroll and media that may play
 * without a user gesture. It turns content debugging off, accepts third-party cookies, and extends
 * the user agent with an SDK marker, the platform name and the build id.
 */
package app.bridge3

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import app.placement.Placement
import app.result.UserAgentParts

internal class KlarnaWebView(context: Context, val integration: Placement?) : WebView(context) {

  init {
    with(settings) {
      javaScriptEnabled = true
      domStorageEnabled = true
    }
    overScrollMode = WebView.OVER_SCROLL_NEVER
    with(settings) {
      mediaPlaybackRequiresUserGesture = false
      cacheMode = WebSettings.LOAD_DEFAULT
    }
    setWebContentsDebuggingEnabled(false)
    // If building the extended user agent throws, the catch leaves the default user agent in
    // place.
    try {
      settings.userAgentString = WebSettings.getDefaultUserAgent(context) + " KlarnaMobileSDK/" + "2.7.1" + "/" + UserAgentParts.platformName() + "/" + UserAgentParts.buildId()
    } catch (ignored: Throwable) {
    }
    CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
  }

}
