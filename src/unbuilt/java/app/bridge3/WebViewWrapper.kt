/*
 * Wraps a WebView for one integration role and routes queued messages into it through a bridge
 * controller. The role decides whether the view is held strongly or only weakly, and getWebView
 * reads it back the same way. As an ItemFilter, the wrapper accepts messages and forwards each one
 * to the controller until destroyed is set. The inject and init-script methods log an analytics
 * event and then pass the script work to that controller.
 */
package app.bridge3

import android.webkit.WebView
import analytics2.AnalyticsEventName
import app.callbacks3.DependencyContainer
import app.callbacks3.IntegrationHost
import app.extensions.hashCodeString
import app.extensions.toLogEvent
import app.messaging.ItemFilter
import app.messaging.MessageQueueController
import app.messaging.WebViewMessage
import app.result.DependencyDelegate
import java.lang.ref.WeakReference

internal class WebViewWrapper(dependencyContainer: DependencyContainer?, webView: WebView, private val role: CheckoutUseCaseFactory, private val messageQueueController: MessageQueueController) : ItemFilter {
  var destroyed = false

  private var webView: WebView? = null

  private var webViewRef: WeakReference<WebView>? = null

  private val targetName: String = "Wrapper-" + hashCodeString(role)

  private val hookController: WebViewBridgeController?

  private val scriptRegistry: DependencyDelegate = DependencyDelegate(dependencyContainer)

  val dependencyContainer: DependencyContainer? by scriptRegistry

  /**
   * This is read once, at construction. A non-null container that does not implement
   * IntegrationHost makes the cast throw, and a missing integration controller gives an empty set.
   */
  var allowedDomains: Set<String> =
    (dependencyContainer as IntegrationHost?)?.integrationController?.allowedDomains ?: emptySet()

  var tag: String? = null

  override val label: String
    get() = targetName

  init {
    // For this role the web view is held weakly so it can be collected.
    when (role) {
      CheckoutUseCaseFactory.KlarnaWebView ->
        this.webView = webView
      CheckoutUseCaseFactory.KlarnaPaymentsSDK ->
        webViewRef = WeakReference(webView)
      CheckoutUseCaseFactory.UrlInterceptor ->
        this.webView = webView
    }
    // The web view fields are set first, so getWebView can already return the view when the
    // controller is handed this wrapper.
    hookController = WebViewBridgeController(dependencyContainer, this)
    dependencyContainer?.builderConfigurator?.logEvent(toLogEvent(AnalyticsEventName.WRAPPER_INIT).setWebView(webView).setWrapper(this))
  }

  /**
   * Once destroyed, this returns false without forwarding the message; otherwise it forwards the
   * message and returns true.
   */
  override fun matches(message: WebViewMessage): Boolean {
    if (destroyed) {
      return false
    }

    hookController?.sendMessage(message)
    return true
  }

  fun getWebView(): WebView? =
    when (role) {
      // For the weakly held role this returns null once the view has been garbage-collected.
      CheckoutUseCaseFactory.KlarnaPaymentsSDK -> webViewRef?.get()
      CheckoutUseCaseFactory.KlarnaWebView -> webView
      CheckoutUseCaseFactory.UrlInterceptor -> webView
    }

  fun injectWebViewInfo() {
    hookController?.injectWebViewInfo(this.role.sdkWebViewType)
  }

  fun injectHook() {
    val config = dependencyContainer
    config?.builderConfigurator?.logEvent(toLogEvent(AnalyticsEventName.WRAPPER_INJECTING_HOOK).setWrapper(this))

    hookController?.injectHook()
  }

  fun injectMessageBridge() {
    dependencyContainer?.builderConfigurator?.logEvent(toLogEvent(AnalyticsEventName.WRAPPER_INJECTING_MESSAGE_BRIDGE).setWrapper(this))

    hookController?.injectMessageBridge()
  }

  fun runInitScript() {
    dependencyContainer?.builderConfigurator?.logEvent(toLogEvent(AnalyticsEventName.WRAPPER_RUNNING_INIT_SCRIPT).setWrapper(this))

    hookController?.runInitScript()

    dependencyContainer?.builderConfigurator?.logEvent(toLogEvent(AnalyticsEventName.WRAPPER_PAGE_LOAD).setWrapper(this))
  }
}
