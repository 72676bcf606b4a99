/*
 * Hands out increasing integer ids to registered web views and keeps only weak references to them,
 * so registering a web view does not keep it alive. nextId lives in the companion object, so the
 * count continues across every instance.
 */
package app.bridge3

import java.lang.ref.WeakReference

internal class WebViewIdRegistry {
    private val webViews: MutableMap<Int, WeakReference<OnPressBlock>> =
        LinkedHashMap<Int, WeakReference<OnPressBlock>>()

    fun registerWebView(webView: OnPressBlock): Int {
        synchronized(webViews) {
            synchronized(nextId) {
                val id: Int = nextId
                nextId = id + 1

                webViews.put(
                    id,
                    WeakReference(webView)
                )
                return id
            }
        }
    }

    companion object {
        /**
         * Next identifier to assign to a registered web view
         */
        private var nextId: Int = 0

        val instance: WebViewIdRegistry = WebViewIdRegistry()
    }
}
